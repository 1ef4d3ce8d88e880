/*
 * Base binding that holds only the root view; the 0 passed up declares no observed fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {

    public FragmentMainBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
