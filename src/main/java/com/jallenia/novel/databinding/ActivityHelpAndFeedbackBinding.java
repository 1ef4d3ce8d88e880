/*
 * Declares typed references to the help and feedback screen's content container, lists and
 * divider, each assigned once by a constructor that a subclass calls with mapped views.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityHelpAndFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final View divider;

  /**
   * The five RecyclerView parameters share a type, so only their order tells the lists apart.
   */
  public ActivityHelpAndFeedbackBinding(Object _bindingComponent, View _root,
      ShapeLinearLayout contentLayout, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList,
      RecyclerView fifthList, View divider) {
    // Zero observable local fields are tracked, so there is nothing to notify on field changes.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
    this.divider = divider;
  }
}
