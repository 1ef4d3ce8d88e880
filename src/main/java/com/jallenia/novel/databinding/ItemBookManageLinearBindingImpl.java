/*
 * Binds an inflated list-item layout to the view fields of ItemBookManageLinearBinding without
 * attaching any data to them. The static id table tells mapBindings which slot of a 14-element
 * array each found view goes into. The private constructor then casts those slots into the
 * superclass fields. The only mutable state is the long mDirtyFlags: invalidateAll sets it and
 * asks for a rebind, hasPendingBindings reads it, and executeBindings clears it, all under the
 * instance lock.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemBookManageLinearBindingImpl extends ItemBookManageLinearBinding  {

    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot 0
     * holds the root, so the indexes here start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the view with this first id lands in slot 1 and, through the constructor,
        // becomes the third view argument passed after root.
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131231376, 2);
        sViewsWithIds.put(2131231361, 3);
        sViewsWithIds.put(2131232679, 4);
        sViewsWithIds.put(2131232682, 5);
        sViewsWithIds.put(2131232833, 6);
        sViewsWithIds.put(2131232658, 7);
        sViewsWithIds.put(2131231374, 8);
        sViewsWithIds.put(2131232083, 9);
        sViewsWithIds.put(2131231449, 10);
        sViewsWithIds.put(2131231451, 11);
        sViewsWithIds.put(2131231372, 12);
        sViewsWithIds.put(2131231380, 13);
    }

    public ItemBookManageLinearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array length 14 is the 13 mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ItemBookManageLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must match the type and order of the superclass
        // constructor parameters. Reordering the table or this list wires the wrong view into a
        // field, or throws ClassCastException when the types differ.
        super(bindingComponent, root
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[12]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[13]
            , (RoundedImageView) bindings[10]
            , (RoundedImageView) bindings[11]
            , (ShapeRelativeLayout) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again from that view. It
        // runs after every field has been assigned.
        setRootTag(root);
        // Replaces the all-ones initial value with a single dirty bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Only the write to the flags is locked; requestRebind runs after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings resets the flags to zero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing, and reports success.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no observed field ever triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags and updates no view, because no expression is bound. After this,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
