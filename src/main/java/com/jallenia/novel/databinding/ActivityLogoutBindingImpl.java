/*
 * Fills ActivityLogoutBinding from an inflated layout by looking up two views through an id table,
 * then clearing the root's tag before registering the binding on it. With no variables bound,
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one flag.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.kwad.sdk.R;

public class ActivityLogoutBindingImpl extends ActivityLogoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // One id comes from the imported R class and one is a literal; each maps to the slot the
        // constructor reads.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131232774, 2);
    }

    public ActivityLogoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // An array of 3: the root in slot 0 and the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is passed as the plain view and slot 2 as the button, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, (View) bindings[1], (ShapeButton) bindings[2]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
