/*
 * Holds four view references (a back image, a title text, a sliding tab strip and a view pager),
 * each assigned once in the constructor. ActivityReadHistoryBindingImpl calls that constructor
 * with slots 5, 3, 4 and 6 of its bindings array. The 0 passed to the superclass means there are
 * no observed fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenia.novel.view.weight.slidingtab.SlidingTabLayout;

public abstract class ActivityReadHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SlidingTabLayout slidingTabLayout;
    @NonNull
    public final ViewPager viewPager;
    public ActivityReadHistoryBinding(Object _bindingComponent, View _root, SlidingTabLayout slidingTabLayout,
                                         ImageView backImage, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.slidingTabLayout = slidingTabLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
