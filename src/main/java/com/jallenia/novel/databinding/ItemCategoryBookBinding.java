/*
 * Holds typed references to the five child views of a category-book list row. The constructor sets
 * them once, and callers read them to fill the row. The superclass gets zero observable fields, so
 * no view updates on its own.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the category-book list item layout.
 */
public abstract class ItemCategoryBookBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivBookCover;
    @NonNull
    public final TextView briefText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView statusText;

    /**
     * The four TextView arguments are positional. A swapped pair still compiles but puts text in
     * the wrong view, so callers must keep the declared order.
     */
    public ItemCategoryBookBinding(Object _bindingComponent, View _root,
            RoundedImageView ivBookCover,
            TextView briefText,
            TextView titleText,
            TextView scoreText,
            TextView statusText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.ivBookCover = ivBookCover;
        this.briefText = briefText;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.statusText = statusText;
    }
}
