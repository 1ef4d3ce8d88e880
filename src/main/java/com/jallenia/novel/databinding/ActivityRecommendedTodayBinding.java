/*
 * Exposes a RecyclerView and a plain View from one layout as final fields set once by the
 * constructor. The constructor takes recommendList before bottomDivider, and declares zero
 * observed fields to the superclass.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecommendedTodayBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RecyclerView recommendList;
    public ActivityRecommendedTodayBinding(Object _bindingComponent, View _root, RecyclerView recommendList,
                                              View bottomDivider) {
        super(_bindingComponent, _root, 0);
        this.recommendList = recommendList;
        this.bottomDivider = bottomDivider;
    }
}
