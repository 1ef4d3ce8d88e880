/*
 * Looks up a layout's views by id into an eight-slot array, passes four of them to the parent, and
 * registers itself on the root view. A dirty-flag long tracks whether a rebind is pending. It
 * starts with all bits set; the constructor's invalidateAll sets it to 1 and schedules a rebind,
 * and executeBindings clears it to 0 without updating any view.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, which is found by its tag instead.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        // R.id.top takes slot 1, which the constructor passes on as firstView.
        viewIdIndexes.put(R.id.top, 1);
        viewIdIndexes.put(2131232968, 2);
        viewIdIndexes.put(2131231362, 3);
        viewIdIndexes.put(2131232665, 4);
        viewIdIndexes.put(2131232667, 5);
        viewIdIndexes.put(2131232140, 6);
        viewIdIndexes.put(2131232133, 7);
    }

    public ActivityAboutUsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight is the array size: the root plus the seven ids mapped above, at slots 1 to 7. A
        // view not found leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each slot is cast to the type the parent expects, so a view of a different class under
        // that id throws ClassCastException here. Slot 7 becomes firstLinearLayout and slot 6
        // becomes secondLinearLayout.
        super(bindingComponent, root
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[5]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root view, after the layout's lookup tag on the root has been
        // cleared above.
        setRootTag(root);
        // The field initializer runs right after the super call, so the flags are all ones until
        // this line replaces them with 1.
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

    /**
     * Accepts any id and value and returns true without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change report never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags under the lock is the whole rebind. After this, hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
