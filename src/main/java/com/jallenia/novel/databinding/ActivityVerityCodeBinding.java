/*
 * Holds four views, a SplitEditTextView, a divider View and two TextViews, all final, non-null and
 * set once by the constructor.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.al.open.SplitEditTextView;

public abstract class ActivityVerityCodeBinding extends ViewDataBinding {

    @NonNull
    public final SplitEditTextView codeInput;
    @NonNull
    public final View codeDivider;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final TextView submitText;

    /**
     * sendCodeText and submitText share a type, so their order here must match the subclass's
     * call.
     */
    public ActivityVerityCodeBinding(Object _bindingComponent, View _root, SplitEditTextView codeInput, View codeDivider, TextView sendCodeText, TextView submitText) {
        super(_bindingComponent, _root, 0);
        this.codeInput = codeInput;
        this.codeDivider = codeDivider;
        this.sendCodeText = sendCodeText;
        this.submitText = submitText;
    }

}
