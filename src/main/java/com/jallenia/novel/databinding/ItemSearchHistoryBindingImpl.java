/*
 * Binds a layout consisting of one ShapeTextView root, exposed through the base class as
 * shapeTextView; with no variables or observed fields, rebinding only resets a dirty flag guarded
 * by the object's lock.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding {

  public long dirtyFlags = -1L;

  public ItemSearchHistoryBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // Slot 0 of the one-slot array is the root, cast to ShapeTextView; the cast fails if the
    // inflated root is another type.
    super(bindingComponent, root, (ShapeTextView) mapBindings(bindingComponent, root, 1, null,  null)[0]);
    this.shapeTextView.setTag(null);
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
    // Zero tells hasPendingBindings that nothing is left to bind.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
