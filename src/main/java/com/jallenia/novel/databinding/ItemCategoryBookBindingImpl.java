/*
 * Binds a category book item layout, rooted in a RelativeLayout, to the five views taken by
 * ItemCategoryBookBinding, without setting any data. The six-entry id table guides mapBindings
 * into a 7-slot array. The constructor passes slots 1, 5, 4, 3 and 6, in that order, to the
 * superclass. The dirty flag cycle is the same as in the other bindings: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemCategoryBookBindingImpl extends ItemCategoryBookBinding  {

    /**
     * Six ids map to slots 1 through 6, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the id at slot 1 becomes the first view argument, the only RoundedImageView.
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131232844, 2);
        sViewsWithIds.put(2131232680, 3);
        sViewsWithIds.put(2131232679, 4);
        sViewsWithIds.put(2131232676, 5);
        sViewsWithIds.put(2131232682, 6);
    }

    public ItemCategoryBookBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemCategoryBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text views are passed in slot order 5, 4, 3, 6, not ascending. The superclass parameter
        // order decides which slot goes first.
        super(bindingComponent, root
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after the fields are assigned.
        setRootTag(root);
        // Starts with one dirty bit and requests the first pass.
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
     * Reports pending work while any flag bit remains set.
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
     * Accepts any id and value without keeping either.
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
     * Only clears the flags; no view is changed.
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
