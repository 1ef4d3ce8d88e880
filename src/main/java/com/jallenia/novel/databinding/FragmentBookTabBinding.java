/*
 * Base binding exposing a SmartRefreshLayout and a RecyclerView from one layout as final fields
 * set by the constructor.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBookTabBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBookTabBinding(Object _bindingComponent, View _root, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding there are no observed local fields to listen to.
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
