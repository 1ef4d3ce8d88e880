/*
 * Binds a ShapeConstraintLayout card whose twelve id-mapped children (a RoundedImageView, a
 * ShapeButton, eight TextViews and two plain Views) fill slots 1 to 12 of a thirteen-slot array.
 * The base class receives none of them; the constructor maps them after the super call and casts
 * each to its expected type. Having no variables or observed fields, executeBindings does nothing
 * but reset the dirty flag under the lock.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemRecommendTodayBindingImpl extends ItemRecommendTodayBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry sends one view id to one slot; the entries are written in slot order, 1 through
    // 12.
    sViewsWithIds.put(2131231373, 1);
    sViewsWithIds.put(2131232679, 2);
    sViewsWithIds.put(2131232682, 3);
    sViewsWithIds.put(2131232683, 4);
    sViewsWithIds.put(2131232824, 5);
    sViewsWithIds.put(2131232917, 6);
    sViewsWithIds.put(2131232862, 7);
    sViewsWithIds.put(2131232961, 8);
    sViewsWithIds.put(2131232743, 9);
    sViewsWithIds.put(2131232962, 10);
    sViewsWithIds.put(2131232654, 11);
    sViewsWithIds.put(2131232825, 12);
  }

  public long dirtyFlags = -1L;

  public ItemRecommendTodayBindingImpl(@NonNull final View root,
      @Nullable final DataBindingComponent bindingComponent) {
    super(bindingComponent, root
        );
    // Size 13 is one more than the highest slot in sViewsWithIds, since slot 0 is the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
    RoundedImageView roundedImageViewAt1 = (RoundedImageView) bindings[1];
    TextView textViewAt11 = (TextView) bindings[11];
    TextView textViewAt2 = (TextView) bindings[2];
    TextView textViewAt3 = (TextView) bindings[3];
    TextView textViewAt4 = (TextView) bindings[4];
    TextView textViewAt9 = (TextView) bindings[9];
    TextView textViewAt5 = (TextView) bindings[5];
    ShapeButton shapeButtonAt12 = (ShapeButton) bindings[12];
    TextView textViewAt7 = (TextView) bindings[7];
    TextView textViewAt6 = (TextView) bindings[6];
    // Slots 8 and 10 are cast only to View, so any view type passes there.
    View viewAt8 = (View) bindings[8];
    View viewAt10 = (View) bindings[10];
    ((ShapeConstraintLayout) bindings[0]).setTag(null);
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
      // Stays true from construction until executeBindings runs.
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
