/*
 * Holds typed references to the six views of a layout, so screen code reaches them without
 * lookups. A concrete subclass passes each view to the constructor. The base class receives the
 * root and a zero observed-field count, and each final field is then fixed.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the user-information activity layout.
 */
public abstract class ActivityUserInformationBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView avatarImage;
    @NonNull
    public final LinearLayoutCompat sexItem;
    /**
     * Held as a plain View, so its inner views need findViewById or a cast.
     */
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView userIdText;

    /**
     * The three TextView parameters at the end are placed by position only, so their order must
     * match the caller's.
     */
    public ActivityUserInformationBinding(Object _bindingComponent, View _root,
            ImageFilterView avatarImage,
            LinearLayoutCompat sexItem,
            View titleBar,
            TextView nicknameText,
            TextView sexText,
            TextView userIdText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // Each field is assigned once and never checked for null.
        this.avatarImage = avatarImage;
        this.sexItem = sexItem;
        this.titleBar = titleBar;
        this.nicknameText = nicknameText;
        this.sexText = sexText;
        this.userIdText = userIdText;
    }
}
