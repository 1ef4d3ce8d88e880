/*
 * Binds a layout whose only mapped view is its ShapeLinearLayout root, with no variables or
 * observed fields, so a rebind only clears the dirty flag that invalidateAll, hasPendingBindings
 * and executeBindings share under the object's lock.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;

public class ItemHotTagContentBindingImpl extends ItemHotTagContentBinding {

  /**
   * Nonzero means a rebind is pending; -1 marks every bit dirty until the constructor's
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  public ItemHotTagContentBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    super(bindingComponent, root);
    // An array of size 1 holds just the root, at slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null,  null);
    ((ShapeLinearLayout) bindings[0]).setTag(null);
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
