package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a history management item layout, rooted in a RelativeLayout, to
 * ItemHisitoryManageBinding, which takes no views. The four-entry id table makes mapBindings fill
 * a 5-slot array, of which the constructor reads only slot 0 to clear the root tag. mDirtyFlags,
 * guarded by the instance lock, moves from set to clear between invalidateAll and executeBindings.
 */
public class ItemHisitoryManageBindingImpl extends ItemHisitoryManageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids map to slots 1 through 4, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232378, 1);
        sViewsWithIds.put(2131232679, 2);
        sViewsWithIds.put(2131232701, 3);
        sViewsWithIds.put(2131232688, 4);
    }

    public ItemHisitoryManageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemHisitoryManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view is passed on, because the superclass constructor takes only the component and
        // root.
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // One dirty bit is set and the first pass is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports a pending pass while the flags are nonzero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable without storing it.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
