/*
 * Binds a hot tag item layout, rooted in a LinearLayout, to the tagList field. The three-entry id
 * table guides mapBindings into a 4-slot array, and the constructor passes slot 3 to the
 * superclass as tagList. mDirtyFlags under the instance lock tracks pending passes, and
 * executeBindings clears it without touching the list.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ItemHotTagBindingImpl extends ItemHotTagBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids map to slots 1 through 3, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232964, 1);
        sViewsWithIds.put(2131232765, 2);
        // Example: this id lands in slot 3, and the constructor casts that slot to RecyclerView
        // for tagList.
        sViewsWithIds.put(2131232406, 3);
    }

    public ItemHotTagBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemHotTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 3 is not a RecyclerView, construction fails with ClassCastException.
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root after tagList is set.
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass.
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
     * True while any dirty bit is set.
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
     * Stores no variable and returns true for any id.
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
     * Resets the flags only; the list's adapter and items are left to callers.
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
