/*
 * Base binding exposing one RecyclerView from its layout, assigned once in the constructor.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryManageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentHistoryManageBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // The 0 declares no observed local fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
