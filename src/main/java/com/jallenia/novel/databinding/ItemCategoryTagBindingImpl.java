/*
 * Binds a tag item whose whole layout is one TextView, which is both the root and the tagText
 * field. mapBindings gets no id table and a size of 1, so only slot 0, the root, is filled. The
 * lock-guarded dirty flag is set by invalidateAll and cleared by executeBindings, which binds no
 * data.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCategoryTagBindingImpl extends ItemCategoryTagBinding  {

    public ItemCategoryTagBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null table with size 1 means only the root is collected into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemCategoryTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the root must be a TextView for this cast to succeed.
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        // The tag is cleared on tagText because it is the root view.
        this.tagText.setTag(null);
        // Registers this binding on that same TextView.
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

    /**
     * True while the dirty flag is nonzero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the arguments and always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags only.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
