/*
 * Binds a category item layout whose root is a ShapeLinearLayout to coverImage and nameText, with
 * no data attached. mapBindings fills a 3-slot array from the two-entry id table, the constructor
 * casts slot 1 to coverImage and slot 2 to nameText, and mDirtyFlags tracks pending passes under
 * the instance lock.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    /**
     * Two ids map to slots 1 and 2. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231381, 1);
        sViewsWithIds.put(2131232697, 2);
    }

    public ItemCategoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 3 is the two mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a RoundedImageView and slot 2 a TextView, or the cast throws
        // ClassCastException.
        super(bindingComponent, root
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root once both fields are set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then asks for a rebind.
     */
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

    /**
     * Stores nothing and reports success for any variable.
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
     * Resets the flags without touching either view.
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
