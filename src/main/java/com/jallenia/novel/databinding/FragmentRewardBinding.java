/*
 * Holds typed references to forty-one views of a layout, in fields named a through z and then A
 * through O, following the constructor's parameter order. A concrete subclass passes the root and
 * every view. The base class is told there are zero observed fields, and each final field is then
 * set once. Java names are case-sensitive, so c and C are separate fields of different types:
 * ImageView and TextView.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

/**
 * Binding for the reward fragment layout.
 * Fields keep the short names that the screen's code reads them by.
 */
public abstract class FragmentRewardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final LinearLayoutCompat g;
    @NonNull
    public final LinearLayoutCompat h;
    @NonNull
    public final LinearLayoutCompat i;
    @NonNull
    public final LinearLayoutCompat j;
    @NonNull
    public final LinearLayoutCompat k;
    @NonNull
    public final LinearLayoutCompat l;
    /**
     * m and q through w are eight plain View fields, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View m;
    /**
     * n is the one ProgressBar field; nothing in this class sets its progress or maximum.
     */
    @NonNull
    public final ProgressBar n;
    /**
     * o and p are both RecyclerViews, and each needs its own layout manager and adapter before it
     * shows rows.
     */
    @NonNull
    public final RecyclerView o;
    @NonNull
    public final RecyclerView p;
    @NonNull
    public final View q;
    @NonNull
    public final View r;
    @NonNull
    public final View s;
    @NonNull
    public final View t;
    @NonNull
    public final View u;
    @NonNull
    public final View v;
    @NonNull
    public final View w;
    @NonNull
    public final ShapeTextView x;
    @NonNull
    public final TextView y;
    @NonNull
    public final TextView z;
    /**
     * A through G are fields, not constants, despite the capitals, and each is assigned once like
     * the lower-case ones.
     */
    @NonNull
    public final TextView A;
    @NonNull
    public final TextView B;
    @NonNull
    public final TextView C;
    @NonNull
    public final TextView D;
    @NonNull
    public final TextView E;
    @NonNull
    public final TextView F;
    @NonNull
    public final TextView G;
    @NonNull
    public final ShapeTextView H;
    @NonNull
    public final ShapeTextView I;
    @NonNull
    public final ShapeTextView J;
    @NonNull
    public final ShapeTextView K;
    @NonNull
    public final ShapeTextView L;
    @NonNull
    public final ShapeTextView M;
    @NonNull
    public final TextView N;
    @NonNull
    public final ShapeTextView O;

    /**
     * Parameters bind by position: after _root come a through z, then A through O. Within each run
     * of one type (six ImageViews, six LinearLayoutCompats, seven Views, nine TextViews, six
     * ShapeTextViews), a misordered argument compiles but points a field at the wrong view.
     */
    public FragmentRewardBinding(Object _bindingComponent, View _root,
            ImageView a,
            ImageView b,
            ImageView c,
            ImageView d,
            ImageView e,
            ImageView f,
            LinearLayoutCompat g,
            LinearLayoutCompat h,
            LinearLayoutCompat i,
            LinearLayoutCompat j,
            LinearLayoutCompat k,
            LinearLayoutCompat l,
            View m,
            ProgressBar n,
            RecyclerView o,
            RecyclerView p,
            View q,
            View r,
            View s,
            View t,
            View u,
            View v,
            View w,
            ShapeTextView x,
            TextView y,
            TextView z,
            TextView A,
            TextView B,
            TextView C,
            TextView D,
            TextView E,
            TextView F,
            TextView G,
            ShapeTextView H,
            ShapeTextView I,
            ShapeTextView J,
            ShapeTextView K,
            ShapeTextView L,
            ShapeTextView M,
            TextView N,
            ShapeTextView O) {
        // Zero observable local fields: nothing is bound by expression.
        super(_bindingComponent, _root, 0);
        // These are forty-one single assignments of final fields with no null check, so the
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
        this.z = z;
        // The assignments continue into the upper-case names after z, keeping the parameter order.
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
    }
}
