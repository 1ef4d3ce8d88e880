/*
 * Declares the typed, non-null view references for the login method screen and assigns each
 * exactly once in the constructor, which a subclass calls with views cast from its mapped bindings
 * array.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChooseLoginMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShapeTextView submitButton;

  /**
   * Parameter order is the contract, since the implementation passes its bindings slots in this
   * sequence; reordering here alone would mix up views of the same type, such as the three icons.
   */
  public ActivityChooseLoginMethodBinding(Object _bindingComponent, View _root, TextInputEditText inputEdit, TextInputLayout inputLayout,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, View divider, TextView hintText,
      ShapeTextView submitButton) {
    // Zero observable local fields are registered, which is why the implementation's onFieldChange
    // has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.divider = divider;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }
}
