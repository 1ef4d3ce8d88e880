/*
 * Holds six views from one layout (an image, a plain view, three texts and a ShapeTextView) in
 * final fields that a subclass fills once through the constructor.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityNoAdSingleNovelBinding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView avatarImage;
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in a different order from the field declarations, so a subclass must pass
     * avatar, top, title, subtitle, detail and then action; the 0 declares no observable fields.
     */
    public ActivityNoAdSingleNovelBinding(Object obj, View view, ImageFilterView avatarImage, View topView, TextView titleText, TextView subtitleText, TextView detailText, ShapeTextView actionButton) {
        super(obj, view, 0);
        this.avatarImage = avatarImage;
        this.topView = topView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }
}
