/*
 * Holds typed references to twenty-five views of a layout, in fields named by single letters that
 * follow the constructor's parameter order. A concrete subclass passes the root and every view.
 * The base class is told there are zero observed fields, and each final field is then set once.
 * The pairing of letter and view is fixed entirely by the order of the subclass's arguments, so
 * reordering parameters changes what every later letter refers to.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Binding for the novel-detail activity layout.
 * Fields keep the short names that the screen's code reads them by.
 */
public abstract class ActivityNovelDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageFilterView b;
    @NonNull
    public final ShapeLinearLayout c;
    @NonNull
    public final ShapeLinearLayout d;
    @NonNull
    public final LinearLayoutCompat e;
    @NonNull
    public final LinearLayoutCompat f;
    @NonNull
    public final LinearLayout g;
    /**
     * h is the one RecyclerView field, and it needs a layout manager and an adapter before it can
     * show rows.
     */
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final ShapeTextView i;
    @NonNull
    public final NestedScrollView j;
    /**
     * k through y are fifteen consecutive TextView fields, so a mix-up among them passes type
     * checking.
     */
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView y;

    /**
     * Binding is purely positional: the parameter after _root goes to a, the next to b, and so on
     * through y. Inserting a parameter near the front would shift the meaning of every letter
     * after it. The compiler catches such a shift only where the types change, for example between
     * h (RecyclerView) and i (ShapeTextView), and not inside the k to y run.
     */
    public ActivityNovelDetailBinding(Object _bindingComponent, View _root,
            ImageView a,
            ImageFilterView b,
            ShapeLinearLayout c,
            ShapeLinearLayout d,
            LinearLayoutCompat e,
            LinearLayoutCompat f,
            LinearLayout g,
            RecyclerView h,
            ShapeTextView i,
            NestedScrollView j,
            TextView k,
            TextView l,
            TextView m,
            TextView n,
            TextView o,
            TextView p,
            TextView q,
            TextView r,
            TextView s,
            TextView t,
            TextView u,
            TextView v,
            TextView w,
            TextView x,
            TextView y) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // There are twenty-five single assignments of final fields with no null check, so the
        // @NonNull marks depend on the subclass's arguments.
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
