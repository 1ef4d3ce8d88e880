/*
 * Holds typed references to the eight views of a layout, so screen code need not look them up. A
 * concrete subclass passes each view to the constructor. The constructor gives the root and a zero
 * observed-field count to the base class and then fixes every final field.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;

/**
 * Binding for the read-prefer activity layout.
 */
public abstract class ActivityReadPreferBinding extends ViewDataBinding {

    @NonNull
    public final ShapeButton btnSaveSetting;
    /**
     * ll2, ll3, llFemale and llMale are all ImageViews, so none of them can hold child views.
     */
    @NonNull
    public final ImageView ll2;
    @NonNull
    public final ImageView ll3;
    @NonNull
    public final ImageView llFemale;
    @NonNull
    public final ImageView llMale;
    /**
     * A plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvMale;

    /**
     * Four ImageView parameters in a row are matched to fields by order only, so swapping two
     * compiles without error.
     */
    public ActivityReadPreferBinding(Object _bindingComponent, View _root,
            ShapeButton btnSaveSetting,
            ImageView ll2,
            ImageView ll3,
            ImageView llFemale,
            ImageView llMale,
            View topView,
            TextView tvFemale,
            TextView tvMale) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // Each final field is set exactly once here, unchecked for null.
        this.btnSaveSetting = btnSaveSetting;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llFemale = llFemale;
        this.llMale = llMale;
        this.topView = topView;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
    }
}
