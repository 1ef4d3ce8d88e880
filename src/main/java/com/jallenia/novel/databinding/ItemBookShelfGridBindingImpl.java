/*
 * Wires a grid shelf item layout to the eleven view fields of ItemBookShelfGridBinding. A static
 * id table directs mapBindings to fill a 13-slot array, and the private constructor casts chosen
 * slots into the superclass fields. mDirtyFlags, guarded by the instance lock, records whether a
 * binding pass is pending. No data is bound: executeBindings only clears the flag that
 * invalidateAll sets.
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

public class ItemBookShelfGridBindingImpl extends ItemBookShelfGridBinding  {

    /**
     * Twelve ids map to slots 1 through 12. Slot 0 is the root, which is why mapBindings is asked
     * for 13 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the id at slot 1 becomes thirdImage, and the id at slot 2 becomes firstImage,
        // as traced through the constructor casts below.
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131231361, 2);
        sViewsWithIds.put(2131232679, 3);
        sViewsWithIds.put(2131232834, 4);
        sViewsWithIds.put(2131232713, 5);
        sViewsWithIds.put(2131231375, 6);
        sViewsWithIds.put(2131232083, 7);
        sViewsWithIds.put(2131232960, 8);
        sViewsWithIds.put(2131231449, 9);
        sViewsWithIds.put(2131231451, 10);
        sViewsWithIds.put(2131231372, 11);
        sViewsWithIds.put(2131231380, 12);
    }

    public ItemBookShelfGridBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemBookShelfGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: firstImage takes slot 2, titleText slot 3, progressText
        // slot 4 and authorText slot 5. Any change to the table or to this list must keep the two
        // in step.
        super(bindingComponent, root
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[11]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RoundedImageView) bindings[12]
            , (RoundedImageView) bindings[9]
            , (RoundedImageView) bindings[10]
            , (ShapeRelativeLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view once all fields are set, so a lookup from the
        // root returns this object.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass, replacing the all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set.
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
     * Ignores both arguments and reports every variable as set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs during the library's binding pass. It only resets the flags, so the views keep whatever
     * the layout or callers gave them.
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
