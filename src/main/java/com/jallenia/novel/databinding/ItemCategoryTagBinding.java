/*
 * Exposes the single text view of a category tag item.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tagText;
    /**
     * Stores the view as given; the 0 tells the base class that no observable fields are watched.
     */
    public ItemCategoryTagBinding(Object _bindingComponent, View _root, TextView tagText) {
        super(_bindingComponent, _root, 0);
        this.tagText = tagText;
    }
}
