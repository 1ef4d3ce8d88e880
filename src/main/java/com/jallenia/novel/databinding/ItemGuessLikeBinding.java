/*
 * Holds typed references to the five child views of a guess-like list row. The constructor sets
 * them once, and callers write to them directly. With zero observable fields passed up, the
 * binding never refreshes the views itself.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the guess-like list item layout.
 */
public abstract class ItemGuessLikeBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivBookCover;
    @NonNull
    public final TextView brief;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView wordInfo;

    /**
     * The four TextView arguments are positional. Passing brief and bookName swapped still
     * compiles but shows each in the other's view.
     */
    public ItemGuessLikeBinding(Object _bindingComponent, View _root,
            RoundedImageView ivBookCover,
            TextView brief,
            TextView bookName,
            TextView score,
            TextView wordInfo) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.ivBookCover = ivBookCover;
        this.brief = brief;
        this.bookName = bookName;
        this.score = score;
        this.wordInfo = wordInfo;
    }
}
