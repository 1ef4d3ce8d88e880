/*
 * Declares typed references to the feedback screen's input fields, image list and text views,
 * assigning each once in the constructor that a subclass calls with mapped views.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ShapeLinearLayout imageContainer;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView counterText;

  /**
   * The three EditText parameters share one type, so only their order separates the content,
   * contact and phone inputs; the implementation relies on that order.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root,
      EditText contentInput, EditText contactInput, EditText phoneInput,
      ShapeLinearLayout imageContainer, RecyclerView imageList, View divider, TextView submitText,
      TextView counterText) {
    // No observable local fields are registered here.
    super(_bindingComponent, _root, 0);
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.phoneInput = phoneInput;
    this.imageContainer = imageContainer;
    this.imageList = imageList;
    this.divider = divider;
    this.submitText = submitText;
    this.counterText = counterText;
  }
}
