package com.garriza.health.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that pages on by itself every {@code interval} ms while auto-scroll is on, wrapping
 * from the last page to the first. AutoScrollHandler drives it.
 */
public class AutoScrollViewPager extends ViewPager {

	long interval = 3000;
	private final AutoScrollHandler handler = new AutoScrollHandler(this);

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		sendScrollMessage(interval);
	}

	public void stopAutoScroll() {
		handler.removeMessages(0);
	}

	void sendScrollMessage(long delay) {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delay);
	}

	void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 1) {
			setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
}
