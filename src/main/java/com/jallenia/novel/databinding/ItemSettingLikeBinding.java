/*
 * Declares the two TextView fields of a setting row. It passes a local field count of zero to
 * ViewDataBinding, so no observable fields are tracked for this layout.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingLikeBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    public ItemSettingLikeBinding(Object _bindingComponent, View _root, TextView leftText
        , TextView rightText) {
        super(_bindingComponent, _root, 0);
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
