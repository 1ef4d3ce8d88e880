/*
 * Declares typed references to the history management screen's sliding tab layout, back button and
 * content pager, each assigned once by the constructor that a subclass calls with mapped views.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenia.novel.view.weight.slidingtab.SlidingTabLayout;

public abstract class ActivityHistoryManageBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ViewPager contentPager;

  public ActivityHistoryManageBinding(Object _bindingComponent, View _root,
      SlidingTabLayout tabLayout, ImageView backButton, ViewPager contentPager) {
    // Zero observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.backButton = backButton;
    this.contentPager = contentPager;
  }
}
