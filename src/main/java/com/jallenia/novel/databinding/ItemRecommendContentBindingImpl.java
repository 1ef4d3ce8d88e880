/*
 * Binds a LinearLayout root containing one RoundedImageView mapped to slot 1. The base class is
 * given no views, so the constructor maps them after the super call and casts the image view into
 * a local. With no variables or observed fields, rebinding just clears the dirty flag.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemRecommendContentBindingImpl extends ItemRecommendContentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231373, 1);
  }

  public long dirtyFlags = -1L;

  public ItemRecommendContentBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    super(bindingComponent, root
        );
    final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
    // The cast throws ClassCastException if the view found at slot 1 is not a RoundedImageView.
    RoundedImageView roundedImageView = (RoundedImageView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
