/*
 * Holds two views, a plain view and a ShapeButton, in final fields set once by the constructor;
 * the 0 passed to the superclass declares no observable fields to watch.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeButton logoutButton;
    @NonNull
    public final View topView;

    public ActivityLogoutBinding(Object obj, View view, View topView, ShapeButton logoutButton) {
        super(obj, view, 0);
        this.topView = topView;
        this.logoutButton = logoutButton;
    }
}
