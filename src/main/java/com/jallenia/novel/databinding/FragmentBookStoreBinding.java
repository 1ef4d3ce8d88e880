/*
 * Holds typed references to the ten views of a fragment layout, including a tab strip of the app's
 * own RecyclerTabLayout type and a ViewPager. A concrete subclass supplies every view through the
 * constructor. The base class is given the root and zero observed fields, and the final fields are
 * then fixed for the binding's life.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.novel.view.weight.RecyclerTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the book-store fragment layout.
 */
public abstract class FragmentBookStoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDismissTip;
    @NonNull
    public final ShapeRelativeLayout layoutReadTip;
    @NonNull
    public final RoundedImageView rivBookCover;
    /**
     * No link between this tab strip and vpBookPage is made in this class.
     */
    @NonNull
    public final RecyclerTabLayout smartTabs;
    @NonNull
    public final ShapeTextView stvContinue;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvReadChapter;
    @NonNull
    public final TextView tvSearchInput;
    @NonNull
    public final TextView tvSign;
    /**
     * Shows no pages until an adapter is set on it.
     */
    @NonNull
    public final ViewPager vpBookPage;

    /**
     * The four TextView parameters are matched by position only, so swapping two compiles but
     * misroutes the fields.
     */
    public FragmentBookStoreBinding(Object _bindingComponent, View _root,
            ImageView ivDismissTip,
            ShapeRelativeLayout layoutReadTip,
            RoundedImageView rivBookCover,
            RecyclerTabLayout smartTabs,
            ShapeTextView stvContinue,
            TextView tvBookName,
            TextView tvReadChapter,
            TextView tvSearchInput,
            TextView tvSign,
            ViewPager vpBookPage) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // These are single assignments to final fields with no null check.
        this.ivDismissTip = ivDismissTip;
        this.layoutReadTip = layoutReadTip;
        this.rivBookCover = rivBookCover;
        this.smartTabs = smartTabs;
        this.stvContinue = stvContinue;
        this.tvBookName = tvBookName;
        this.tvReadChapter = tvReadChapter;
        this.tvSearchInput = tvSearchInput;
        this.tvSign = tvSign;
        this.vpBookPage = vpBookPage;
    }
}
