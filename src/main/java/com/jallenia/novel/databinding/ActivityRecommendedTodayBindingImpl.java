/*
 * Gives a layout rooted in a LinearLayoutCompat typed access to a RecyclerView and a View, and
 * binds no data to them. The public constructor has mapBindings fill a three-slot array from the
 * root. The private constructor casts slots 2 and 1 into the base class and clears the root's tag.
 * From then on, dirtyFlags tracks whether a rebind is due.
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

/**
 * 今日推荐 activity dataBinding
 */
public class ActivityRecommendedTodayBindingImpl extends ActivityRecommendedTodayBinding {

    /**
     * Keys are view ids and values are slot indexes in the bindings array; slot 0 is the root, so
     * the entries begin at 1.
     */
    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(2131232356, 2);
    }
    public long dirtyFlags;
    public ActivityRecommendedTodayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActivityRecommendedTodayBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (View) bindings[1]);
        // The -1 is replaced by 1 when invalidateAll runs at the end of this constructor, so
        // either way hasPendingBindings reports true until the first executeBindings.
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
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
