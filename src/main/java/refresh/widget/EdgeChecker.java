/*
 * Answers whether a content view can still scroll up or down. When a parent checker is set it
 * answers instead; otherwise EdgeHelper is asked using the stored touch point.
 */
package refresh.widget;

import android.graphics.PointF;
import android.view.View;

import refresh.util.EdgeHelper;

public final class EdgeChecker {
	public PointF touchPoint;
	public EdgeChecker parent;

	/**
	 * Only the scroll-up check passes strict on to EdgeHelper.
	 */
	public boolean strict = true;
	
    public final boolean canScrollUp(View content) {
        return (parent != null) ? parent.canScrollUp(content) : EdgeHelper.canScrollUp(content, touchPoint, strict);
    }

    public final boolean canScrollDown(View content) {
        return (parent != null) ? parent.canScrollDown(content) : EdgeHelper.canScrollDown(content, touchPoint);
    }
}
