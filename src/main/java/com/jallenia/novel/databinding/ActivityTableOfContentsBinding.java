/*
 * Holds five views: a RecyclerView, a divider View and three TextViews, each final and non-null
 * and assigned once by the constructor.
 */
package com.jallenia.novel.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTableOfContentsBinding extends ViewDataBinding {

   @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentsRecycler;
   @NonNull
  public final android.view.View topDivider;
   @NonNull
  public final android.widget.TextView chapterTitle;
   @NonNull
  public final android.widget.TextView chapterDate;
   @NonNull
  public final android.widget.TextView chapterCount;

  /**
   * The three TextView parameters share a type, so passing them in the wrong order compiles but
   * mixes up chapterTitle, chapterDate and chapterCount.
   */
  public ActivityTableOfContentsBinding(Object _bindingComponent, android.view.View _root,androidx.recyclerview.widget.RecyclerView contentsRecycler,android.view.View topDivider,android.widget.TextView chapterTitle,android.widget.TextView chapterDate,android.widget.TextView chapterCount) {
  super(_bindingComponent, _root, 0);
    this.contentsRecycler = contentsRecycler;
    this.topDivider = topDivider;
    this.chapterTitle = chapterTitle;
    this.chapterDate = chapterDate;
    this.chapterCount = chapterCount;
  }

}
