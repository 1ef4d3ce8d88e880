/*
 * Binds a RelativeLayout row with six id-mapped child views (an ImageView, a RoundedImageView, a
 * ShapeTextView and three TextViews), which it passes to the base class. mapBindings fills a
 * seven-slot array, with the root at 0 and each child at the slot that sViewsWithIds gives its id.
 * Without variables or observed fields, executeBindings only resets the dirty flag.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemReadHisitoryBindingImpl extends ItemReadHisitoryBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are array slots, 1 to 6; the array size of 7 in the constructor
    // must exceed the highest slot.
    sViewsWithIds.put(2131232378, 1);
    sViewsWithIds.put(2131232679, 2);
    sViewsWithIds.put(2131232688, 3);
    sViewsWithIds.put(2131231382, 4);
    sViewsWithIds.put(2131232518, 5);
    sViewsWithIds.put(2131232701, 6);
  }

  public long dirtyFlags = -1L;

  public ItemReadHisitoryBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemReadHisitoryBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The base class takes the views in its own order, not slot order: slot 4 comes first and slot
    // 1 second.
    super(bindingComponent, root, (ImageView) bindings[4], (RoundedImageView) bindings[1],
        (ShapeTextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Lets the binding be found from its root view.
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
    return false;
  }
}
