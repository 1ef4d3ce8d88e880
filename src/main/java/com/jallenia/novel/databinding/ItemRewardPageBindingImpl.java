/*
 * Binds a layout that is just a RecyclerView root, given to the base class as recyclerView; the
 * binding holds no variables, so its only state is a dirty flag set by invalidateAll and cleared
 * by executeBindings.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ItemRewardPageBindingImpl extends ItemRewardPageBinding {

  public long dirtyFlags = -1L;

  public ItemRewardPageBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null,  null)[0]);
    // The root's tag is cleared before setRootTag, which links this binding to the view.
    this.recyclerView.setTag(null);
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
    // The variable is neither stored nor checked; true is returned for any id.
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
