/*
 * Gathers a RelativeLayout root and fifteen id-mapped views into a sixteen-slot array through
 * mapBindings. It passes nine of them to the parent: a ShapeRelativeLayout, a RecyclerView, a
 * ShapeTextView and six TextViews. Unlike the other bindings, every id here is a numeric literal.
 * A dirty-flag long records whether a rebind is pending, and executeBindings only zeroes it.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;

public class ActivityBookManageBindingImpl extends ActivityBookManageBinding {

    /**
     * Maps each view id to a slot from 1 to 15; slot 0 is the root, found by its tag rather than
     * by id.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        // The id 2131232097 takes slot 1, the first slot after the root.
        viewIdIndexes.put(2131232097, 1);
        viewIdIndexes.put(2131232969, 2);
        viewIdIndexes.put(2131231363, 3);
        viewIdIndexes.put(2131232735, 4);
        viewIdIndexes.put(2131232078, 5);
        viewIdIndexes.put(2131232851, 6);
        viewIdIndexes.put(2131232796, 7);
        viewIdIndexes.put(2131232722, 8);
        viewIdIndexes.put(2131232398, 9);
        // Id 2131232089 fills slot 10, which the constructor casts to ShapeRelativeLayout.
        viewIdIndexes.put(2131232089, 10);
        viewIdIndexes.put(2131232525, 11);
        viewIdIndexes.put(2131232679, 12);
        viewIdIndexes.put(2131232684, 13);
        viewIdIndexes.put(2131232673, 14);
        viewIdIndexes.put(2131232681, 15);
    }

    public ActivityBookManageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Sixteen is the array length: the root plus the fifteen ids above. Slots for views not in
        // the tree stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
    }
    private ActivityBookManageBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The six TextViews are passed by slot in the order 14, 12, 8, 4, 7, 6, so each position
        // in this list decides which field a view lands in. Reordering any two would compile but
        // swap the fields. Slot 9 is cast to RecyclerView and slot 11 to ShapeTextView.
        super(bindingComponent, root
            , (ShapeRelativeLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (ShapeTextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches the binding to the root after the root's layout tag is cleared on the line
        // above.
        setRootTag(root);
        // The instance initializer set all flag bits right after the super call; this narrows them
        // to 1 and requests a rebind.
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
        // Locks on this binding, as the flag writers do, before testing for a non-zero value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags ends the pending state; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
