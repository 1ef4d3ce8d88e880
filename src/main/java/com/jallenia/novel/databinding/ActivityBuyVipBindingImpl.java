/*
 * Binds a scrolling layout through a 29-slot array. mapBindings fills slot 0 with the root, slot 1
 * with a tagged container, and slots 2 to 28 from the 27 id entries. Eighteen of these views are
 * cast and passed to the parent. Both tagged containers then have their tags cleared and the
 * binding registers on the root. A dirty-flag long marks a rebind as pending until executeBindings
 * zeroes it.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.kwad.sdk.R;

public class ActivityBuyVipBindingImpl extends ActivityBuyVipBinding {

    /**
     * Id-to-slot map read by mapBindings; it has no entries for slots 0 and 1.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        // Slot 1 has no id entry. The ConstraintLayout there is found through its binding tag
        // instead, so the id entries start at slot 2.
        viewIdIndexes = new SparseIntArray();
        // R.id.top takes slot 2, which the constructor passes on as a plain View.
        viewIdIndexes.put(R.id.top, 2);
        viewIdIndexes.put(2131231366, 3);
        viewIdIndexes.put(2131231452, 4);
        viewIdIndexes.put(2131231408, 5);
        viewIdIndexes.put(2131232920, 6);
        viewIdIndexes.put(2131232926, 7);
        viewIdIndexes.put(2131232927, 8);
        viewIdIndexes.put(2131231303, 9);
        viewIdIndexes.put(2131232924, 10);
        viewIdIndexes.put(2131232359, 11);
        viewIdIndexes.put(2131232810, 12);
        viewIdIndexes.put(2131232354, 13);
        // Id 2131231208 maps to slot 14, which the constructor does not pass on.
        viewIdIndexes.put(2131231208, 14);
        viewIdIndexes.put(2131232651, 15);
        viewIdIndexes.put(2131231360, 16);
        viewIdIndexes.put(2131232895, 17);
        viewIdIndexes.put(2131232928, 18);
        viewIdIndexes.put(2131232659, 19);
        viewIdIndexes.put(2131231113, 20);
        viewIdIndexes.put(2131232384, 21);
        viewIdIndexes.put(2131232707, 22);
        viewIdIndexes.put(2131232708, 23);
        viewIdIndexes.put(2131231114, 24);
        viewIdIndexes.put(2131231445, 25);
        viewIdIndexes.put(2131232858, 26);
        viewIdIndexes.put(2131232086, 27);
        // Slot 28 is the highest index, so the array needs 29 entries.
        viewIdIndexes.put(2131232772, 28);
    }

    public ActivityBuyVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 29 slots hold the root at 0, the tagged container at 1 and the ids at 2 to 28. Any view
        // not found leaves a null slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, viewIdIndexes));
    }
    private ActivityBuyVipBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Several types repeat, so argument order decides the fields. The ImageFilterViews come
        // from slot 16 then slot 5, and the RecyclerViews from slot 13 then slot 11. Swapping
        // either pair compiles but binds the wrong view. Slot 6 is cast to AppCompatTextView and
        // slot 9 to GridLayout, so a different view class at either id throws ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[20]
            , (FrameLayout) bindings[24]
            , (GridLayout) bindings[9]
            , (ImageFilterView) bindings[16]
            , (ImageFilterView) bindings[5]
            , (ImageView) bindings[25]
            , (ShapeLinearLayout) bindings[27]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[11]
            , (LinearLayoutCompat) bindings[21]
            , (View) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers the binding on the root once the lookup tags on the root and on the slot 1
        // container have been cleared.
        setRootTag(root);
        // Flags hold all ones from the field initializer, which runs right after the super call;
        // this sets them to 1 and requests a rebind.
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
        // Uses the same lock as invalidateAll and executeBindings, so the 64-bit flag is never
        // read mid-write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and value, storing neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never sets a dirty bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the entire rebind; no view changes here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
