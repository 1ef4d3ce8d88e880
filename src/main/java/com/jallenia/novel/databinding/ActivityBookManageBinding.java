/*
 * Holds the views of the book-manage layout in final fields that the constructor fills once.
 * ViewDataBinding supplies the root view and the binding lifecycle.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Binding for the book-manage activity layout.
 * Fields keep the short names that the screen's code reads them by.
 */
public abstract class ActivityBookManageBinding extends ViewDataBinding {

    @NonNull
    public final ShapeRelativeLayout a;
    @NonNull
    public final RecyclerView b;
    @NonNull
    public final ShapeTextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;

    /**
     * The arguments arrive in field order a to i. Since six of them share the TextView type, a
     * reordered call still compiles but gives the fields the wrong views.
     */
    public ActivityBookManageBinding(Object _bindingComponent, View _root,
            ShapeRelativeLayout a,
            RecyclerView b,
            ShapeTextView c,
            TextView d,
            TextView e,
            TextView f,
            TextView g,
            TextView h,
            TextView i) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
