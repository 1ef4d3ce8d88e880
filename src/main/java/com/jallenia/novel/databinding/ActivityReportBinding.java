/*
 * Holds typed references to the twelve views of a layout: one EditText, one plain View, nine
 * TextViews and one ShapeTextView. A concrete subclass passes every view to the constructor. The
 * base class receives the root and zero observed fields, after which each final field is fixed.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Binding for the report activity layout.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {

    /**
     * The one field typed as EditText, so getText() here returns an Editable that tracks what is
     * typed.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final View topView;
    @NonNull
    public final TextView chooseNovelLayout;
    @NonNull
    public final TextView novelClassificationLabel;
    @NonNull
    public final TextView novelKindLabel;
    @NonNull
    public final TextView novelStartLabel;
    @NonNull
    public final TextView novelTitleLabel;
    /**
     * Typed as TextView, as is userNickNameEdt, so calls to EditText-only methods need a cast even
     * if the inflated view is an EditText.
     */
    @NonNull
    public final TextView phoneNumberEdt;
    @NonNull
    public final TextView selectReportReasonLabel;
    @NonNull
    public final TextView userNickNameEdt;
    /**
     * A plain TextView, so any text shown here must be set through this field, since nothing is
     * bound.
     */
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final ShapeTextView btnCommit;

    /**
     * Nine TextView parameters run consecutively and are matched by position only, so reordering
     * two compiles but swaps what the fields point at.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root,
            EditText etContent,
            View topView,
            TextView chooseNovelLayout,
            TextView novelClassificationLabel,
            TextView novelKindLabel,
            TextView novelStartLabel,
            TextView novelTitleLabel,
            TextView phoneNumberEdt,
            TextView selectReportReasonLabel,
            TextView userNickNameEdt,
            TextView tvCount,
            ShapeTextView btnCommit) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // These are single assignments of final fields with no null check.
        this.etContent = etContent;
        this.topView = topView;
        this.chooseNovelLayout = chooseNovelLayout;
        this.novelClassificationLabel = novelClassificationLabel;
        this.novelKindLabel = novelKindLabel;
        this.novelStartLabel = novelStartLabel;
        this.novelTitleLabel = novelTitleLabel;
        this.phoneNumberEdt = phoneNumberEdt;
        this.selectReportReasonLabel = selectReportReasonLabel;
        this.userNickNameEdt = userNickNameEdt;
        this.tvCount = tvCount;
        this.btnCommit = btnCommit;
    }
}
