/*
 * Keeps typed references to the sixteen views of a fragment layout, so its code can reach them
 * directly. A concrete subclass passes every view to the constructor. The base class gets the root
 * and a count of zero observed fields, and each final field is then set once. Nothing is bound by
 * expression, so refresh state, list content and text all change only through these fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the book-shelf fragment layout.
 */
public abstract class FragmentBookShelfBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRecommend;
    @NonNull
    public final ImageView readTimeHint;
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final ShapeRelativeLayout loginTip;
    @NonNull
    public final RelativeLayout recommendLayout;
    /**
     * A SmartRefreshLayout; no refresh listener is attached and no refresh is ended in this class.
     */
    @NonNull
    public final SmartRefreshLayout shelfLayout;
    /**
     * Shows no rows until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final RecyclerView rvShelf;
    @NonNull
    public final ShapeTextView stvCallLogin;
    @NonNull
    public final TextView tvBookBrief;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvReadHistory;
    @NonNull
    public final TextView tvReadTime;
    @NonNull
    public final TextView tvSearch;
    /**
     * Typed as ImageView, unlike tvSignText, so setText is not available on it.
     */
    @NonNull
    public final ImageView tvSign;
    @NonNull
    public final TextView tvSignText;

    /**
     * Parameters map by position. Swapping two of the seven TextViews compiles silently. Moving
     * the ImageView tvSign into a TextView slot fails to compile, because the types no longer
     * match.
     */
    public FragmentBookShelfBinding(Object _bindingComponent, View _root,
            ConstraintLayout clRecommend,
            ImageView readTimeHint,
            ImageView ivBookCover,
            ShapeRelativeLayout loginTip,
            RelativeLayout recommendLayout,
            SmartRefreshLayout shelfLayout,
            RecyclerView rvShelf,
            ShapeTextView stvCallLogin,
            TextView tvBookBrief,
            TextView tvBookName,
            TextView tvMore,
            TextView tvReadHistory,
            TextView tvReadTime,
            TextView tvSearch,
            ImageView tvSign,
            TextView tvSignText) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // Each final field receives its one value here without a null check.
        this.clRecommend = clRecommend;
        this.readTimeHint = readTimeHint;
        this.ivBookCover = ivBookCover;
        this.loginTip = loginTip;
        this.recommendLayout = recommendLayout;
        this.shelfLayout = shelfLayout;
        this.rvShelf = rvShelf;
        this.stvCallLogin = stvCallLogin;
        this.tvBookBrief = tvBookBrief;
        this.tvBookName = tvBookName;
        this.tvMore = tvMore;
        this.tvReadHistory = tvReadHistory;
        this.tvReadTime = tvReadTime;
        this.tvSearch = tvSearch;
        this.tvSign = tvSign;
        this.tvSignText = tvSignText;
    }
}
