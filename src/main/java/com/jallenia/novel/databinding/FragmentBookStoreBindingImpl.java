/*
 * Maps twelve views by id into slots 1 to 12, with the root RelativeLayout in slot 0, and passes
 * ten of them to the superclass, each cast to its widget type. The rest of the class is the shared
 * rebind cycle: a long dirty flag set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which updates no views since there are no variables.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBookStoreBindingImpl extends FragmentBookStoreBinding {

    /**
     * Some ids here also appear in FragmentBookShelfBindingImpl. mapBindings looks ids up only
     * under this binding's own root, so sharing them causes no conflict.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232969, 1);
        sViewsWithIds.put(2131232864, 2);
        sViewsWithIds.put(2131231437, 3);
        sViewsWithIds.put(2131232846, 4);
        sViewsWithIds.put(2131232395, 5);
        sViewsWithIds.put(2131232978, 6);
        sViewsWithIds.put(2131232091, 7);
        sViewsWithIds.put(2131231395, 8);
        sViewsWithIds.put(2131232524, 9);
        sViewsWithIds.put(2131232378, 10);
        sViewsWithIds.put(2131232679, 11);
        sViewsWithIds.put(2131232700, 12);
    }

    public FragmentBookStoreBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 slots: the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentBookStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is the superclass's: slot 8 (an ImageView) comes first, slot 2 (a
        // TextView) ninth, and slot 6 (the ViewPager) last.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.jallenia.novel.view.weight.RecyclerTabLayout) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduling step never runs while this object is locked.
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
        boolean variableSet = true;
        return variableSet;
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
