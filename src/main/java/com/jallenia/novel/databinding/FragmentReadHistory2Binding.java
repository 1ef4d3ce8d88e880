/*
 * Holds typed references to the six views of a fragment layout: a RelativeLayout, a plain View, a
 * RecyclerView and three TextViews. A concrete subclass passes each view to the constructor. The
 * base class gets the root and a zero observed-field count, and then the final fields are fixed.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the read-history-2 fragment layout.
 */
public abstract class FragmentReadHistory2Binding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutEdit;
    /**
     * Held as a plain View, so its contents need findViewById or a cast.
     */
    @NonNull
    public final View layoutEmpty;
    /**
     * Empty until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAddBookshelf;
    @NonNull
    public final TextView tvDeleteHistory;
    @NonNull
    public final TextView tvSelectAll;

    /**
     * The three trailing TextView parameters are placed by position alone, so their order must
     * match the caller's.
     */
    public FragmentReadHistory2Binding(Object _bindingComponent, View _root,
            RelativeLayout layoutEdit,
            View layoutEmpty,
            RecyclerView recyclerView,
            TextView tvAddBookshelf,
            TextView tvDeleteHistory,
            TextView tvSelectAll) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.layoutEdit = layoutEdit;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.tvAddBookshelf = tvAddBookshelf;
        this.tvDeleteHistory = tvDeleteHistory;
        this.tvSelectAll = tvSelectAll;
    }
}
