/*
 * Keeps typed references to the ten views of a layout, so screen code reaches them directly. A
 * concrete subclass passes every view to the constructor. The constructor hands the root and a
 * zero observed-field count to the base class and then fixes each final field. No expression is
 * bound, so all runtime changes go through these fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeRelativeLayout;

/**
 * Binding for the group-manager activity layout.
 */
public abstract class ActivityGroupManagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout editBar;
    @NonNull
    public final ShapeRelativeLayout bottomBar;
    /**
     * Shows nothing until a layout manager and an adapter are set on it, and this class sets
     * neither.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvGroupMore;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvMoveGroup;
    @NonNull
    public final TextView tvSelectAll;

    /**
     * Six TextView parameters sit side by side and are matched by position alone, so swapping two
     * still compiles but silently binds the wrong views.
     */
    public ActivityGroupManagerBinding(Object _bindingComponent, View _root,
            ImageView ivBack,
            RelativeLayout editBar,
            ShapeRelativeLayout bottomBar,
            RecyclerView recyclerView,
            TextView tvDelete,
            TextView tvExit,
            TextView tvGroupMore,
            TextView tvGroupName,
            TextView tvMoveGroup,
            TextView tvSelectAll) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // These are the only assignments of the final fields, and none is checked for null.
        this.ivBack = ivBack;
        this.editBar = editBar;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
        this.tvExit = tvExit;
        this.tvGroupMore = tvGroupMore;
        this.tvGroupName = tvGroupName;
        this.tvMoveGroup = tvMoveGroup;
        this.tvSelectAll = tvSelectAll;
    }
}
