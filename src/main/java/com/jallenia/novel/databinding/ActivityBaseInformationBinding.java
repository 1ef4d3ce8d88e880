/*
 * Abstract binding base holding five non-null views in final fields: a ShapeButton, a plain View
 * and three TextViews. Its one constructor forwards the binding component and root to
 * ViewDataBinding and stores each view, so a subclass must supply all five.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityBaseInformationBinding extends ViewDataBinding {

    @NonNull
    public final ShapeButton shapeButton;
    @NonNull
    public final View firstView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    /**
     * Arguments follow the field order, with the three TextViews last in first, second, third
     * sequence.
     */
    public ActivityBaseInformationBinding(Object _bindingComponent, View _root,
                                          ShapeButton shapeButton,
                                          View firstView,
                                          TextView firstTextView,
                                          TextView secondTextView,
                                          TextView thirdTextView) {
        // Zero observable local fields are registered with the parent class.
        super(_bindingComponent, _root, 0);
        this.shapeButton = shapeButton;
        this.firstView = firstView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
