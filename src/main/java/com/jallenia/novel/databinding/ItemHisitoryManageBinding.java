/*
 * Declares a binding with no view fields, so callers reach its views only through the root.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHisitoryManageBinding extends ViewDataBinding {
    public ItemHisitoryManageBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
