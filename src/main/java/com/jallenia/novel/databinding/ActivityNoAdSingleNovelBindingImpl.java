/*
 * Builds ActivityNoAdSingleNovelBinding from an inflated layout. Seven ids map to slots 1 to 7,
 * mapBindings fills an eight-slot array, and the constructor casts six slots into the base fields.
 * The other methods only toggle a dirty flag, since the binding has no variables.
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

import com.allen.library.shape.ShapeTextView;
import com.kwad.sdk.R;

public class ActivityNoAdSingleNovelBindingImpl extends ActivityNoAdSingleNovelBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 1 uses the id from the imported R class; the rest are literal ids.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(2131231387, 2);
        sViewsWithIds.put(2131231402, 3);
        sViewsWithIds.put(2131232677, 4);
        sViewsWithIds.put(2131232669, 5);
        sViewsWithIds.put(2131232679, 6);
        sViewsWithIds.put(2131232690, 7);
    }

    public ActivityNoAdSingleNovelBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityNoAdSingleNovelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 2, 1, 5, 4, 6 and 7 map to avatar, top, title, subtitle, detail and action; slot 3
        // is resolved but unused.
        super(bindingComponent, root, (ImageFilterView) bindings[2], (View) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (ShapeTextView) bindings[7]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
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
                // True from construction until executeBindings runs, because the constructor ends
                // with invalidateAll.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated because nothing is bound.
            this.mDirtyFlags = 0;
        }
    }
}
