/*
 * Binds a RelativeLayout-rooted layout of eight mapped slots and passes the seven id-mapped views
 * to FragmentReadHistoryBinding. mapBindings fills the slots from the static table, the
 * constructor casts them in the superclass's parameter order, and then it clears the root's tag,
 * attaches the binding to the root and marks it dirty. The scheduled rebind only resets
 * mDirtyFlags, because no variables or observable fields exist.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReadHistoryBindingImpl extends FragmentReadHistoryBinding  {

    /**
     * View ids map to slots 1 to 7, with slot 0 reserved for the root. Six of these ids also
     * appear in FragmentReadHistory2BindingImpl's table, but at different slots, so slot numbers
     * cannot be copied between the two classes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232078, 1);
        sViewsWithIds.put(2131232851, 2);
        sViewsWithIds.put(2131232723, 3);
        sViewsWithIds.put(2131232655, 4);
        sViewsWithIds.put(2131232407, 5);
        sViewsWithIds.put(2131232082, 6);
        sViewsWithIds.put(2131232521, 7);
    }

    public FragmentReadHistoryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 slots come from seven id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentReadHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fields come from reordered slots: relativeLayout is slot 1, linearLayout is slot 6,
        // and shapeTextView is slot 7. Each cast has to match the view actually found at that
        // slot.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the binding dirty and requests a rebind, so it has a pending binding from
        // construction onward.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit. Resetting it here also replaces the all-ones value
                // the field initializer left.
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
            // Every variableId is accepted and reported as set, though nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so no field change triggers a rebind.
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is touched here. Clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
