/*
 * Per-frame listener that shows the animated value's raw string form on the owner. On the final
 * frame it clears animationState and notifies the end listener if one is set.
 */
package com.garriza.health.widget;

import android.animation.ValueAnimator;

class PlainNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final RiseNumberTextView owner;

	PlainNumberUpdateListener(final RiseNumberTextView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		this.owner.setText(animation.getAnimatedValue().toString());
		if (animation.getAnimatedFraction() >= 1.0F) {
			this.owner.animationState = 0;
			if (this.owner.endListener != null)
				this.owner.endListener.onAnimationEnd();
		}
	}
}
