/*
 * Builds the feedback screen's binding from an inflated root: mapBindings fills a 15-slot array
 * from sViewsWithIds, with the root ConstraintLayout in slot 0 found by its tag, and the private
 * constructor casts eight of those slots into the superclass fields. mDirtyFlags, guarded by the
 * instance lock, is set to 1 by invalidateAll during construction and cleared by executeBindings,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, keyed by the imported R class's top id, becomes the divider field.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131232739, 2);
        sViewsWithIds.put(2131232381, 3);
        sViewsWithIds.put(2131231263, 4);
        sViewsWithIds.put(2131232770, 5);
        sViewsWithIds.put(2131232815, 6);
        sViewsWithIds.put(2131232355, 7);
        sViewsWithIds.put(2131232716, 8);
        sViewsWithIds.put(2131232710, 9);
        sViewsWithIds.put(2131231265, 10);
        sViewsWithIds.put(2131231211, 11);
        sViewsWithIds.put(2131231266, 12);
        sViewsWithIds.put(2131231212, 13);
        sViewsWithIds.put(2131232154, 14);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slots run from 0 to 14, so the array needs 15 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout; a mismatch throws ClassCastException
     * during construction.
     */
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than binding immediately.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the superclass was told to track zero local
        // fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reaching this point only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
