/*
 * Declares the eleven views a grid shelf item exposes, each typed to its widget class and fixed at
 * construction. A subclass finds the views and hands them over in the constructor's parameter
 * order. Callers then read the public final fields directly.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so that view lookup lives in a subclass while this class fixes the field set and
 * types.
 */
public abstract class ItemBookShelfGridBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView firstImage;
    @NonNull
    public final RoundedImageView secondImage;
    @NonNull
    public final RoundedImageView thirdImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundedImageView fourthImage;
    @NonNull
    public final RoundedImageView fifthImage;
    @NonNull
    public final RoundedImageView sixthImage;
    @NonNull
    public final ShapeRelativeLayout itemContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView progressText;
    public ItemBookShelfGridBinding(Object _bindingComponent, View _root, RoundedImageView firstImage, RoundedImageView secondImage, RoundedImageView thirdImage, ImageView iconImage, RoundedImageView fourthImage, RoundedImageView fifthImage, RoundedImageView sixthImage, ShapeRelativeLayout itemContainer, TextView titleText, TextView authorText, TextView progressText) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.iconImage = iconImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.authorText = authorText;
        this.progressText = progressText;
    }
}
