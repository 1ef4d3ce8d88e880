/*
 * Builds the help and feedback screen's binding from an inflated root: mapBindings fills a 14-slot
 * array, taking slots 2 to 13 from sViewsWithIds and finding the root NestedScrollView and the
 * LinearLayoutCompat in slots 0 and 1 by their tags. The private constructor passes the container,
 * lists and divider to the superclass. mDirtyFlags then goes through the same cycle under the
 * instance lock: invalidateAll sets it and executeBindings clears it.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityHelpAndFeedbackBindingImpl extends ActivityHelpAndFeedbackBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the two tagged container views.
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(2131232904, 3);
        sViewsWithIds.put(2131232344, 4);
        sViewsWithIds.put(2131232905, 5);
        sViewsWithIds.put(2131232345, 6);
        sViewsWithIds.put(2131232906, 7);
        sViewsWithIds.put(2131232346, 8);
        sViewsWithIds.put(2131232907, 9);
        sViewsWithIds.put(2131232347, 10);
        sViewsWithIds.put(2131232908, 11);
        sViewsWithIds.put(2131232348, 12);
        sViewsWithIds.put(2131232130, 13);
    }

    public ActivityHelpAndFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slots 0 to 13 need 14 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityHelpAndFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Lists are taken from slots 4, 6, 8, 10 and 12 in that order, so firstList through
        // fifthList follow the map's ascending slots.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeLinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[2]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
        // The tags of both containers are cleared above before the root tag is set to this
        // binding.
        this.setRootTag(root);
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
        // Reads under the same lock that invalidateAll and executeBindings write under.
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
