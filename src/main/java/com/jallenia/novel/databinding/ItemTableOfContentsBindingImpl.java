/*
 * Binds a LinearLayout root with two TextViews found by id but exposes none of them, since the
 * superclass declares no view fields. mapBindings fills three slots, and the constructor casts
 * slots 1 and 2. It then clears the root's plain tag, attaches the binding to the root and marks
 * it dirty. Dirty-flag upkeep is all the rest does, and executeBindings writes nothing to the
 * views.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTableOfContentsBindingImpl extends ItemTableOfContentsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232762, 1);
        // Two keys plus the root slot give the count of 3 passed to mapBindings.
        sViewsWithIds.put(2131232797, 2);
    }

    public ItemTableOfContentsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTableOfContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views the binding does not keep are still type-checked
        TextView firstText = (TextView) bindings[1];
        TextView secondText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but the constructor's invalidateAll replaces that
                // with 0x1 before construction ends. Either way, hasPendingBindings sees a nonzero
                // value.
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
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
