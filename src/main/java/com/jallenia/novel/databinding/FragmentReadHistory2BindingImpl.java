/*
 * Binds a layout rooted at a RelativeLayout and exposes six located views, including a
 * RecyclerView, as superclass fields. The static id table drives mapBindings, the constructor
 * casts the resulting slots in the superclass's argument order, and then the binding clears the
 * root's tag, attaches itself to the root and marks itself dirty. Nothing is written to any view
 * during binding. executeBindings only clears the flag that invalidateAll set, and setVariable and
 * onFieldChange keep no state.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReadHistory2BindingImpl extends FragmentReadHistory2Binding  {

    /**
     * Keys are view ids and values are slots 1 to 6. Slot 0 belongs to the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232082, 1);
        sViewsWithIds.put(2131232078, 2);
        sViewsWithIds.put(2131232851, 3);
        sViewsWithIds.put(2131232723, 4);
        sViewsWithIds.put(2131232655, 5);
        sViewsWithIds.put(2131232407, 6);
    }

    public FragmentReadHistory2BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 slots come from six id-mapped views plus the root. The count has to cover the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentReadHistory2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument comes from slot 2 and the
        // second from slot 1. A cast that disagrees with the view's class fails at construction.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor leaves the binding dirty with a rebind requested, so hasPendingBindings
        // is true until executeBindings runs.
        invalidateAll();
    }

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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without keeping the value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This pass reads and writes no view state, and clearing the flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
