/*
 * Binds a row layout rooted at a RelativeLayout and passes six id-located views to the superclass.
 * These are a RoundedImageView, two ImageViews and three TextViews. mapBindings fills seven slots
 * from the static table, the constructor casts them in parameter order, and then the binding
 * clears the root's tag, attaches itself to the root and marks itself dirty. No variables or
 * observable fields are tracked, so the rebind only resets mDirtyFlags.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBookGroupLinearBindingImpl extends ItemBookGroupLinearBinding  {

    /**
     * View ids map to slots 1 to 6, and slot 0 stays for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131231376, 2);
        sViewsWithIds.put(2131232679, 3);
        sViewsWithIds.put(2131232682, 4);
        sViewsWithIds.put(2131232833, 5);
        sViewsWithIds.put(2131231374, 6);
    }

    public ItemBookGroupLinearBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 slots come from six id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemBookGroupLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument comes from slot 6, not slot 2, so argument order is not slot order.
        // Each cast must agree with the view's real class.
        super(bindingComponent, root
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding begins dirty and with a rebind requested. hasPendingBindings is true until
        // executeBindings clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true without storing anything, whatever variableId is passed.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
