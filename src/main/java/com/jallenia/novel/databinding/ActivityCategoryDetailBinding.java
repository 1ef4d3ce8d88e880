/*
 * Abstract binding base that holds ten non-null views in final fields: a BlobsFlowLayout, an
 * ImageView, a plain View, a SmartRefreshLayout, a ConsecutiveScrollerLayout, three RecyclerViews
 * and two TextViews. The constructor passes the binding component and root up to ViewDataBinding
 * and stores each view once, so the references never change after construction.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.novel.view.weight.flow.BlobsFlowLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCategoryDetailBinding extends ViewDataBinding {

    @NonNull
    public final BlobsFlowLayout blobsFlowLayout;
    @NonNull
    public final ConsecutiveScrollerLayout consecutiveScrollerLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * The three RecyclerView fields share one type and differ only in the constructor position
     * that fills them.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RecyclerView thirdRecyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final View firstView;
    /**
     * The argument order differs from the field order: imageView, firstView and smartRefreshLayout
     * come before consecutiveScrollerLayout. The RecyclerViews are told apart only by position, so
     * a subclass that swaps two of them compiles but binds the wrong lists.
     */
    public ActivityCategoryDetailBinding(Object _bindingComponent, View _root,
                                         BlobsFlowLayout blobsFlowLayout,
                                         ImageView imageView,
                                         View firstView,
                                         SmartRefreshLayout smartRefreshLayout,
                                         ConsecutiveScrollerLayout consecutiveScrollerLayout,
                                         RecyclerView firstRecyclerView,
                                         RecyclerView secondRecyclerView,
                                         RecyclerView thirdRecyclerView,
                                         TextView firstTextView,
                                         TextView secondTextView) {
        // A count of 0 means no observable local fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.blobsFlowLayout = blobsFlowLayout;
        this.imageView = imageView;
        this.firstView = firstView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.consecutiveScrollerLayout = consecutiveScrollerLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
