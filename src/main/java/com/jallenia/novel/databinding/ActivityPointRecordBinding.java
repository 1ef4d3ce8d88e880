/*
 * Holds a RecyclerView and a plain view from one layout as final fields set once by a subclass
 * constructor; passing 0 to the superclass declares no observable fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPointRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View topView;

    public ActivityPointRecordBinding(Object obj, View view, RecyclerView recyclerView, View topView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.topView = topView;
    }
}
