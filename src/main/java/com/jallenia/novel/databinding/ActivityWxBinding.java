/*
 * Base binding holding only a root view; the 0 passed up declares no observed local fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWxBinding extends ViewDataBinding {

    public ActivityWxBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
