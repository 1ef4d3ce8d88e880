/*
 * Carries no view fields and registers zero observable fields, only forwarding the component and
 * root.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSingleScrollContentBinding extends ViewDataBinding {

    public ItemSingleScrollContentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
