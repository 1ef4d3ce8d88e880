/*
 * Locates the views of a scrolling screen once, at construction, and passes 18 of the 23 mapped
 * slots to the superclass as typed view fields. The static id table tells mapBindings which slot
 * each view lands in, and the constructor casts those slots into superclass arguments. It then
 * clears the root's tag, attaches the binding to the root and marks it dirty. With no variables or
 * observable fields, the rebind that follows only resets mDirtyFlags. hasPendingBindings reports
 * true from construction or invalidateAll until executeBindings clears the flag.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Ids use slots 1 to 22, and slot 0 is
     * left for the root, which mapBindings records itself rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231450, 1);
        sViewsWithIds.put(2131231422, 2);
        sViewsWithIds.put(2131232166, 3);
        sViewsWithIds.put(2131232920, 4);
        sViewsWithIds.put(2131232919, 5);
        sViewsWithIds.put(2131231454, 6);
        sViewsWithIds.put(2131232731, 7);
        sViewsWithIds.put(2131232131, 8);
        sViewsWithIds.put(2131232135, 9);
        sViewsWithIds.put(2131232787, 10);
        sViewsWithIds.put(2131232914, 11);
        sViewsWithIds.put(2131232836, 12);
        sViewsWithIds.put(2131232167, 13);
        sViewsWithIds.put(2131232923, 14);
        sViewsWithIds.put(2131232748, 15);
        sViewsWithIds.put(2131232736, 16);
        sViewsWithIds.put(2131231288, 17);
        sViewsWithIds.put(2131232782, 18);
        sViewsWithIds.put(2131232737, 19);
        sViewsWithIds.put(2131232769, 20);
        sViewsWithIds.put(2131232859, 21);
        sViewsWithIds.put(2131232710, 22);
    }

    public FragmentMineBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 23 slots come from 22 id-mapped views plus the root in slot 0. A table index at or past
        // this count has no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view that fills that slot, or construction throws
        // ClassCastException. Arguments follow the superclass constructor's order, not slot order;
        // for example, the first argument is slot 17 and the second is slot 2.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so every instance starts with a
        // pending binding.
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
            // Any nonzero value means a rebind is still pending. Before invalidateAll, the field
            // initializer leaves every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variableId is ignored. Nothing is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so every change reports false and causes no
                // rebind.
                return false;
        }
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
