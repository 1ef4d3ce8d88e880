/*
 * Builds the settings binding from a layout rooted in a LinearLayoutCompat. mapBindings fills a
 * twelve-slot array from the eleven id entries. The private constructor casts seven slots into the
 * base class and clears the root's tag, and invalidateAll then marks the new binding dirty and
 * asks for a rebind. The overridden methods only set, clear and read dirtyFlags under a lock on
 * this object.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.kwad.sdk.R;

/**
 * 设置 activity dataBinding
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Slot 1 is R.id.top, slots 2 to 11 use raw integer ids, and the root occupies slot 0.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(2131232132, 2);
        viewIdMap.put(2131232114, 3);
        viewIdMap.put(2131232137, 4);
        viewIdMap.put(2131232429, 5);
        viewIdMap.put(2131232142, 6);
        viewIdMap.put(2131232124, 7);
        viewIdMap.put(2131232140, 8);
        viewIdMap.put(2131232113, 9);
        viewIdMap.put(2131232774, 10);
        viewIdMap.put(2131231274, 11);
    }

    public long dirtyFlags;

    public ActivitySettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ActivitySettingsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The rows are not in slot order: itemFirst comes from slot 9, itemSecond from 3,
        // itemThird from 7 and itemFourth from 2. The switch comes from slot 5, the divider View
        // from 1 and the button from 10.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[2], (SwitchCompat) bindings[5],
                (View) bindings[1], (ShapeButton) bindings[10]);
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
        // Reports success for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
