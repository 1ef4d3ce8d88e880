/*
 * Builds the search binding from an inflated layout rooted in a LinearLayout. mapBindings fills a
 * thirteen-slot array using the twelve id entries in viewIdMap. The private constructor casts ten
 * of those slots into the base class's fields and clears the root's tag. With no variables or
 * observable fields to handle, the rest of the class only manages the dirtyFlags marker that tells
 * the framework a rebind is pending.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131232969, 1);
        viewIdMap.put(2131231364, 2);
        viewIdMap.put(2131231437, 3);
        viewIdMap.put(2131232517, 4);
        viewIdMap.put(2131231267, 5);
        viewIdMap.put(2131232085, 6);
        viewIdMap.put(2131231383, 7);
        viewIdMap.put(2131232410, 8);
        viewIdMap.put(2131232408, 9);
        viewIdMap.put(2131232082, 10);
        viewIdMap.put(2131232411, 11);
        viewIdMap.put(2131232412, 12);
    }
    public long dirtyFlags;
    public ActivitySearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ActivitySearchBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot indexes follow viewIdMap, not field order: searchInput is slot 5, leftIcon 2,
        // rightIcon 7, searchContainer 10, resultContainer 6, hotRecycler 9, historyRecycler 8,
        // resultRecycler 11, suggestRecycler 12 and searchButton 4.
        super(bindingComponent, root, (EditText) bindings[5], (ImageView) bindings[2], (ImageView) bindings[7],
                (LinearLayout) bindings[10], (RelativeLayout) bindings[6], (RecyclerView) bindings[9],
                (RecyclerView) bindings[8], (RecyclerView) bindings[11], (RecyclerView) bindings[12],
                (ShapeTextView) bindings[4]);
        dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock matches the one in executeBindings and invalidateAll, so a flag set on one
        // thread and cleared on another is read consistently.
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
