/*
 * Gives a layout rooted in a NestedScrollView typed access to twelve of its views: an EditText, a
 * View, nine TextViews and a ShapeTextView. mapBindings fills a fourteen-slot array, and the
 * private constructor casts the slots into the base class in that class's own argument order. The
 * views in slots 0 and 1 then have their tags cleared. dirtyFlags is the binding's only state.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.kwad.sdk.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {

    /**
     * Covers slots 2 to 13. Slots 0 and 1 have no id entry here, so mapBindings fills them from
     * the views' binding tags, which the constructor then clears.
     */
    @Nullable
    public static final  SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top, 2);
        viewIdMap.put(2131232640, 3);
        viewIdMap.put(2131232641, 4);
        viewIdMap.put(2131232642, 5);
        viewIdMap.put(2131232645, 6);
        viewIdMap.put(2131232646, 7);
        viewIdMap.put(2131232647, 8);
        viewIdMap.put(2131232648, 9);
        viewIdMap.put(2131232649, 10);
        viewIdMap.put(2131231262, 11);
        viewIdMap.put(2131232770, 12);
        viewIdMap.put(2131232873, 13);
    }
    public long dirtyFlags;
    public ActivityReportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private ActivityReportBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slot 11 (the EditText) comes
        // first, then slot 2, slots 3 to 10, then 12 and 13. If a slot's view is not of the cast
        // type, construction throws ClassCastException.
        super(bindingComponent, root, (EditText) bindings[11], (View) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[12],
                (ShapeTextView) bindings[13]);
        dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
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
