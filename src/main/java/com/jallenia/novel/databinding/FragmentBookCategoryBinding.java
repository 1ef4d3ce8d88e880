/*
 * Base binding exposing a SlidingTabLayout, an ImageView and a ViewPager from one layout, each
 * assigned once in the constructor.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenia.novel.view.weight.slidingtab.SlidingTabLayout;

public abstract class FragmentBookCategoryBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ViewPager viewPager;

    public FragmentBookCategoryBinding(Object _bindingComponent, View _root, SlidingTabLayout tabLayout, ImageView icon, ViewPager viewPager) {
        // The 0 declares no observed local fields, so these view references are all the binding
        // tracks.
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.icon = icon;
        this.viewPager = viewPager;
    }

}
