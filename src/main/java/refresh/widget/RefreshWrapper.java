/*
 * Adapts any View into a SmartRefreshLayout refresh component. When the wrapped view itself
 * implements RefreshComponent, the callbacks are forwarded to it. Otherwise most callbacks do
 * nothing: initialization may request a background draw, and the spinner style is worked out from
 * the view's layout params and cached. A header used as a footer, or a footer used as a header, is
 * flipped vertically and has its states remapped to the opposite side. getView returns the wrapped
 * view, so equals treats components that share an underlying view as equal.
 */
package refresh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import refresh.api.PullFooter;
import refresh.api.PullHeader;
import refresh.api.RefreshComponent;
import refresh.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.constant.RefreshState;
import refresh.constant.SpinnerStyle;

/**
 * 包装一个View成为SmartRefreshLayout的刷新组件
 */

public abstract class RefreshWrapper extends RelativeLayout implements RefreshComponent {

    public View wrappedView;
    public RefreshComponent wrappedComponent;
    /**
     * Set on the first getSpinnerStyle call that does not delegate, then returned as is; nothing
     * in this class clears it.
     */
    public SpinnerStyle cachedStyle;

    //<editor-fold desc="wrapper">
    public RefreshWrapper(Context context, AttributeSet attrs) {
        // This constructor leaves wrappedView and wrappedComponent null, so getView returns the
        // wrapper itself and the forwarding callbacks do nothing.
        super(context, attrs, 0);
    }

    public RefreshWrapper(@NonNull View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        // Stays null when the view is a plain View, which turns every forwarding method below into
        // a no-op.
        this.wrappedComponent = wrappedView instanceof RefreshComponent ? (RefreshComponent)wrappedView : null;

        //noinspection PointlessBooleanExpression,ConstantConditions
        if (this instanceof PullFooter && wrappedComponent instanceof PullHeader && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            // A MatchLayout header placed in the footer slot is mirrored vertically, so its
            // content faces the opposite edge.
            wrappedComponent.getView().setScaleY(-1);
        } else //noinspection PointlessBooleanExpression,ConstantConditions
            if (this instanceof PullHeader && wrappedComponent instanceof PullFooter && wrappedComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            // This is the mirror case: a MatchLayout footer placed in the header slot is flipped
            // the same way.
            wrappedComponent.getView().setScaleY(-1);
        }
    }

    /**
     * 设置是否没有更多数据
     */
    @SuppressLint("RestrictedApi")
    
	public boolean setNoMoreData(boolean noMoreData) {
        // Returns false unless the wrapped component is a PullFooter, so a wrapped header always
        // reports false.
        return wrappedComponent instanceof PullFooter && ((PullFooter) wrappedComponent).setNoMoreData(noMoreData);
    }

    /**
     * 完成刷新
     *
     * @param layout     RefreshLayout
     * @param success 数据是否成功刷新（或者是否成功）
     * @return 完成刷新接口的延迟
     */
    
	@Override
	public int onFinish(@NonNull  RefreshLayout layout, boolean success) {
        // The self check stops the call from looping back into this object; with no delegate, 0 is
        // returned as the finish delay.
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.onFinish(layout, success);
        }
        return 0;
    }
    
	@Override
    public void onInitialized(@NonNull SmartRefreshLayout.RefreshKernelImpl kernel, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            // Only SmartRefreshLayout.LayoutParams carry a background color; any other params type
            // skips the background request.
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }
    
	@Override
    public final void onMoving(float percent, int step, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onMoving(percent, step, maxDragHeight);
        }
    }
    
	@Override
    public final void onReleasing(boolean safeArea, int layoutHeight, int layoutHeightNew, int maxDragHeight, float percent) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleasing(safeArea, layoutHeight, layoutHeightNew, maxDragHeight, percent);
        }
    }
    
	@Override
    public void onReleased(@NonNull  RefreshLayout refreshLayout, int layoutHeight, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(refreshLayout, layoutHeight, maxDragHeight);
        }
    }
    
	@Override
    public void onStartAnimator(@NonNull  RefreshLayout refreshLayout, int layoutHeight, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(refreshLayout, layoutHeight, maxDragHeight);
        }
    }

    
	@Override
    public void onStateChanged(@NonNull  RefreshLayout refreshLayout, @NonNull  RefreshState oldState, @NonNull  RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            if (this instanceof PullFooter && wrappedComponent instanceof PullHeader) {
                // A non-opening footer state is replaced by the constant declared one place
                // earlier in RefreshState, so the wrapped header sees the header-side state;
                // opening states pass through unchanged.
                if (oldState.isFooter && oldState.isFooter && !oldState.isOpening) {
                    oldState = RefreshState.values()[oldState.ordinal() - 1];//Reverse earth and sky
                }
                if (newState.isFooter && newState.isFooter && !newState.isOpening) {
                    newState = RefreshState.values()[newState.ordinal() - 1];//Reverse earth and sky
                }
            } else if (this instanceof PullHeader && wrappedComponent instanceof PullFooter) {
                // This is the reverse shift: a non-opening header state becomes the constant
                // declared one place later, for a wrapped footer.
                if (oldState.isHeader && oldState.isHeader && !oldState.isOpening) {
                    oldState = RefreshState.values()[oldState.ordinal() + 1];//Reverse earth and sky
                }
                if (newState.isHeader && newState.isHeader && !newState.isOpening) {
                    newState = RefreshState.values()[newState.ordinal() + 1];//Reverse earth and sky
                }
            }
            wrappedComponent.onStateChanged(refreshLayout, oldState, newState);
        }
    }
    
	@NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (cachedStyle != null) {
            return cachedStyle;
        }
        // A delegated style is not cached, so later calls ask the wrapped component again.
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            // The assignment inside the condition caches the style from the params; a null style
            // falls through to the height check.
            if (lp instanceof SmartRefreshLayout.LayoutParams && (cachedStyle = ((SmartRefreshLayout.LayoutParams)lp).spinnerStyle) != null) {
                return cachedStyle;
            }
            // A height of 0 or -1 (MATCH_PARENT) picks the first style in SpinnerStyle.values
            // whose scale flag is set; if none has it, execution falls through to Translate.
            if (lp != null && (lp.height == 0 || lp.height == -1)) {
                for (SpinnerStyle style : SpinnerStyle.values) {
                    if (style.scale) {
                        cachedStyle = style;
                        return cachedStyle;
                    }
                }
            }
        }
        // The default, for example for a wrap_content height of -2 or a view with no layout
        // params.
        cachedStyle = SpinnerStyle.Translate;
        return cachedStyle;
    }
    
	@Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    /**
     * 【此方法默认实现 ， 除非你确切的知道你在干什么，否则请勿重写】
     * @return 获取真实的视图
     */
    @NonNull
    @Override
    public View getView() {
        return wrappedView == null ? this : wrappedView;
    }
    
	@Override
    public final boolean equals(Object obj) {
        // Two different wrappers around the same view compare equal, because the check uses each
        // component's getView.
        return super.equals(obj) || (obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView());
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Without a delegate, horizontal drag is reported as unsupported.
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    //</editor-fold>

}
