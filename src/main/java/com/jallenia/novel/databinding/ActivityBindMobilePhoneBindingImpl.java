/*
 * Collects a ConstraintLayout root and eleven id-mapped views into a twelve-slot array through
 * mapBindings. It passes five of them to the parent and attaches itself to the root. Pending state
 * lives in mDirtyFlags: it starts all ones, the constructor's invalidateAll makes it 1 and asks
 * for a rebind, and executeBindings sets it to 0 without changing any view.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.kwad.sdk.R;

public class ActivityBindMobilePhoneBindingImpl extends ActivityBindMobilePhoneBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        // Keys are view ids and values are slot numbers 1 to 11; slot 0 belongs to the root, which
        // is located by its tag.
        viewIdIndexes = new SparseIntArray();
        // R.id.top becomes slot 1, passed on as firstView.
        viewIdIndexes.put(R.id.top, 1);
        viewIdIndexes.put(2131232814, 2);
        viewIdIndexes.put(2131232872, 3);
        viewIdIndexes.put(2131232961, 4);
        viewIdIndexes.put(2131231265, 5);
        viewIdIndexes.put(2131232962, 6);
        viewIdIndexes.put(2131232705, 7);
        viewIdIndexes.put(2131231261, 8);
        viewIdIndexes.put(2131232857, 9);
        viewIdIndexes.put(2131232958, 10);
        viewIdIndexes.put(2131232428, 11);
    }

    public ActivityBindMobilePhoneBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots cover the root at 0 plus the eleven ids; a view absent from the tree leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }
    private ActivityBindMobilePhoneBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The two EditTexts are told apart only by slot. Slot 8, id 2131231261, becomes
        // firstEditText and slot 5, id 2131231265, becomes secondEditText, so swapping these lines
        // would compile but bind the wrong fields. Slot 11 goes to ShapeButton and slot 9 to the
        // TextView.
        super(bindingComponent, root
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (ShapeButton) bindings[11]
            , (View) bindings[1]
            , (TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root once the root's lookup tag has been cleared above.
        setRootTag(root);
        // The field initializer already ran after the super call, so this turns all-ones flags
        // into 1 and queues a rebind.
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
            // Reads the flags under the same lock that invalidateAll and executeBindings take, so
            // a long write is never seen half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags; no view gets a new value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
