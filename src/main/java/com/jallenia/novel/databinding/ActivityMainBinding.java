/*
 * Exposes a BottomNavigationView and a ViewPager2 from one layout as final fields, filled once by
 * a subclass constructor; passing 0 as the field count declares no observable fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(Object obj, View view, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
        super(obj, view, 0);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
