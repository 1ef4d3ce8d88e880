/*
 * Declares a binding that exposes no view fields, leaving only the root and the base class
 * behavior.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGuessLikeVerticalBinding extends ViewDataBinding {
    public ItemGuessLikeVerticalBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
