/*
 * Binds a RelativeLayout row with three id-mapped children, an ImageView and two TextViews, in a
 * four-slot array. Only the TextView at slot 3 goes to the base class, while slots 1 and 2 are
 * cast into locals. No variables or observed fields exist, so executeBindings just clears the
 * dirty flag.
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

public class ItemSearchMatchAllBindingImpl extends ItemSearchMatchAllBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers 1 to 3 here decide which array index the constructor reads for each view.
    sViewsWithIds.put(2131231438, 1);
    sViewsWithIds.put(2131232847, 2);
    sViewsWithIds.put(2131232848, 3);
  }

  public long dirtyFlags = -1L;

  public ItemSearchMatchAllBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemSearchMatchAllBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 3 goes to the base class, not slot 2, so the single field the base class takes is the
    // third mapped child.
    super(bindingComponent, root, (TextView) bindings[3]);
    ImageView imageView = (ImageView) bindings[1];
    TextView labelView = (TextView) bindings[2];
    ((RelativeLayout) bindings[0]).setTag(null);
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
