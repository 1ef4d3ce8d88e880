/*
 * Binds ActivityMineGoldBinding to a large layout. A table maps 40 ids to slots 2 to 41,
 * mapBindings fills a 42-slot array, and the constructor passes nine of those views to the base
 * class. The remaining mapped views are resolved during the tree walk but kept nowhere. No
 * variables or observable fields exist, so the binding methods only manage one dirty flag.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.kwad.sdk.R;

public class ActivityMineGoldBindingImpl extends ActivityMineGoldBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 0 and 1 have no ids here; mapBindings fills them from tags in the layout, and the
        // constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(2131232968, 3);
        sViewsWithIds.put(2131231162, 4);
        sViewsWithIds.put(2131231076, 5);
        sViewsWithIds.put(2131232754, 6);
        sViewsWithIds.put(2131232753, 7);
        sViewsWithIds.put(2131232917, 8);
        sViewsWithIds.put(2131232914, 9);
        sViewsWithIds.put(2131232913, 10);
        sViewsWithIds.put(2131232876, 11);
        sViewsWithIds.put(2131232875, 12);
        sViewsWithIds.put(2131232925, 13);
        sViewsWithIds.put(2131232350, 14);
        sViewsWithIds.put(2131232929, 15);
        sViewsWithIds.put(2131232930, 16);
        sViewsWithIds.put(2131231388, 17);
        sViewsWithIds.put(2131232725, 18);
        sViewsWithIds.put(2131232643, 19);
        sViewsWithIds.put(2131232818, 20);
        sViewsWithIds.put(2131231269, 21);
        sViewsWithIds.put(2131232793, 22);
        sViewsWithIds.put(2131232794, 23);
        sViewsWithIds.put(2131231389, 24);
        sViewsWithIds.put(2131232726, 25);
        sViewsWithIds.put(2131232644, 26);
        sViewsWithIds.put(2131232819, 27);
        sViewsWithIds.put(2131231270, 28);
        sViewsWithIds.put(2131231396, 29);
        sViewsWithIds.put(2131232640, 30);
        sViewsWithIds.put(2131232798, 31);
        sViewsWithIds.put(2131231397, 32);
        sViewsWithIds.put(2131232641, 33);
        sViewsWithIds.put(2131232799, 34);
        sViewsWithIds.put(2131231398, 35);
        sViewsWithIds.put(2131232642, 36);
        sViewsWithIds.put(2131232800, 37);
        sViewsWithIds.put(2131231399, 38);
        sViewsWithIds.put(2131232645, 39);
        sViewsWithIds.put(2131232801, 40);
        sViewsWithIds.put(2131232734, 41);
    }

    public ActivityMineGoldBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 42 slots: the root, one tagged container in slot 1, and the 40 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }

    private ActivityMineGoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The nine arguments come from slots 21, 14, 2, 7, 20, 27, 11, 9 and 13, in that order,
        // which must match the base constructor's parameter order. Changing a slot number here
        // binds the wrong view or fails the cast at runtime.
        super(bindingComponent, root, (ShapeTextView) bindings[21], (RecyclerView) bindings[14], (View) bindings[2], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[27], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[13]);
        // Starts with every bit set so the binding counts as pending; invalidateAll then resets it
        // to 1 and schedules a rebind.
        this.mDirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        ((LinearLayoutCompat) bindings[1]).setTag((Object) null);
        // Once the tags mapBindings relied on are cleared, stores this binding as the root's tag
        // so it can be found from the view.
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
        // Always false: there are no observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
