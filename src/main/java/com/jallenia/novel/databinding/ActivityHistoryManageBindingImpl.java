/*
 * Connects an inflated view tree to the fields of ActivityHistoryManageBinding. The static table
 * tells mapBindings which view id goes into which array slot, and the private constructor casts
 * three slots into the base class fields. No variables or observable fields are bound, so the
 * remaining methods only keep a pending-rebind flag. Callers use the public constructor, which
 * collects the views once before the private one runs.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenia.novel.view.weight.slidingtab.SlidingTabLayout;

public class ActivityHistoryManageBindingImpl extends ActivityHistoryManageBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131232097, 1);
        sViewsWithIds.put(2131232969, 2);
        sViewsWithIds.put(2131231364, 3);
        sViewsWithIds.put(2131232823, 4);
        sViewsWithIds.put(2131231317, 5);
        sViewsWithIds.put(2131232980, 6);
    }

    public ActivityHistoryManageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 7 covers the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityHistoryManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 5, 3 and 6 become the tab layout, image and pager; the views in slots 1, 2 and 4
        // are located but not kept.
        super(bindingComponent, root, (SlidingTabLayout) bindings[5], (ImageView) bindings[3], (ViewPager) bindings[6]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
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
