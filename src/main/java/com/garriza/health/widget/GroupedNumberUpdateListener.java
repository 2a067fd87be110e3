/*
 * Per-frame listener for the owner's number animation. It writes the current animated value as
 * text with two decimals, grouped when the owner's formatEnabled flag is set. On the final frame
 * it clears animationState and calls the end listener if one is set.
 */
package com.garriza.health.widget;

import android.animation.ValueAnimator;

class GroupedNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final RiseNumberTextView owner;

	GroupedNumberUpdateListener(final RiseNumberTextView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		if (this.owner.formatEnabled) {
			this.owner.setText(this.owner.createFormat(",##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())) + "");
			// When the animated value's text matches the target's text, ignoring case, the shown
			// text is rebuilt from targetValue itself.
			if (animation.getAnimatedValue().toString().equalsIgnoreCase(this.owner.targetValue + ""))
				this.owner.setText(this.owner.createFormat(",##0.00").format(Double.parseDouble(this.owner.targetValue + "")));
		} else {
			this.owner.setText(this.owner.createFormat("##0.00").format(Double.parseDouble(animation.getAnimatedValue().toString())) + "");
			if (animation.getAnimatedValue().toString().equalsIgnoreCase(this.owner.targetValue + ""))
				this.owner.setText(this.owner.createFormat("##0.00").format(Double.parseDouble(this.owner.targetValue + "")));
		}
		if (animation.getAnimatedFraction() >= 1.0F) {
			this.owner.animationState = 0;
			if (this.owner.endListener != null)
				this.owner.endListener.onAnimationEnd();
		}
	}
}
