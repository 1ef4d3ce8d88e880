/*
 * Holds typed references to the six views of a layout: a RoundedImageView, two ImageViews and
 * three TextViews. A concrete subclass passes each view to the constructor. The base class
 * receives the root and zero observed fields, and each final field is then fixed.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the book-group-linear list item layout.
 */
public abstract class ItemBookGroupLinearBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivBookCover;
    /**
     * ivBookSelect and ivBookStatus share the ImageView type, so the compiler cannot tell them
     * apart in the constructor.
     */
    @NonNull
    public final ImageView ivBookSelect;
    @NonNull
    public final ImageView ivBookStatus;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvBookInfo;
    @NonNull
    public final TextView tvChapterName;

    /**
     * Arguments bind by position. The two ImageViews and the three TextViews can each be swapped
     * within their type without a compile error.
     */
    public ItemBookGroupLinearBinding(Object _bindingComponent, View _root,
            RoundedImageView ivBookCover,
            ImageView ivBookSelect,
            ImageView ivBookStatus,
            TextView tvBookName,
            TextView tvBookInfo,
            TextView tvChapterName) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // Each final field is set exactly once here, with no null check.
        this.ivBookCover = ivBookCover;
        this.ivBookSelect = ivBookSelect;
        this.ivBookStatus = ivBookStatus;
        this.tvBookName = tvBookName;
        this.tvBookInfo = tvBookInfo;
        this.tvChapterName = tvChapterName;
    }
}
