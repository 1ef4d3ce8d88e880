/*
 * Binds a RelativeLayout row with eight id-mapped children (three ImageViews, a nested
 * RelativeLayout and four TextViews), all passed to the base class after mapBindings fills a
 * nine-slot array. The root sits at slot 0 and has its tag cleared. The class then marks itself
 * dirty, and executeBindings only clears that mark, as no variables or observed fields exist.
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

public class ItemRewardGoodsBindingImpl extends ItemRewardGoodsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231406, 1);
    sViewsWithIds.put(2131232755, 2);
    sViewsWithIds.put(2131232817, 3);
    sViewsWithIds.put(2131232820, 4);
    sViewsWithIds.put(2131232077, 5);
    sViewsWithIds.put(2131231390, 6);
    sViewsWithIds.put(2131231413, 7);
    sViewsWithIds.put(2131232715, 8);
  }

  public long dirtyFlags = -1L;

  public ItemRewardGoodsBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemRewardGoodsBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Argument order differs from slot order: the first three are slots 6, 1 and 7, then come 5,
    // 8, and 2 to 4.
    super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[1],
        (ImageView) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[8],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Called after the lock is released, so the requested rebind sees the flag already set.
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
    // Returns false because no observable field is watched.
    return false;
  }
}
