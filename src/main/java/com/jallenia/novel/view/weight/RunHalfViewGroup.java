/*
 * Draws a turning ring of colored light behind the children of a LinearLayout. A looping
 * ValueAnimator picks a frame index and invalidates the view. dispatchDraw then turns that frame's
 * color array into a SweepGradient and paints a circle larger than the view before the children
 * draw on top. The animator starts as soon as the view is constructed. It is cancelled and dropped
 * on detach, and rebuilt on the next attach. Layout records the view size that the gradient center
 * and the circle radius depend on.
 */
package com.jallenia.novel.view.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class RunHalfViewGroup extends LinearLayout {

    /**
     * Created and started in initialize; set to null on detach, which is how onAttachedToWindow
     * knows to rebuild it.
     */
    public ValueAnimator animator;
    public int animValue;//控制动画变化的数字
    public Paint paint;
    public SweepGradient gradient;
    /**
     * Width and height from the latest layout pass. Both stay 0 until the first onLayout, so
     * earlier draws center the gradient at the origin and use a radius of 100.
     */
    public int viewHeight = 0;
    public int viewWidth = 0;
    /**
     * Copied from the animator value; dispatchDraw reduces it modulo 20 before indexing frames.
     */
    public int frameIndex = 0;
    /**
     * Circle center inside the padding. 0 means not yet computed, so dispatchDraw fills it on the
     * first draw and keeps that value for later draws.
     */
    public int centerX = 0;
    public int centerY = 0;

    /**
     * Opaque color for the lit parts of the ring.
     */
    private int one_a = Color.argb(255, 244, 79, 49);
    /**
     * Color value 0, which is fully transparent, for the unlit parts of the ring.
     */
    private int one_r = 0;

    /**
     * Each frame is a list of colors spread evenly around the sweep. Most entries are transparent,
     * with runs of three opaque entries that move one slot later in each following frame, wrapping
     * past the end. Playing the frames in order makes the bright arcs turn.
     */
    public final int[] frameOne = { // 圆环1
            one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r,
            one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r
    };
    public final int[] frameTwo = { // 圆环2
            one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r,
            one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r
    };
    public final int[] frameThree = { // 圆环3
            one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r,
            one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r
    };
    public final int[] frameFour = { // 圆环4
            one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r,
            one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r
    };
    public final int[] frameFive = { // 圆环5
            one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r,
            one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a
    };
    public final int[] frameSix = { // 圆环6
            one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a,
            one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a
    };
    public final int[] frameSeven = { // 圆环7
            one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a,
            one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a
    };
    public final int[] frameEight = { // 圆环8
            one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a,
            one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r
    };
    public final int[] frameNine = { // 圆环9
            one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r,
            one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r
    };
    public final int[] frameTen = { // 圆环10
            one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r,
            one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r
    };
    public final int[] frameEleven = { // 圆环11
            one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r,
            one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r
    };
    public final int[] frameTwelve = { // 圆环12
            one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r,
            one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r
    };
    public final int[] frameThirteen = { // 圆环13
            one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r,
            one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r
    };
    public final int[] frameFourteen = { // 圆环14
            one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r,
            one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r
    };
    public final int[] frameFifteen = { // 圆环15
            one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r,
            one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a
    };
    public final int[] frameSixteen = { // 圆环16
            one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a, one_r,
            one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a
    };
    public final int[] frameSeventeen = { // 圆环17
            one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a, one_a,
            one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a
    };
    public final int[] frameEighteen = { // 圆环18
            one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a, one_a,
            one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_r
    };
    public final int[] frameNineteen = { // 圆环19
            one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r, one_a,
            one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r
    };
    public final int[] frameTwenty = { // 圆环20
            one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r, one_r,
            one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r
    };
    public final int[] frameTwentyOne = { // 圆环21
            one_r, one_r, one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r, one_r,
            one_r, one_a, one_a, one_a, one_r, one_r, one_r, one_r, one_r
    };

    /**
     * Frames in play order, filled by initialize; dispatchDraw indexes it with frameIndex % 20.
     */
    public final ArrayList<int[]> frames = new ArrayList<>();

    /**
     * The only constructor, used when inflating from XML; it starts the animation at once, before
     * the view is attached.
     */
    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public final void initialize() {
        // Cleared first so a second call after a detach does not append the frames again.
        frames.clear();
        frames.add(frameOne);
        frames.add(frameTwo);
        frames.add(frameThree);
        frames.add(frameFour);
        frames.add(frameFive);
        frames.add(frameSix);
        frames.add(frameSeven);
        frames.add(frameEight);
        frames.add(frameNine);
        frames.add(frameTen);
        frames.add(frameEleven);
        frames.add(frameTwelve);
        frames.add(frameThirteen);
        frames.add(frameFourteen);
        frames.add(frameFifteen);
        frames.add(frameSixteen);
        frames.add(frameSeventeen);
        frames.add(frameEighteen);
        frames.add(frameNineteen);
        frames.add(frameTwenty);
        frames.add(frameTwentyOne);
        // Animates ints from 0 to 21 over 1.8 s with linear timing, so each value lasts roughly 86
        // ms. Infinite restarts loop the cycle without end.
        animator = ValueAnimator.ofInt(0, 21);
        animator.setDuration(1800L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each tick stores the new value and invalidates, which schedules dispatchDraw to
                // repaint with the matching frame.
                animValue = (int) valueAnimator.getAnimatedValue();
                frameIndex = animValue;
                invalidate();
            }
        });
        animator.start();

        paint = new Paint();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The gradient is rebuilt on every draw from the current frame. frameIndex % 20 maps
        // animator values 20 and 21 to frames 0 and 1. With null positions the colors are spaced
        // evenly around the full turn.
        gradient = new SweepGradient(viewWidth / 2, viewHeight / 2, frames.get(frameIndex % 20), null);

        paint.setShader(gradient);
        paint.setShader(gradient);
        // Center of the content area. For example, width 400 with 20 left and 40 right padding
        // gives 20 + (400 - 60) / 2 = 190.
        if (centerX == 0) {
            int startX = getPaddingLeft();
            centerX = startX + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        }
        if (centerY == 0) {
            int startY = getPaddingTop();
            centerY = startY + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        }
        //画布绘制圆
        int maxRadius = Math.max(viewWidth, viewHeight);
        // Makes the circle reach well past the view's edges. For example, 400 by 300 gives 500,
        // twice the 250 from the middle to a corner.
        int radius = maxRadius + 100;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Children draw after the circle, so they stay on top of it.
        super.dispatchDraw(canvas);

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // animator is null only after a detach, so this restarts the animation when the view comes
        // back and also rebuilds the frame list and paint.
        if (animator == null) {
            initialize();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling stops the update callbacks, so a detached view is no longer invalidated.
            // Nulling marks it for rebuild on reattach.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Stores the new size for the gradient center and the circle radius used in dispatchDraw.
        viewWidth = getWidth();
        int width = getWidth();
        viewHeight = getHeight();
        int height = getHeight();
    }

    public void setHeight(int height) {}

}
