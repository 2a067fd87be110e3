/*
 * Single callback that the number update listeners call when an animation reaches its end.
 */
package com.garriza.health.widget;

public interface AnimationEndListener {
	void onAnimationEnd();
}
