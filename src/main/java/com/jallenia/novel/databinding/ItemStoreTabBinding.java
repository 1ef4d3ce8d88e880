/*
 * Holds the TextView of a store tab item as tabText. It passes zero observable fields to
 * ViewDataBinding, so only this view reference is kept.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStoreTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView tabText;

    public ItemStoreTabBinding(Object _bindingComponent, View _root, TextView tabText
        ) {
        super(_bindingComponent, _root, 0);
        this.tabText = tabText;
    }

}
