/*
 * Maps twenty views by id into slots 1 to 20, with the root LinearLayout in slot 0, and passes
 * sixteen of them to the superclass, each cast to its widget type. One long dirty flag records
 * pending work: invalidateAll sets it, hasPendingBindings tests it, and executeBindings zeroes it
 * without updating views, because the layout declares no variables.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBookShelfBindingImpl extends FragmentBookShelfBinding {

    /**
     * Slot numbers follow insertion order here, 1 through 20, and each must match the cast applied
     * to that slot in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231363, 1);
        sViewsWithIds.put(2131232835, 2);
        sViewsWithIds.put(2131232845, 3);
        sViewsWithIds.put(2131232826, 4);
        sViewsWithIds.put(2131232795, 5);
        sViewsWithIds.put(2131232364, 6);
        sViewsWithIds.put(2131232094, 7);
        sViewsWithIds.put(2131232864, 8);
        sViewsWithIds.put(2131232866, 9);
        sViewsWithIds.put(2131232865, 10);
        sViewsWithIds.put(2131231164, 11);
        sViewsWithIds.put(2131232679, 12);
        sViewsWithIds.put(2131231373, 13);
        sViewsWithIds.put(2131232530, 14);
        sViewsWithIds.put(2131232677, 15);
        sViewsWithIds.put(2131232964, 16);
        sViewsWithIds.put(2131232087, 17);
        sViewsWithIds.put(2131231453, 18);
        sViewsWithIds.put(2131232521, 19);
        sViewsWithIds.put(2131232413, 20);
    }

    public FragmentBookShelfBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 21 slots: the root plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, not slot order. The first is slot 11, a
        // ConstraintLayout, followed by slots 1 and 13 as ImageViews. Reordering either list
        // without the other changes which view each field holds or fails a cast.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.allen.library.shape.ShapeTextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 1 and schedules the first rebind.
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
