/*
 * Base binding that exposes an icon ImageView and a title TextView from one layout, both set once
 * in the constructor.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGroupItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public DialogGroupItemBinding(Object _bindingComponent, View _root, ImageView icon, TextView title) {
        // The 0 declares no observed fields, so nothing here changes after construction.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
    }

}
