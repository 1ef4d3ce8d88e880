package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the search-result list item layout.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivBookCover;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView briefText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView categoryText;

    public ItemSearchResultBinding(Object _bindingComponent, View _root,
            RoundedImageView ivBookCover,
            TextView authorText,
            TextView briefText,
            TextView titleText,
            TextView categoryText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.ivBookCover = ivBookCover;
        this.authorText = authorText;
        this.briefText = briefText;
        this.titleText = titleText;
        this.categoryText = categoryText;
    }
}
