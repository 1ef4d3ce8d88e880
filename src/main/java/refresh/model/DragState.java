/*
 * Immutable holder for whether pulling down and pulling up are allowed, plus an integer threshold,
 * all fixed at construction.
 */
package refresh.model;

public final class DragState {
		public final boolean canPullDown;
        public final boolean canPullUp;
        public final int threshold;

	    public DragState(boolean canPullDown, boolean canPullUp, int threshold) {
	        this.canPullDown = canPullDown;
	        this.canPullUp = canPullUp;
	        this.threshold = threshold;
	    }
}
