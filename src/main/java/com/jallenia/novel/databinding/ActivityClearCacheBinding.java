/*
 * Declares the cache clearing screen's two view references, assigned once by the constructor that
 * a subclass calls with mapped views.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearCacheBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cacheSizeText;

  public ActivityClearCacheBinding(Object _bindingComponent, View _root,
      View divider, TextView cacheSizeText) {
    // Zero observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.cacheSizeText = cacheSizeText;
  }
}
