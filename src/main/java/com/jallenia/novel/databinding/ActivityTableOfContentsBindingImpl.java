/*
 * Builds the contents binding from a layout rooted in a LinearLayoutCompat. mapBindings fills a
 * six-slot array from five id entries. The private constructor casts all five into the base class
 * and clears the root's tag, and dirtyFlags then records whether a rebind pass is pending.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.R;

/**
 * 书籍目录 activity dataBinding
 */
public class ActivityTableOfContentsBindingImpl extends ActivityTableOfContentsBinding {

    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // R.id.top takes slot 1 and becomes topDivider; slots 2 to 5 use raw ids.
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(2131232882, 2);
        viewIdMap.put(2131232816, 3);
        viewIdMap.put(2131232802, 4);
        viewIdMap.put(2131232358, 5);
    }
    public long dirtyFlags;
    public ActivityTableOfContentsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityTableOfContentsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The TextViews run backwards against the slots: chapterTitle is slot 4, chapterDate slot
        // 3 and chapterCount slot 2, while contentsRecycler is slot 5.
        super(bindingComponent, root, (RecyclerView) bindings[5], (View) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
        dirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
        // The flag is set to 1 inside the lock, but requestRebind runs outside it, so the lock is
        // not held while the framework schedules the pass.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
