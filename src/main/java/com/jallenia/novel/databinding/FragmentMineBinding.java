/*
 * Holds typed references to the eighteen views of a fragment layout: six containers or images
 * followed by twelve TextViews. A concrete subclass passes every view to the constructor. The base
 * class receives the root and zero observed fields, and each final field is fixed afterwards.
 * Because nothing is bound by expression, every runtime update goes through these fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

/**
 * Binding for the mine fragment layout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * A FrameLayout, so any child added in code takes FrameLayout.LayoutParams.
     */
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final ImageView ivVipTag;
    @NonNull
    public final LinearLayout llMineGold;
    @NonNull
    public final LinearLayout llUser;
    /**
     * A ShapeConstraintLayout, unlike llMineGold and llUser, which are plain LinearLayouts.
     */
    @NonNull
    public final ShapeConstraintLayout llVip;
    /**
     * llAboutUs, llContactUs, llFeedback, llReadRecord and llSetting are TextViews, so none of
     * them can hold child views.
     */
    @NonNull
    public final TextView llAboutUs;
    @NonNull
    public final TextView llContactUs;
    @NonNull
    public final TextView tvCurrentGold;
    @NonNull
    public final TextView llFeedback;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvNotLogin;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView llReadRecord;
    @NonNull
    public final TextView tvReadTime;
    @NonNull
    public final TextView llSetting;
    @NonNull
    public final TextView tvTodayGold;
    @NonNull
    public final TextView tvVipExpireTime;

    /**
     * The twelve TextView parameters mix ll and tv names and are matched by position only, so
     * swapping any two compiles but points fields at the wrong views.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root,
            FrameLayout flAd,
            ImageFilterView ivAvatar,
            ImageView ivVipTag,
            LinearLayout llMineGold,
            LinearLayout llUser,
            ShapeConstraintLayout llVip,
            TextView llAboutUs,
            TextView llContactUs,
            TextView tvCurrentGold,
            TextView llFeedback,
            TextView tvNickname,
            TextView tvNotLogin,
            TextView tvOpenVip,
            TextView llReadRecord,
            TextView tvReadTime,
            TextView llSetting,
            TextView tvTodayGold,
            TextView tvVipExpireTime) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // Each final field gets its single value here, unchecked for null.
        this.flAd = flAd;
        this.ivAvatar = ivAvatar;
        this.ivVipTag = ivVipTag;
        this.llMineGold = llMineGold;
        this.llUser = llUser;
        this.llVip = llVip;
        this.llAboutUs = llAboutUs;
        this.llContactUs = llContactUs;
        this.tvCurrentGold = tvCurrentGold;
        this.llFeedback = llFeedback;
        this.tvNickname = tvNickname;
        this.tvNotLogin = tvNotLogin;
        this.tvOpenVip = tvOpenVip;
        this.llReadRecord = llReadRecord;
        this.tvReadTime = tvReadTime;
        this.llSetting = llSetting;
        this.tvTodayGold = tvTodayGold;
        this.tvVipExpireTime = tvVipExpireTime;
    }
}
