/*
 * Attaches ActivityNovelDetailBinding to its layout. A table assigns 43 view ids to slots 1 to 43,
 * mapBindings collects them plus the root into a 44-slot array, and the constructor passes 25 of
 * those views to the base class. The 18 other mapped views are found but not kept. No variables
 * are bound, so the overridden methods only manage a single dirty flag between invalidateAll and
 * executeBindings.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public class ActivityNovelDetailBindingImpl extends ActivityNovelDetailBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131232163, 1);
        // The same id can sit in different slots in different layouts, as this id does in the
        // history table; each table is local to its own layout.
        sViewsWithIds.put(2131231364, 2);
        sViewsWithIds.put(2131232909, 3);
        sViewsWithIds.put(2131232128, 4);
        sViewsWithIds.put(2131232729, 5);
        sViewsWithIds.put(2131232151, 6);
        sViewsWithIds.put(2131232136, 7);
        sViewsWithIds.put(2131232537, 8);
        sViewsWithIds.put(2131231166, 9);
        sViewsWithIds.put(2131232805, 10);
        sViewsWithIds.put(2131232669, 11);
        sViewsWithIds.put(2131232807, 12);
        sViewsWithIds.put(2131231208, 13);
        sViewsWithIds.put(2131231420, 14);
        sViewsWithIds.put(2131232478, 15);
        sViewsWithIds.put(2131231200, 16);
        sViewsWithIds.put(2131232141, 17);
        sViewsWithIds.put(2131232144, 18);
        sViewsWithIds.put(2131232156, 19);
        sViewsWithIds.put(2131232806, 20);
        sViewsWithIds.put(2131232776, 21);
        sViewsWithIds.put(2131232775, 22);
        sViewsWithIds.put(2131232123, 23);
        sViewsWithIds.put(2131232138, 24);
        sViewsWithIds.put(2131232703, 25);
        sViewsWithIds.put(2131232704, 26);
        sViewsWithIds.put(2131232961, 27);
        sViewsWithIds.put(2131232155, 28);
        sViewsWithIds.put(2131232763, 29);
        sViewsWithIds.put(2131232134, 30);
        sViewsWithIds.put(2131232352, 31);
        sViewsWithIds.put(2131231209, 32);
        sViewsWithIds.put(2131232745, 33);
        sViewsWithIds.put(2131232744, 34);
        sViewsWithIds.put(2131232125, 35);
        sViewsWithIds.put(2131231210, 36);
        sViewsWithIds.put(2131232769, 37);
        sViewsWithIds.put(2131232351, 38);
        sViewsWithIds.put(2131232117, 39);
        sViewsWithIds.put(2131232656, 40);
        sViewsWithIds.put(2131232526, 41);
        sViewsWithIds.put(2131232080, 42);
        sViewsWithIds.put(2131232727, 43);
    }

    public ActivityNovelDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 44 is the root in slot 0 plus the 43 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }

    private ActivityNovelDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Twenty-five casts in the base constructor's parameter order, from slots 2, 14, 42, 35,
        // 4, 7, 28, 38, 41, 8, 40, 11, 25, 26, 43, 5, 34, 33, 29, 22, 21, 10, 20, 12 and 3. Slots
        // 1, 6, 9, 13, 15 to 19, 23, 24, 27, 30 to 32, 36, 37 and 39 are not passed. A wrong slot
        // or type here throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageFilterView) bindings[14], (ShapeLinearLayout) bindings[42], (ShapeLinearLayout) bindings[35], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[7], (LinearLayout) bindings[28], (RecyclerView) bindings[38], (ShapeTextView) bindings[41], (NestedScrollView) bindings[8], (TextView) bindings[40], (TextView) bindings[11], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[43], (TextView) bindings[5], (TextView) bindings[34], (TextView) bindings[33], (TextView) bindings[29], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[10], (TextView) bindings[20], (TextView) bindings[12], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only value this class sets; any nonzero value means a rebind is pending.
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released; it asks the library to run executeBindings later
        // rather than running it here.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
