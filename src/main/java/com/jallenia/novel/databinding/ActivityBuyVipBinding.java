/*
 * Holds direct, typed references to the eighteen views of a layout, so screen code can reach each
 * one without a lookup. A concrete subclass calls the constructor once with every view. The base
 * class receives the root view and a count of zero observed fields, and each final field is then
 * fixed for the binding's lifetime. No expression is bound, so any change made at runtime goes
 * through these fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * Binding for the buy-vip activity layout.
 */
public abstract class ActivityBuyVipBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOpenVip;
    /**
     * A FrameLayout rather than a RelativeLayout, so any child added in code takes
     * FrameLayout.LayoutParams.
     */
    @NonNull
    public final FrameLayout rlVip;
    @NonNull
    public final GridLayout glPre;
    @NonNull
    public final ImageFilterView ivActivity;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final ShapeLinearLayout llSync;
    /**
     * Neither this RecyclerView nor rvVipCombo shows rows until a layout manager and an adapter
     * are set on it, and this class sets neither.
     */
    @NonNull
    public final RecyclerView rvPayWay;
    @NonNull
    public final RecyclerView rvVipCombo;
    @NonNull
    public final LinearLayoutCompat llAgreement;
    /**
     * Held as a plain View, so reaching the views inside it needs findViewById or a cast.
     */
    @NonNull
    public final View includeTitle;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvSyncTip;
    /**
     * An AppCompatTextView, which is a TextView subclass, so every TextView call also works on it.
     */
    @NonNull
    public final AppCompatTextView tvVipIntro;
    @NonNull
    public final TextView tvVipStatus;

    /**
     * Arguments reach fields by position alone. The seven TextView parameters, the two
     * ImageFilterViews and the two RecyclerViews can each be swapped within their type and still
     * compile, which would silently point fields at the wrong views.
     */
    public ActivityBuyVipBinding(Object _bindingComponent, View _root,
            TextView tvOpenVip,
            FrameLayout rlVip,
            GridLayout glPre,
            ImageFilterView ivActivity,
            ImageFilterView ivAvatar,
            ImageView ivAgree,
            ShapeLinearLayout llSync,
            RecyclerView rvPayWay,
            RecyclerView rvVipCombo,
            LinearLayoutCompat llAgreement,
            View includeTitle,
            TextView tvAgreement,
            TextView tvHelp,
            TextView tvNickname,
            TextView tvOriginalPrice,
            TextView tvSyncTip,
            AppCompatTextView tvVipIntro,
            TextView tvVipStatus) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // Each final field gets its single assignment here with no null check, so the @NonNull
        // promise rests on what the subclass passes.
        this.tvOpenVip = tvOpenVip;
        this.rlVip = rlVip;
        this.glPre = glPre;
        this.ivActivity = ivActivity;
        this.ivAvatar = ivAvatar;
        this.ivAgree = ivAgree;
        this.llSync = llSync;
        this.rvPayWay = rvPayWay;
        this.rvVipCombo = rvVipCombo;
        this.llAgreement = llAgreement;
        this.includeTitle = includeTitle;
        this.tvAgreement = tvAgreement;
        this.tvHelp = tvHelp;
        this.tvNickname = tvNickname;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvSyncTip = tvSyncTip;
        this.tvVipIntro = tvVipIntro;
        this.tvVipStatus = tvVipStatus;
    }
}
