/*
 * Binds a layout whose root, in slot 0, is a ConstraintLayout. mapBindings fills nine slots, with
 * sViewsWithIds placing eight id-bearing views in slots 1 to 8. The private constructor casts them
 * into the typed arguments of ActivityReadPreferBinding, with slot 8 going first as a ShapeButton.
 * As in the other implementations, invalidateAll sets the single dirty bit and requests a rebind,
 * and executeBindings only clears that bit.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kwad.sdk.R;

public class ActivityReadPreferBindingImpl extends ActivityReadPreferBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This key is read from the imported R class's id named top rather than given as a numeric
        // literal. Whatever view carries that id goes to slot 1, which the constructor casts only
        // to View, so any view type is accepted there.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131231378, 2);
        sViewsWithIds.put(2131232686, 3);
        sViewsWithIds.put(2131231379, 4);
        sViewsWithIds.put(2131231404, 5);
        sViewsWithIds.put(2131232751, 6);
        sViewsWithIds.put(2131231405, 7);
        sViewsWithIds.put(2131231109, 8);
    }

    public ActivityReadPreferBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root plus eight registered ids. If an id is absent from the layout, its
        // slot stays null and null is passed on to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityReadPreferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.allen.library.shape.ShapeButton) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
