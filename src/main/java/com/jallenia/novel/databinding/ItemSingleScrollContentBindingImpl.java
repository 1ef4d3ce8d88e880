/*
 * Binds a LinearLayout root containing one RoundedImageView found by id, but keeps neither view as
 * a field. mapBindings fills two slots, and the cast of slot 1 throws ClassCastException if the
 * layout holds another view type there. The constructor then clears the root's plain tag, attaches
 * the binding and marks it dirty. The dirty flag is the only state, and executeBindings resets it
 * without changing any view.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemSingleScrollContentBindingImpl extends ItemSingleScrollContentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This is the only id entry. With the root in slot 0, it gives mapBindings its count of 2.
        sViewsWithIds.put(2131231373, 1);
    }

    public ItemSingleScrollContentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemSingleScrollContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views the binding does not keep are still type-checked
        RoundedImageView imageView = (RoundedImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Returns false for every field id, so with no observed fields a change never schedules a
        // rebind.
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
