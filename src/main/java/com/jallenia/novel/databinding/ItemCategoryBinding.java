/*
 * Holds the two views of a category item, the cover image and the name text, which a subclass
 * supplies at construction.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView nameText;
    /**
     * Both views are stored as given, and the 0 passed to super means no observable fields are
     * watched.
     */
    public ItemCategoryBinding(Object _bindingComponent, View _root, RoundedImageView coverImage, TextView nameText) {
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.nameText = nameText;
    }
}
