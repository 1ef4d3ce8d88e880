/*
 * Binds a RelativeLayout row with an ImageView at slot 1 and a TextView at slot 2 of a three-slot
 * array; only the TextView reaches the base class. Lacking variables and observed fields, it keeps
 * a single dirty flag that invalidateAll sets and executeBindings clears, both under the object's
 * lock.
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

public class ItemSearchMatchBindingImpl extends ItemSearchMatchBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231438, 1);
    sViewsWithIds.put(2131232847, 2);
  }

  public long dirtyFlags = -1L;

  public ItemSearchMatchBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // The private constructor takes the mapped array so it can feed slot 2 to super and still read
    // the other slots afterwards.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemSearchMatchBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2]);
    ImageView imageView = (ImageView) bindings[1];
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
    // Nothing is bound here; resetting the flag is the whole rebind.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
