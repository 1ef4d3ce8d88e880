/*
 * Applies the same pattern to a smaller layout. mapBindings fills a 7-slot array, with slot 0 for
 * the root and slots 1 to 6 placed by sViewsWithIds. The private constructor hands slots 5, 3, 4
 * and 6 to the superclass as the tab strip, back image, title and pager. invalidateAll in the
 * constructor sets mDirtyFlags to 1 and requests a rebind, and executeBindings only clears it,
 * because there are no variables or observed fields.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityReadHistoryBindingImpl extends ActivityReadHistoryBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232097, 1);
        sViewsWithIds.put(2131232969, 2);
        // The same key 2131231364 is registered in ActivityReadBookBindingImpl, where it becomes
        // ivBack; here it lands in slot 3 and becomes backImage.
        sViewsWithIds.put(2131231364, 3);
        sViewsWithIds.put(2131232779, 4);
        sViewsWithIds.put(2131231317, 5);
        sViewsWithIds.put(2131232980, 6);
    }

    public ActivityReadHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityReadHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.jallenia.novel.view.weight.slidingtab.SlidingTabLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The tag clearing above casts slot 0 to LinearLayout, so construction fails with
        // ClassCastException unless the root is a LinearLayout. setRootTag then attaches this
        // binding to the root.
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
