package com.garriza.health.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * TextView that animates a number from startValue to targetValue over duration ms. animationMode 1
 * uses an int animator; any other value uses a float animator.
 */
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

	public RiseNumberTextView(Context paramContext, AttributeSet paramAttributeSet){
		super(paramContext, paramAttributeSet);
		this.animationState = 0;
		this.duration = 1000L;
		this.animationMode = 1;
		this.formatEnabled = true;
		this.endListener = null;
	}

	/**
	 * Field initializers still apply here: 1000 ms, mode 1, formatting on.
	 */
	public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	DecimalFormat createFormat(String pattern){
		DecimalFormat localDecimalFormat = null;
		if ((0 == 0) || (pattern != null)) {
			localDecimalFormat = new DecimalFormat();
		}
		// FLOOR never rounds a displayed value up; for example, 9.99 with pattern "0.0" shows 9.9.
		localDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
		localDecimalFormat.applyPattern(pattern);
		return localDecimalFormat;
	}

	private void startFloatAnimation(){
		ValueAnimator localValueAnimator = ValueAnimator.ofFloat(new float[] { this.startValue, this.targetValue });
		localValueAnimator.setDuration(this.duration);
		localValueAnimator.addUpdateListener(new GroupedNumberUpdateListener(this));
		localValueAnimator.start();
	}
	private void startIntAnimation(){
		// Both ends are truncated; for example, 3.7 animates as 3.
		ValueAnimator localValueAnimator = ValueAnimator.ofInt(new int[] { (int) this.startValue, (int) this.targetValue });
		localValueAnimator.setDuration(this.duration);
		localValueAnimator.addUpdateListener(new PlainNumberUpdateListener(this));
		localValueAnimator.start();
	}
	static final int[] digitLimits;
	public RiseNumberTextView setNumber(int paramInt)
	{
		// Always counts up from 0 in int mode. Call start() afterwards; returns this for chaining.
		this.targetValue = (paramInt);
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
		// Ignored while animationState is 1. This class never sets it back to 0 itself.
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

	public void setOnEnd(AnimationEndListener paramAnimationEndListener) {
		this.endListener = paramAnimationEndListener;
	}
	static
	{
		int[] arrayOfInt = new int[10];
		arrayOfInt[0] = 9;
		arrayOfInt[1] = 99;
		arrayOfInt[2] = 999;
		arrayOfInt[3] = 9999;
		arrayOfInt[4] = 99999;
		arrayOfInt[5] = 999999;
		arrayOfInt[6] = 9999999;
		arrayOfInt[7] = 99999999;
		arrayOfInt[8] = 999999999;
		arrayOfInt[9] = 2147483647;
		digitLimits = arrayOfInt;
	}

}
