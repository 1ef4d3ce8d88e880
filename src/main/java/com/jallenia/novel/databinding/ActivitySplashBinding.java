/*
 * Holds the two views of the splash layout, a ProgressBar and a FrameLayout, and offers a static
 * inflate that builds the binding straight from the layout resource.
 */
package com.jallenia.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.novel.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  public static final  int defaultFlag
   = 0;

   @NonNull
  public final android.widget.ProgressBar progressBar;
   @NonNull
  public final android.widget.FrameLayout splashAdContainer;

  public ActivitySplashBinding(Object _bindingComponent, View _root,android.widget.ProgressBar progressBar,android.widget.FrameLayout splashAdContainer) {
  super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToParent is false, so the returned root is detached; the caller
    // must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
  }

}
