/*
 * Animates a TextView's number from startValue to targetValue with a ValueAnimator over duration
 * milliseconds. setNumber prepares an integer run from 0, and start launches an int or float
 * animator by animationMode, each with an update listener that receives this view. animationState
 * 1 marks a run in progress, during which start does nothing.
 */
package com.garriza.health.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {
	float targetValue;
	private float startValue;
	private long duration = 1000;
	private int animationMode = 1;
	int animationState = 0;
	boolean formatEnabled = true;
	AnimationEndListener endListener;

	public RiseNumberTextView(Context context) {
		super(context);
		this.endListener = null;
	}

	public RiseNumberTextView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.animationState = 0;
		this.duration = 1000L;
		this.animationMode = 1;
		this.formatEnabled = true;
		this.endListener = null;
	}

	/**
	 * Relies on the field initializers for its defaults: duration 1000, integer mode and
	 * formatting enabled.
	 */
	public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	DecimalFormat createFormat(String pattern){
		DecimalFormat format = null;
		if ((0 == 0) || (pattern != null)) {
			format = new DecimalFormat();
		}
		// FLOOR rounding truncates: with pattern "#.00", 1.239 formats as "1.23".
		format.setRoundingMode(RoundingMode.FLOOR);
		format.applyPattern(pattern);
		return format;
	}

	private void startFloatAnimation(){
		ValueAnimator animator = ValueAnimator.ofFloat(new float[] { this.startValue, this.targetValue });
		animator.setDuration(this.duration);
		animator.addUpdateListener(new GroupedNumberUpdateListener(this));
		animator.start();
	}
	private void startIntAnimation(){
		// Casting truncates both ends toward zero, so a target of 12.9 animates to 12.
		ValueAnimator animator = ValueAnimator.ofInt(new int[] { (int) this.startValue, (int) this.targetValue });
		animator.setDuration(this.duration);
		animator.addUpdateListener(new PlainNumberUpdateListener(this));
		animator.start();
	}
	static final int[] digitLimits;
	public RiseNumberTextView setNumber(int number)
	{
		// Returns this so a call can chain into start; each setNumber restarts from 0 in integer
		// mode.
		this.targetValue = (number);
		this.animationMode = 1;
		this.startValue = 0.0F;
		return this;
	}
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}
	public boolean isRunning()
	{
		return this.animationState == 1;
	}

	public void start()
	{
		if (!isRunning())
		{
			this.animationState = 1;

			if (this.animationMode == 1) {
				startIntAnimation();
			}else
			{
				startFloatAnimation();
			}
		}
	}

	public void setOnEnd(AnimationEndListener listener) {
		this.endListener = listener;
	}
	static
	{
		// Entry i holds the largest value with i + 1 decimal digits; the last is
		// Integer.MAX_VALUE.
		int[] limits = new int[10];
		limits[0] = 9;
		limits[1] = 99;
		limits[2] = 999;
		limits[3] = 9999;
		limits[4] = 99999;
		limits[5] = 999999;
		limits[6] = 9999999;
		limits[7] = 99999999;
		limits[8] = 999999999;
		limits[9] = 2147483647;
		digitLimits = limits;
	}

}
