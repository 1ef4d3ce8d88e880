/*
 * Binds a layout whose root is a BannerViewPager, handed to the base class as bannerView; with no
 * variables or observed fields, executing bindings just resets the shared dirty flag to zero.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zhpan.bannerview.BannerViewPager;

public class ItemPageBannerBindingImpl extends ItemPageBannerBinding {

  public long dirtyFlags = -1L;

  public ItemPageBannerBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // mapBindings runs inside the super call so its slot 0, the root itself, can be passed up as
    // bannerView.
    super(bindingComponent, root, (BannerViewPager) mapBindings(bindingComponent, root, 1, null,  null)[0]);
    this.bannerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Runs outside the lock, after the flag is set, so hasPendingBindings already reports true.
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
