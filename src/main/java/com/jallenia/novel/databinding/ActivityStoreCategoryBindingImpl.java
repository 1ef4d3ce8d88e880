/*
 * Builds a binding for a layout rooted in a LinearLayout and gives no views to its base class.
 * mapBindings still walks the root into a three-slot array with two id entries, but only slot 0 is
 * read, to clear the root's tag. The remaining methods just maintain dirtyFlags so the framework
 * knows whether a rebind is outstanding.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityStoreCategoryBindingImpl extends ActivityStoreCategoryBinding {

    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231139, 1);
        viewIdMap.put(2131232979, 2);
    }
    public long dirtyFlags;
    public ActivityStoreCategoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActivityStoreCategoryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // For example, construction leaves dirtyFlags at 1, so this returns true; after
        // executeBindings sets it to 0 it returns false until invalidateAll runs again.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
