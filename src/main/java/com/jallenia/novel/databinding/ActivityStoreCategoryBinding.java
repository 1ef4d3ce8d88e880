/*
 * Base for a binding that exposes no view fields; it only passes the root to ViewDataBinding with
 * zero observable fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityStoreCategoryBinding extends ViewDataBinding {



  public ActivityStoreCategoryBinding(Object _bindingComponent, View _root) {
  super(_bindingComponent, _root, 0);
  }

}
