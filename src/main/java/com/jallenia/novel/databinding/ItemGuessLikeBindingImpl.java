/*
 * Binds a guess-like item layout, rooted in a LinearLayout, to the five views taken by
 * ItemGuessLikeBinding, with no data attached. A six-entry id table guides mapBindings into a
 * 7-slot array. The constructor hands slots 2, 5, 4, 3 and 6 to the superclass in that order.
 * mDirtyFlags under the instance lock records whether a pass is pending, and executeBindings only
 * resets it.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemGuessLikeBindingImpl extends ItemGuessLikeBinding  {

    /**
     * Six ids map to slots 1 through 6, with slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232764, 1);
        // Example: the id at slot 2 is the RoundedImageView passed first to the superclass.
        sViewsWithIds.put(2131231373, 2);
        sViewsWithIds.put(2131232680, 3);
        sViewsWithIds.put(2131232679, 4);
        sViewsWithIds.put(2131232676, 5);
        sViewsWithIds.put(2131232682, 6);
    }

    public ItemGuessLikeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemGuessLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional and typed: slot 2 must be a RoundedImageView and slots 3 to 6 must be
        // TextViews, in the order the superclass expects.
        super(bindingComponent, root
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the casts succeed.
        setRootTag(root);
        // Leaves one dirty bit set and schedules the first pass.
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
     * Pending work is reported whenever the flags are nonzero.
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
     * No variable is stored; every id is reported as set.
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
     * Clears the flags without updating any view.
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
