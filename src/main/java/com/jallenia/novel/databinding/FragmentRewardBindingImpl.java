/*
 * Binds a large scrolling layout of 60 mapped slots. Three of these views are found by their
 * layout tags, and the remaining 57 are found by id through the static table. The constructor
 * casts 41 of the slots, in the superclass's argument order, into fields that include image, text,
 * progress and RecyclerView widgets. It then clears the tags of the three tagged views, attaches
 * the binding to the root and marks it dirty. Because the binding declares no variables or
 * observable fields, the rebind this schedules only clears mDirtyFlags, and all view content is
 * left to code outside the binding.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRewardBindingImpl extends FragmentRewardBinding  {

    /**
     * The table starts at slot 3, not 1, because slots 0 to 2 hold the root NestedScrollView, a
     * ConstraintLayout and a LinearLayout. mapBindings locates those three by tag, not by id. Ids
     * are mapped to slots 3 through 59.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232163, 3);
        sViewsWithIds.put(2131232459, 4);
        sViewsWithIds.put(2131232460, 5);
        sViewsWithIds.put(2131232461, 6);
        sViewsWithIds.put(2131232462, 7);
        sViewsWithIds.put(2131232463, 8);
        sViewsWithIds.put(2131232464, 9);
        sViewsWithIds.put(2131232465, 10);
        sViewsWithIds.put(2131231305, 11);
        sViewsWithIds.put(2131232127, 12);
        sViewsWithIds.put(2131232786, 13);
        sViewsWithIds.put(2131232773, 14);
        sViewsWithIds.put(2131231165, 15);
        sViewsWithIds.put(2131232864, 16);
        sViewsWithIds.put(2131232867, 17);
        sViewsWithIds.put(2131232152, 18);
        sViewsWithIds.put(2131231163, 19);
        sViewsWithIds.put(2131232910, 20);
        sViewsWithIds.put(2131232902, 21);
        sViewsWithIds.put(2131232912, 22);
        sViewsWithIds.put(2131232157, 23);
        sViewsWithIds.put(2131231428, 24);
        sViewsWithIds.put(2131232827, 25);
        sViewsWithIds.put(2131232158, 26);
        sViewsWithIds.put(2131231429, 27);
        sViewsWithIds.put(2131232828, 28);
        sViewsWithIds.put(2131232159, 29);
        sViewsWithIds.put(2131231430, 30);
        sViewsWithIds.put(2131232829, 31);
        sViewsWithIds.put(2131232160, 32);
        sViewsWithIds.put(2131231431, 33);
        sViewsWithIds.put(2131232830, 34);
        sViewsWithIds.put(2131232161, 35);
        sViewsWithIds.put(2131231432, 36);
        sViewsWithIds.put(2131232831, 37);
        sViewsWithIds.put(2131232162, 38);
        sViewsWithIds.put(2131231433, 39);
        sViewsWithIds.put(2131232832, 40);
        sViewsWithIds.put(2131232145, 41);
        sViewsWithIds.put(2131232308, 42);
        sViewsWithIds.put(2131231099, 43);
        sViewsWithIds.put(2131231098, 44);
        sViewsWithIds.put(2131231100, 45);
        sViewsWithIds.put(2131231101, 46);
        sViewsWithIds.put(2131231096, 47);
        sViewsWithIds.put(2131231097, 48);
        sViewsWithIds.put(2131232143, 49);
        sViewsWithIds.put(2131232888, 50);
        sViewsWithIds.put(2131232889, 51);
        sViewsWithIds.put(2131232890, 52);
        sViewsWithIds.put(2131232891, 53);
        sViewsWithIds.put(2131232892, 54);
        sViewsWithIds.put(2131232893, 55);
        sViewsWithIds.put(2131232808, 56);
        sViewsWithIds.put(2131232353, 57);
        sViewsWithIds.put(2131232720, 58);
        sViewsWithIds.put(2131232349, 59);
    }

    public FragmentRewardBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 60 slots come from 3 tagged views (slots 0 to 2) plus 57 id-mapped views (slots 3 to
        // 59). A new table entry needs a slot below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
    }
    private FragmentRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so groups of related fields draw
        // from spaced-out slots. For example, the six ImageViews come from slots 24, 27, 30, 33,
        // 36 and 39. Each cast must match the view class found at its slot, or construction
        // throws. After this call, the tags of slots 0 to 2 are cleared, because those views were
        // found by tag during mapping.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (com.allen.library.shape.ShapeTextView) bindings[50]
            , (com.allen.library.shape.ShapeTextView) bindings[51]
            , (com.allen.library.shape.ShapeTextView) bindings[52]
            , (com.allen.library.shape.ShapeTextView) bindings[53]
            , (com.allen.library.shape.ShapeTextView) bindings[54]
            , (com.allen.library.shape.ShapeTextView) bindings[55]
            , (android.widget.TextView) bindings[21]
            , (com.allen.library.shape.ShapeTextView) bindings[22]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Dirties the binding and requests a rebind as the last construction step, after every
        // field has been assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit, 1, represents all of this binding's state. There are no
                // per-variable bits to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value is ignored, and true is returned for every variableId.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No local observable fields exist, so every change notification is declined.
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass writes no view properties. It only clears the dirty flag, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
