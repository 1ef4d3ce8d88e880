/*
 * Binds ActivityPointRecordBinding to its inflated layout. Two ids map to slots 1 and 2,
 * mapBindings fills a three-slot array, and the constructor hands both views to the base class in
 * reversed slot order. Nothing is bound, so the remaining methods only track whether a rebind is
 * pending.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.R;

public class ActivityPointRecordBindingImpl extends ActivityPointRecordBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 1 takes its id from the imported R class, and slot 2 takes a literal id.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131232357, 2);
    }

    public ActivityPointRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityPointRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is the list and slot 1 the plain view, matching the base constructor's order
        // rather than slot order.
        super(bindingComponent, root, (RecyclerView) bindings[2], (View) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending flag, so hasPendingBindings reports false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
