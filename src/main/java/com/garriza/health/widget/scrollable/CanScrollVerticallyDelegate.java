package com.garriza.health.widget.scrollable;

/**
 * A delegate interface that views implement to support consumers of
 * the {@link ScrollableLayout}.
 * <p>
 * 一个可以滚动竖直的接口。
 * </p>
 */
public interface CanScrollVerticallyDelegate {

	/**
	 * Check if this view can be scrolled vertically in a certain direction.
	 * direction  负数查看是否能够向上查找的，正数查看是否能够向下查找的内容。
	 * @param direction
	 *            Negative to check scrolling up, positive to check scrolling down.
	 * @return true if this view can be scrolled in the specified direction, false otherwise.
	 */
	public boolean canScrollVertically(int direction);

}
