package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the reward-goods list item layout.
 */
public abstract class ItemRewardGoodsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDecrease;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final ImageView ivIncrease;
    @NonNull
    public final RelativeLayout selectedMask;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView selectedPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;

    public ItemRewardGoodsBinding(Object _bindingComponent, View _root,
            ImageView ivDecrease,
            ImageView ivGoods,
            ImageView ivIncrease,
            RelativeLayout selectedMask,
            TextView tvQuantity,
            TextView selectedPriceText,
            TextView nameText,
            TextView priceText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.ivDecrease = ivDecrease;
        this.ivGoods = ivGoods;
        this.ivIncrease = ivIncrease;
        this.selectedMask = selectedMask;
        this.tvQuantity = tvQuantity;
        this.selectedPriceText = selectedPriceText;
        this.nameText = nameText;
        this.priceText = priceText;
    }
}
