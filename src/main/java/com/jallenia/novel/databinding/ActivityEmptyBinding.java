/*
 * Base binding for a layout whose binding exposes no views, passing only the root and a zero local
 * field count to ViewDataBinding.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmptyBinding extends ViewDataBinding {
  public ActivityEmptyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
