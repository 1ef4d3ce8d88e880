/*
 * Builds the setting-row binding from a RelativeLayout root. mapBindings collects the root and
 * four id-matched views into five slots, two of which become leftText and rightText. The
 * constructor casts every slot, attaches itself to the root and calls invalidateAll, which sets
 * the dirty flag and asks for a rebind. executeBindings then just clears that flag without
 * touching any view.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSettingLikeBindingImpl extends ItemSettingLikeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232903, 1);
        sViewsWithIds.put(2131232960, 2);
        sViewsWithIds.put(2131232777, 3);
        sViewsWithIds.put(2131232742, 4);
    }

    public ItemSettingLikeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSettingLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftText comes from slot 4 (key 2131232742) and rightText from slot 3 (key 2131232777),
        // the reverse of their order in sViewsWithIds. Both are TextViews, so swapping them would
        // pass every cast unnoticed.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // views the binding does not keep are still type-checked
        TextView textView = (TextView) bindings[1];
        View view = (View) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
