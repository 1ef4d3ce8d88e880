/*
 * Holds eleven view references as final fields: six RoundedImageViews, two ImageViews, a
 * ShapeRelativeLayout and two TextViews. Each field is assigned once in the constructor from
 * arguments a subclass supplies. No binding logic runs here, and rebinding and dirty tracking are
 * handled by the subclass.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemBookManageGridBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImage1;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImage2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImage3;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImage4;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImage5;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView coverImage6;
    @NonNull
    public final com.allen.library.shape.ShapeRelativeLayout shapeRelativeLayout;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;

    /**
     * Parameter order fixes which view becomes which field. ItemBookManageGridBindingImpl passes
     * its slots in this order, so any change here needs a matching change there.
     */
    public ItemBookManageGridBinding(Object _bindingComponent, View _root
        , com.makeramen.roundedimageview.RoundedImageView coverImage1
        , com.makeramen.roundedimageview.RoundedImageView coverImage2
        , com.makeramen.roundedimageview.RoundedImageView coverImage3
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , com.makeramen.roundedimageview.RoundedImageView coverImage4
        , com.makeramen.roundedimageview.RoundedImageView coverImage5
        , com.makeramen.roundedimageview.RoundedImageView coverImage6
        , com.allen.library.shape.ShapeRelativeLayout shapeRelativeLayout
        , android.widget.TextView textView1
        , android.widget.TextView textView2
    ) {
        // A local field count of 0 registers no observable fields, which leaves the subclass's
        // onFieldChange with nothing to handle.
        super(_bindingComponent, _root, 0);
        // Fields are stored exactly as received. The numbered names do not follow slot numbers;
        // for example, coverImage1 is slot 2 and coverImage3 is slot 1 in the subclass.
        this.coverImage1 = coverImage1;
        this.coverImage2 = coverImage2;
        this.coverImage3 = coverImage3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.coverImage4 = coverImage4;
        this.coverImage5 = coverImage5;
        this.coverImage6 = coverImage6;
        this.shapeRelativeLayout = shapeRelativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

}
