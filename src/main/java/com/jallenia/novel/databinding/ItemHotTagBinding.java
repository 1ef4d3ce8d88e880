/*
 * Exposes the RecyclerView of a hot tag item as tagList, supplied by a subclass at construction.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHotTagBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tagList;
    /**
     * The 0 passed to super means the binding watches no observable fields.
     */
    public ItemHotTagBinding(Object _bindingComponent, View _root, RecyclerView tagList) {
        super(_bindingComponent, _root, 0);
        this.tagList = tagList;
    }
}
