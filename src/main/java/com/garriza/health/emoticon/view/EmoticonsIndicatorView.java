package com.garriza.health.emoticon.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriza.health.R;

/**
 * One dot per page of the current category; the current page's dot is the focus colour and grows
 * when the pages move.
 */
public class EmoticonsIndicatorView extends LinearLayout {

	Bitmap focusBitmap;
	Bitmap normalBitmap;
	AnimatorSet scaleAnimator = new AnimatorSet();
	private int count;
	private int selected;

	public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		int size = getResources().getDimensionPixelSize(R.dimen.emoticon_dot_size);
		focusBitmap = dot(size, getResources().getColor(R.color.emoticon_dot_focus));
		normalBitmap = dot(size, getResources().getColor(R.color.emoticon_dot_normal));
	}

	private static Bitmap dot(int size, int color) {
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		new Canvas(b).drawCircle(size / 2f, size / 2f, size / 2f, p);
		return b;
	}

	/** A category of this many pages is shown; its first page is current. */
	public void setIndicatorCount(int count) {
		this.count = count;
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(6, 0, 6, 0);
			addView(dot);
		}
		selectIndicator(0);
	}

	public void selectIndicator(int index) {
		selected = Math.max(0, Math.min(index, count - 1));
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageBitmap(i == selected ? focusBitmap : normalBitmap);
		}
	}

	/** The current page becomes page {@code index}. */
	public void refreshIndicator(int index) {
		selectIndicator(index);
	}

	/** Moves the focus dot from page {@code from} to page {@code to}, with a short scale animation. */
	public void moveIndicator(int from, int to) {
		if (from < 0 || to < 0 || from >= getChildCount() || to >= getChildCount()) {
			selectIndicator(to);
			return;
		}
		ImageView next = (ImageView) getChildAt(to);
		ImageView prev = (ImageView) getChildAt(from);
		scaleAnimator = new AnimatorSet();
		scaleAnimator.play(ObjectAnimator.ofFloat(prev, "scaleX", 1f)).with(ObjectAnimator.ofFloat(prev, "scaleY", 1f));
		AnimatorSet grow = new AnimatorSet();
		grow.play(ObjectAnimator.ofFloat(next, "scaleX", 1.5f)).with(ObjectAnimator.ofFloat(next, "scaleY", 1.5f));
		grow.addListener(new IndicatorAnimatorListener(this, next, prev));
		selected = to;
		grow.start();
	}
}
