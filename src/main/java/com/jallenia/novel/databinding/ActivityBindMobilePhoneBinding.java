/*
 * Abstract binding base holding five non-null views in final fields: two EditTexts, a TextView, a
 * ShapeButton and a plain View. The constructor hands the component and root to ViewDataBinding
 * and stores each view once.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

public abstract class ActivityBindMobilePhoneBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ShapeButton shapeButton;
    @NonNull
    public final View firstView;
    /**
     * The order is both EditTexts, then shapeButton, firstView and firstTextView, which differs
     * from the field order, so callers must follow this parameter list.
     */
    public ActivityBindMobilePhoneBinding(Object _bindingComponent, View _root,
                                          EditText firstEditText,
                                          EditText secondEditText,
                                          ShapeButton shapeButton,
                                          View firstView,
                                          TextView firstTextView) {
        // No observable local fields are tracked, so the count is 0.
        super(_bindingComponent, _root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.shapeButton = shapeButton;
        this.firstView = firstView;
        this.firstTextView = firstTextView;
    }
}
