/*
 * Builds a binding from a layout rooted in a LinearLayoutCompat and passes six views to the base
 * class: an ImageFilterView, a LinearLayoutCompat, a View and three TextViews. mapBindings fills a
 * seven-slot array from six id entries. After the root's tag is cleared, the class only tracks
 * dirtyFlags, since it binds no variables or observable fields.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;

public class ActivityUserInformationBindingImpl extends ActivityUserInformationBinding {

    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 is R.id.top, slots 2 to 6 use raw ids and slot 0 is the root.
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(2131231408, 2);
        viewIdMap.put(2131232797, 3);
        viewIdMap.put(2131232150, 4);
        viewIdMap.put(2131232860, 5);
        viewIdMap.put(2131232650, 6);
    }
    public long dirtyFlags;
    public ActivityUserInformationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityUserInformationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order is slots 2, 4, 1, 6, 3, 5. Because the three TextViews share a type,
        // changing these indexes fails at run time only when a cast type no longer matches;
        // otherwise it silently swaps views.
        super(bindingComponent, root, (ImageFilterView) bindings[2], (LinearLayoutCompat) bindings[4],
                (View) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
        dirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
