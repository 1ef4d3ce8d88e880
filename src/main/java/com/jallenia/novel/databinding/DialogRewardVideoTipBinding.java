/*
 * Base binding for a dialog layout holding one message TextView, with a static inflate that builds
 * the binding from the layout resource.
 */
package com.jallenia.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.novel.R;

public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;

    public static final int NO_VALUE = 0;
    public DialogRewardVideoTipBinding(Object _bindingComponent, View _root, TextView message) {
        super(_bindingComponent, _root, 0);
        this.message = message;
    }

    @NonNull
    public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.dialog_reward_video_tip, attaching it to root only
        // when attachToRoot is true. It returns the binding the library maps to that layout, built
        // with the default DataBindingComponent.
        return ViewDataBinding.<DialogRewardVideoTipBinding>inflateInternal(inflater,
                R.layout.dialog_reward_video_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
