/*
 * Exposes the store-recommend item's RecyclerView as a non-null field. It registers no observable
 * fields with ViewDataBinding, so only the view reference is held.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemStoreRecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ItemStoreRecommendBinding(Object _bindingComponent, View _root, RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
