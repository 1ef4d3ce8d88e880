/*
 * Holds typed references to the nine views of a layout: one ShapeTextView, one RecyclerView, one
 * plain View and six TextViews. A concrete subclass supplies each view through the constructor.
 * The base class gets the root and a count of zero observed fields, and the final fields then stay
 * fixed for the binding's life.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

/**
 * Binding for the mine-gold activity layout.
 */
public abstract class ActivityMineGoldBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView rechargeButton;
    /**
     * Stays empty until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final RecyclerView vipList;
    /**
     * Typed as plain View, so any view-specific call on it needs a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final TextView currentPointText;
    @NonNull
    public final TextView discountPriceText;
    @NonNull
    public final TextView infoButton;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView todayPointsText;
    @NonNull
    public final TextView totalPointsText;

    /**
     * The six TextView parameters that follow topView are placed by position only, so their order
     * must match the subclass's call or labels land in the wrong fields.
     */
    public ActivityMineGoldBinding(Object _bindingComponent, View _root,
            ShapeTextView rechargeButton,
            RecyclerView vipList,
            View topView,
            TextView currentPointText,
            TextView discountPriceText,
            TextView infoButton,
            TextView originalPriceText,
            TextView todayPointsText,
            TextView totalPointsText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // This is the one assignment of each final field, with no null check.
        this.rechargeButton = rechargeButton;
        this.vipList = vipList;
        this.topView = topView;
        this.currentPointText = currentPointText;
        this.discountPriceText = discountPriceText;
        this.infoButton = infoButton;
        this.originalPriceText = originalPriceText;
        this.todayPointsText = todayPointsText;
        this.totalPointsText = totalPointsText;
    }
}
