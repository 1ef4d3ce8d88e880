package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the message text view of this layout.
 */
public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;

    public static final int NO_VALUE = 0;
    public DialogRewardVideoTipBinding(Object _bindingComponent, View _root, TextView message) {
        // The 0 tells the base class there are no observable fields to watch.
        super(_bindingComponent, _root, 0);
        this.message = message;
    }

}
