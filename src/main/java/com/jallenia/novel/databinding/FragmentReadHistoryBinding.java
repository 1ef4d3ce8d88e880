/*
 * Holds seven view references as final fields that are assigned once in the constructor from
 * values a subclass supplies. These are one RelativeLayout, one LinearLayout, one RecyclerView,
 * one ShapeTextView and three TextViews. No binding logic runs here, and all dirty tracking and
 * rebinding is left to the subclass.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentReadHistoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.allen.library.shape.ShapeTextView shapeTextView;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;

    /**
     * Parameter order defines which argument becomes which field. FragmentReadHistoryBindingImpl
     * passes its slots in this exact order, so adding or reordering a parameter means changing
     * that call to match.
     */
    public FragmentReadHistoryBinding(Object _bindingComponent, View _root
        , android.widget.RelativeLayout relativeLayout
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.allen.library.shape.ShapeTextView shapeTextView
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
    ) {
        // A local field count of 0 means no observable fields are registered. That is why the
        // subclass's onFieldChange has no cases.
        super(_bindingComponent, _root, 0);
        // Values are stored as passed. The @NonNull annotations depend on the caller supplying a
        // view for every argument.
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

}
