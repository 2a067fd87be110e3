/*
 * On long press, clears the completion listener on the ripple view of the given AboutUsActivity.
 */
package com.garriza.health;

import android.view.View;

/**
 * 长按时取消{@link AboutUsActivity} 中水波纹完成的监听
 */
class AboutUsLongClickListener2 implements View.OnLongClickListener {

	final AboutUsActivity activity;

	AboutUsLongClickListener2(AboutUsActivity activity1) {
		activity = activity1;
	}

	@Override
	public boolean onLongClick(View view) {
		activity.rippleView.setOnRippleCompleteListener(null);
		// Returning false marks the long click as not consumed.
		return false;
	}
}
