/*
 * Connects a linear shelf item layout to the fourteen view parameters of
 * ItemBookShelfLinearBinding without binding any data. mapBindings fills a 15-slot array guided by
 * the static id table, and the private constructor casts slots positionally into the superclass
 * constructor. The lock-guarded mDirtyFlags is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which touches no view.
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
import com.allen.library.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemBookShelfLinearBindingImpl extends ItemBookShelfLinearBinding  {

    /**
     * Fourteen ids map to slots 1 through 14, with slot 0 left for the root, giving the array size
     * of 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the id at slot 1 becomes the third view argument, and the id at slot 4 is the
        // only ShapeTextView, passed ninth.
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131231376, 2);
        sViewsWithIds.put(2131231361, 3);
        sViewsWithIds.put(2131232528, 4);
        sViewsWithIds.put(2131232679, 5);
        sViewsWithIds.put(2131232682, 6);
        sViewsWithIds.put(2131232713, 7);
        sViewsWithIds.put(2131232833, 8);
        sViewsWithIds.put(2131232658, 9);
        sViewsWithIds.put(2131232083, 10);
        sViewsWithIds.put(2131231449, 11);
        sViewsWithIds.put(2131231451, 12);
        sViewsWithIds.put(2131231372, 13);
        sViewsWithIds.put(2131231380, 14);
    }

    public ItemBookShelfLinearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size must cover the highest slot index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ItemBookShelfLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order and types here must match the superclass constructor parameters one for one. A
        // mismatch either wires the wrong view or throws ClassCastException at construction.
        super(bindingComponent, root
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[13]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[14]
            , (RoundedImageView) bindings[11]
            , (RoundedImageView) bindings[12]
            , (ShapeRelativeLayout) bindings[10]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view after the fields are assigned.
        setRootTag(root);
        // Leaves one dirty bit set and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Only the flag write is locked; the rebind request follows outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flags.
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
     * Keeps no variable; any id is accepted and reported as set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so every change notice is declined.
        return false;
    }

    /**
     * Only clears the flags, since no view is updated from data.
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
