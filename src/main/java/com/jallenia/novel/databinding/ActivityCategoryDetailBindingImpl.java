/*
 * Connects the category detail layout to typed view references and tracks pending rebinds without
 * any binding variables. The public constructor has mapBindings fill a 17-slot array from
 * sViewsWithIds and layout tags, and the private constructor casts chosen slots into the
 * superclass fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags,
 * which they read and write under the instance lock, so a rebind requested on one thread is seen
 * on another.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCategoryDetailBindingImpl extends ActivityCategoryDetailBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slots 0 and 1 have no
        // entry, so mapBindings finds those two views by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232082, 2);
        sViewsWithIds.put(2131232969, 3);
        sViewsWithIds.put(2131231364, 4);
        sViewsWithIds.put(2131232697, 5);
        sViewsWithIds.put(2131232092, 6);
        sViewsWithIds.put(2131232084, 7);
        sViewsWithIds.put(2131232698, 8);
        sViewsWithIds.put(2131231294, 9);
        sViewsWithIds.put(2131232400, 10);
        sViewsWithIds.put(2131232397, 11);
        sViewsWithIds.put(2131232877, 12);
        sViewsWithIds.put(2131232760, 13);
        sViewsWithIds.put(2131232837, 14);
        sViewsWithIds.put(2131232803, 15);
        sViewsWithIds.put(2131232403, 16);
    }

    public ActivityCategoryDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 17 is one more than the highest slot here, 16, so every mapped id has room in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.jallenia.novel.view.weight.flow.BlobsFlowLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The tags on both tagged views are cleared once those views are mapped; setRootTag then
        // stores this binding on root so it can be looked up later.
        this.consecutiveScrollerLayout.setTag(null);
        this.setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call narrows it to 1
        // and schedules one rebind.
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
