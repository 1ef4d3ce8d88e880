/*
 * Builds the group manager screen's binding from an inflated root, with mapBindings filling an
 * 18-slot array from sViewsWithIds and only the root RelativeLayout in slot 0 found by its tag.
 * Ten of the mapped slots go to the superclass constructor. The dirty flag follows the same steps
 * as the other bindings: invalidateAll sets it to 1 in the constructor and executeBindings clears
 * it to 0.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGroupManagerBindingImpl extends ActivityGroupManagerBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every slot from 1 to 17 has an id here; only the root in slot 0 is located by tag.
        sViewsWithIds.put(2131232097, 1);
        sViewsWithIds.put(2131232969, 2);
        sViewsWithIds.put(2131231364, 3);
        sViewsWithIds.put(2131232758, 4);
        sViewsWithIds.put(2131232757, 5);
        sViewsWithIds.put(2131232735, 6);
        sViewsWithIds.put(2131232078, 7);
        sViewsWithIds.put(2131232851, 8);
        sViewsWithIds.put(2131232796, 9);
        sViewsWithIds.put(2131232722, 10);
        sViewsWithIds.put(2131232398, 11);
        sViewsWithIds.put(2131232089, 12);
        sViewsWithIds.put(2131232525, 13);
        sViewsWithIds.put(2131232679, 14);
        sViewsWithIds.put(2131232684, 15);
        sViewsWithIds.put(2131232673, 16);
        sViewsWithIds.put(2131232681, 17);
    }

    public ActivityGroupManagerBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 slots hold indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six TextView slots are passed back to back, so swapping any two indices here would bind
        // text views to the wrong superclass parameters without any cast error.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on root so it can be retrieved from the view.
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
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial all-ones value and the 1
            // set by invalidateAll report true.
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
