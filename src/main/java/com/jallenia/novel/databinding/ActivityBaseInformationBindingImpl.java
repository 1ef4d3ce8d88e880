/*
 * Finds five views by id, plus the root, through mapBindings, passes them to the parent
 * constructor, and registers itself on the root. Whether a rebind is pending depends only on
 * mDirtyFlags being non-zero. invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0 without touching any view.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.kwad.sdk.R;

public class ActivityBaseInformationBindingImpl extends ActivityBaseInformationBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        // R.id.top maps to slot 1, which becomes firstView.
        viewIdIndexes.put(R.id.top, 1);
        viewIdIndexes.put(2131232761, 2);
        viewIdIndexes.put(2131232814, 3);
        viewIdIndexes.put(2131232672, 4);
        viewIdIndexes.put(2131231093, 5);
    }

    public ActivityBaseInformationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: index 0 for the root and 1 to 5 for the ids above. Any id missing from the
        // view tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }
    private ActivityBaseInformationBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // For example, the view with id 2131231093 lands in slot 5 and is cast to ShapeButton, and
        // id 2131232672 fills slot 4, which becomes firstTextView.
        super(bindingComponent, root
            , (ShapeButton) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones flags set by the field initializer with 1 and schedules a rebind.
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
            // Any non-zero value, including the initial all-ones one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, although nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a rebind does here, since no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
