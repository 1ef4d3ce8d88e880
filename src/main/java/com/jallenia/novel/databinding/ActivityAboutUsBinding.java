/*
 * Abstract binding base for a layout, holding four non-null view references in final fields: two
 * LinearLayouts, a TextView and a plain View. A subclass finds the views and passes them up
 * through the constructor, which stores each one once.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final View firstView;
    /**
     * Takes firstView before firstTextView, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root,
                                  LinearLayout firstLinearLayout,
                                  LinearLayout secondLinearLayout,
                                  View firstView,
                                  TextView firstTextView) {
        // The 0 tells ViewDataBinding that no observable local fields are watched.
        super(_bindingComponent, _root, 0);
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstView = firstView;
        this.firstTextView = firstTextView;
    }
}
