/*
 * Self-reposting animation step that moves the owner's header scroll from toScroll to fromScroll
 * along an accelerate-decelerate curve. It posts itself on the given handler about every 16 ms
 * until the scroll reaches fromScroll or cancel is called.
 */
package com.garriza.health.widget;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	final PullToRefreshBase owner;
	private boolean running;
	private long startTime;
	private int currentScroll;
	public final Handler handler;
	private final int toScroll;
	private final int fromScroll;
	private final Interpolator interpolator;

	public SmoothScrollRunnable(final PullToRefreshBase owner, final Handler handler, final int toScroll, final int fromScroll) {
		super();
		this.owner = owner;
		this.running = true;
		this.startTime = -1L;
		this.currentScroll = -1;
		this.handler = handler;
		this.toScroll = toScroll;
		this.fromScroll = fromScroll;
		this.interpolator = new AccelerateDecelerateInterpolator();
	}

	public void cancel() {
		this.running = false;
		this.handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The first run only records the start time; movement begins on the next frame.
		if (this.startTime == -1L) {
			this.startTime = System.currentTimeMillis();
		} else {
			// Progress grows by 20 units per elapsed millisecond and is clamped to 1000. After 25
			// ms it is 500, half the curve, and the move completes after 50 ms.
			long normalizedTime = 10000L * (System.currentTimeMillis() - this.startTime) / 500L;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);

			final float interpolation = this.toScroll - this.fromScroll;
			final int deltaY = Math.round(interpolation * this.interpolator.getInterpolation(normalizedTime / 1000.0F));
			this.currentScroll = this.toScroll - deltaY;
			this.owner.setHeaderScroll(this.currentScroll);
		}
		if (this.running && this.fromScroll != this.currentScroll) {
			this.handler.postDelayed(this, 16L);
		}
	}
}
