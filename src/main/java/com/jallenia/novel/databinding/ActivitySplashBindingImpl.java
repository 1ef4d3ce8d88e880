/*
 * Builds the splash binding from a layout whose root FrameLayout doubles as the splashAdContainer
 * field; the ProgressBar comes from slot 2. mapBindings fills a five-slot array from four id
 * entries. After construction only dirtyFlags changes, marking when a rebind is due.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        // Ids fill slots 1 to 4; slot 0 is the root FrameLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131232911, 1);
        viewIdMap.put(2131232307, 2);
        viewIdMap.put(2131232895, 3);
        viewIdMap.put(2131232485, 4);
    }
    public long dirtyFlags;
    public ActivitySplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ActivitySplashBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2], (FrameLayout) bindings[0]);
        // Any nonzero value marks the binding as pending; invalidateAll below narrows it to 1.
        dirtyFlags = -1;
        // splashAdContainer is slot 0, the root, so this must run after super assigns it.
        splashAdContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // requestRebind asks the framework to schedule a pass that ends in executeBindings, which
        // sets the flag back to 0.
        requestRebind();
    }


}
