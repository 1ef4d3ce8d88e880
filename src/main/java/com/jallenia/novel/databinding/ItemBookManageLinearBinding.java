/*
 * Holds typed references to the thirteen views of a layout: six RoundedImageViews, two ImageViews,
 * a ShapeRelativeLayout and four TextViews. A concrete subclass passes every view to the
 * constructor. The base class gets the root and a zero observed-field count, and the final fields
 * are then fixed.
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
 * Binding for the book-manage-linear list item layout.
 */
public abstract class ItemBookManageLinearBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivAddBook;
    /**
     * ivGroupCover1 comes before ivCover, while covers 2 to 4 come after ivSelect and ivFinish. A
     * caller that passes covers 1 to 4 together would therefore misplace them.
     */
    @NonNull
    public final RoundedImageView ivGroupCover1;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivFinish;
    @NonNull
    public final RoundedImageView ivGroupCover2;
    @NonNull
    public final RoundedImageView ivGroupCover3;
    @NonNull
    public final RoundedImageView ivGroupCover4;
    /**
     * The one container field here; children added in code must suit a ShapeRelativeLayout parent.
     */
    @NonNull
    public final ShapeRelativeLayout groupContainer;
    @NonNull
    public final TextView tvAddBook;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvBookCount;
    @NonNull
    public final TextView tvLastRead;

    /**
     * Six RoundedImageView parameters are scattered through the list and matched by position only.
     * A cover passed into the wrong RoundedImageView slot still compiles.
     */
    public ItemBookManageLinearBinding(Object _bindingComponent, View _root,
            RoundedImageView ivAddBook,
            RoundedImageView ivGroupCover1,
            RoundedImageView ivCover,
            ImageView ivSelect,
            ImageView ivFinish,
            RoundedImageView ivGroupCover2,
            RoundedImageView ivGroupCover3,
            RoundedImageView ivGroupCover4,
            ShapeRelativeLayout groupContainer,
            TextView tvAddBook,
            TextView tvName,
            TextView tvBookCount,
            TextView tvLastRead) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // These are single, unchecked assignments of final fields in parameter order.
        this.ivAddBook = ivAddBook;
        this.ivGroupCover1 = ivGroupCover1;
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.ivFinish = ivFinish;
        this.ivGroupCover2 = ivGroupCover2;
        this.ivGroupCover3 = ivGroupCover3;
        this.ivGroupCover4 = ivGroupCover4;
        this.groupContainer = groupContainer;
        this.tvAddBook = tvAddBook;
        this.tvName = tvName;
        this.tvBookCount = tvBookCount;
        this.tvLastRead = tvLastRead;
    }
}
