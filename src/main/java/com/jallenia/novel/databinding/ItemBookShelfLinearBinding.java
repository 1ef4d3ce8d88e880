/*
 * Holds typed references to the views of one book-shelf list row, so adapter code can reach them
 * without lookups. The constructor takes the row's root view plus fourteen child views and stores
 * each in a public final field. The superclass is given zero observable fields, so callers fill
 * the views themselves. The class is abstract and is used only through a subclass that supplies
 * the views.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the book-shelf-linear list item layout.
 */
public abstract class ItemBookShelfLinearBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivAddBook;
    @NonNull
    public final RoundedImageView topLeftImage;
    @NonNull
    public final RoundedImageView ivBookCover;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundedImageView topRightImage;
    @NonNull
    public final RoundedImageView bottomLeftImage;
    @NonNull
    public final RoundedImageView bottomRightImage;
    @NonNull
    public final ShapeRelativeLayout groupContainer;
    @NonNull
    public final ShapeTextView recommendMark;
    @NonNull
    public final TextView addContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView readMark;
    @NonNull
    public final TextView progressText;

    /**
     * Arguments are positional, and six of them are RoundedImageView and five are TextView.
     * Swapping two of the same type still compiles but binds the wrong view, so this order must
     * match the assignments below.
     */
    public ItemBookShelfLinearBinding(Object _bindingComponent, View _root,
            RoundedImageView ivAddBook,
            RoundedImageView topLeftImage,
            RoundedImageView ivBookCover,
            ImageView iconImage,
            RoundedImageView topRightImage,
            RoundedImageView bottomLeftImage,
            RoundedImageView bottomRightImage,
            ShapeRelativeLayout groupContainer,
            ShapeTextView recommendMark,
            TextView addContainer,
            TextView titleText,
            TextView statusText,
            TextView readMark,
            TextView progressText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.ivAddBook = ivAddBook;
        this.topLeftImage = topLeftImage;
        this.ivBookCover = ivBookCover;
        this.iconImage = iconImage;
        this.topRightImage = topRightImage;
        this.bottomLeftImage = bottomLeftImage;
        this.bottomRightImage = bottomRightImage;
        this.groupContainer = groupContainer;
        this.recommendMark = recommendMark;
        this.addContainer = addContainer;
        this.titleText = titleText;
        this.statusText = statusText;
        this.readMark = readMark;
        this.progressText = progressText;
    }
}
