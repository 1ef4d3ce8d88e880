/*
 * Base binding exposing one RecyclerView, set once in the constructor; the 0 passed up declares no
 * observed fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCategoryPageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCategoryPageBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
