/*
 * ViewPager whose touch handling catches certain runtime exceptions from the base class, logs them
 * and reports the event as not handled.
 */
package com.garriza.health.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context) {
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean returnValue = false;
		try {
			// IllegalArgumentException and ArrayIndexOutOfBoundsException each leave returnValue
			// false, so the pager does not intercept that event.
			returnValue = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ve) {
			// ignore this exception
			Log.e("PhotoViewPager", "photo viewpager error1");
		} catch (ArrayIndexOutOfBoundsException ae) {
			Log.e("PhotoViewPager", "photo viewpager error2");
			// ignore this exception
		}
		return returnValue;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean returnValue = false;
		try {
			// Only IllegalArgumentException is caught here; a caught failure returns false, so the
			// event is reported as unhandled.
			returnValue = super.onTouchEvent(ev);
		} catch (IllegalArgumentException ve) {
			// ignore this exception
			Log.e("PhotoViewPager", "photo viewpager error0");
		}
		return returnValue;
	}
}
