/*
 * Binds a LinearLayout root holding a View, a TextView and a RecyclerView, found by id, and keeps
 * only the RecyclerView. mapBindings fills four slots from sViewsWithIds. Slot 3 goes to the
 * superclass as recyclerView, and the other two are cast for type only. After tagging the root,
 * invalidateAll marks the binding dirty and requests a rebind, whose executeBindings merely clears
 * the flag.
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
import androidx.recyclerview.widget.RecyclerView;

public class ItemStoreRecommendBindingImpl extends ItemStoreRecommendBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys map to slots 1 to 3 in insertion order. Slot 3, the RecyclerView, is the only one
        // stored, and counting the root, mapBindings needs 4 slots.
        sViewsWithIds.put(2131232964, 1);
        sViewsWithIds.put(2131232765, 2);
        sViewsWithIds.put(2131232404, 3);
    }

    public ItemStoreRecommendBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemStoreRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            );
        // views the binding does not keep are still type-checked
        TextView textView = (TextView) bindings[2];
        View view = (View) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is held only for the
        // flag write.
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
