/*
 * Builds the login method screen's binding from an inflated root view, using a 13-slot array that
 * mapBindings fills from sViewsWithIds, with the root in slot 0 found by its tag. The private
 * constructor hands eight slots to the superclass. invalidateAll then sets mDirtyFlags and
 * requests a rebind, and executeBindings answers that request only by clearing the flags.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public class ActivityChooseLoginMethodBindingImpl extends ActivityChooseLoginMethodBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is keyed by the top id from the imported R class, and that view becomes the
        // divider field.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131231362, 2);
        sViewsWithIds.put(2131231342, 3);
        sViewsWithIds.put(2131231341, 4);
        sViewsWithIds.put(2131232922, 5);
        sViewsWithIds.put(2131232116, 6);
        sViewsWithIds.put(2131231440, 7);
        sViewsWithIds.put(2131232918, 8);
        sViewsWithIds.put(2131232916, 9);
        sViewsWithIds.put(2131231167, 10);
        sViewsWithIds.put(2131231456, 11);
        sViewsWithIds.put(2131231414, 12);
    }

    public ActivityChooseLoginMethodBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The highest slot in the map is 12, so the array needs 13 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityChooseLoginMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted while nothing is stored, since the class has
        // no variable fields to hold it.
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
            // Clearing the flags to 0 is the whole binding pass; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
