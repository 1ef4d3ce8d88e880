/*
 * Binds a grid item layout of 13 mapped slots and passes 11 id-located views, including six cover
 * images, to ItemBookManageGridBinding. mapBindings fills the slots from the static table, and the
 * constructor casts them in the superclass's parameter order. It then clears the root's tag,
 * attaches the binding to the root and marks it dirty. With no variables or observable fields, the
 * scheduled rebind only resets mDirtyFlags, and hasPendingBindings reports true until then.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBookManageGridBindingImpl extends ItemBookManageGridBinding  {

    /**
     * Twelve view ids map to slots 1 to 12, and slot 0 is for the root. Several ids also appear in
     * ItemBookGroupLinearBindingImpl's table, sometimes at a different slot, so slot numbers are
     * not shared between the two classes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131231361, 2);
        sViewsWithIds.put(2131232679, 3);
        sViewsWithIds.put(2131232834, 4);
        sViewsWithIds.put(2131231375, 5);
        sViewsWithIds.put(2131232083, 6);
        sViewsWithIds.put(2131232960, 7);
        sViewsWithIds.put(2131231449, 8);
        sViewsWithIds.put(2131231451, 9);
        sViewsWithIds.put(2131231372, 10);
        sViewsWithIds.put(2131231380, 11);
        sViewsWithIds.put(2131231374, 12);
    }

    public ItemBookManageGridBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 slots come from twelve id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemBookManageGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. The cover images take slots 2, 10, 1, 11, 8 and 9, and
        // imageView1 takes slot 12. A cast that does not match the view at its slot throws during
        // construction.
        super(bindingComponent, root
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested once all fields are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores the value and returns true for every variableId.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so every change is reported as unhandled.
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The whole binding pass is this reset, and no view content is set by the binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
