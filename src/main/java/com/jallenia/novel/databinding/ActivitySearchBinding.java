/*
 * Holds final, non-null references to ten views: an input field, two icons, two containers, four
 * RecyclerViews and a button, so screen code reaches them without looking them up. A subclass
 * finds the views and passes them to the constructor once; nothing here binds data.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {

   @NonNull
  public final android.widget.EditText searchInput;
   @NonNull
  public final android.widget.ImageView leftIcon;
   @NonNull
  public final android.widget.ImageView rightIcon;
   @NonNull
  public final android.widget.LinearLayout searchContainer;
   @NonNull
  public final android.widget.RelativeLayout resultContainer;
   @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotRecycler;
   @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyRecycler;
   @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultRecycler;
   @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestRecycler;
   @NonNull
  public final com.allen.library.shape.ShapeTextView searchButton;

  /**
   * Parameters must arrive in this order. The two ImageViews and the four RecyclerViews share
   * types, so swapping two of them still compiles but assigns the wrong view to a field.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root,android.widget.EditText searchInput,android.widget.ImageView leftIcon,android.widget.ImageView rightIcon,android.widget.LinearLayout searchContainer,android.widget.RelativeLayout resultContainer,androidx.recyclerview.widget.RecyclerView hotRecycler,androidx.recyclerview.widget.RecyclerView historyRecycler,androidx.recyclerview.widget.RecyclerView resultRecycler,androidx.recyclerview.widget.RecyclerView suggestRecycler,com.allen.library.shape.ShapeTextView searchButton) {
  // The 0 is the local observable field count, so the base class sets up no field listeners.
  super(_bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.searchContainer = searchContainer;
    this.resultContainer = resultContainer;
    this.hotRecycler = hotRecycler;
    this.historyRecycler = historyRecycler;
    this.resultRecycler = resultRecycler;
    this.suggestRecycler = suggestRecycler;
    this.searchButton = searchButton;
  }

}
