/*
 * Wraps a RelativeLayout row holding a RoundedImageView and four TextViews, found by id, as typed
 * fields of the superclass. mapBindings fills six slots: the root plus one per entry in
 * sViewsWithIds. The constructor casts each slot to its expected type, attaches the binding to the
 * root and marks it dirty. The remaining overrides only track that flag and never write to the
 * views.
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

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231373, 1);
        sViewsWithIds.put(2131232679, 2);
        sViewsWithIds.put(2131232674, 3);
        sViewsWithIds.put(2131232677, 4);
        sViewsWithIds.put(2131232682, 5);
    }

    public ItemSearchResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // View slots reach the superclass in the order 1, 3, 4, 2, 5, so the second TextView
        // argument is slot 4, keyed by 2131232677. Reordering them would swap which TextView each
        // field holds. All four are the same type, so no cast would fail to reveal it.
        super(bindingComponent, root
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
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
