package com.garriza.health.emoticon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Input bar whose panel (contentView) below the edit box (inputView) takes the height of the soft
 * keyboard, so the screen does not jump when one replaces the other. A shrink of the layout by
 * more than a fifth of the screen is taken as the soft keyboard opening, a growth as it closing.
 */
public class AutoHeightLayout extends LinearLayout {

	/** The emoticon panel is shown. */
	public static final int STATE_PANEL = 101;
	/** Neither panel nor soft keyboard is shown. */
	public static final int STATE_NONE = 102;
	/** The soft keyboard is shown (height = its height). */
	public static final int STATE_SOFT_KEYBOARD = 103;

	protected View inputView;
	protected View contentView;
	int keyboardHeight;
	private int fullHeight;

	public AutoHeightLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Sets the panel's height; 0 folds it away. */
	public void setAutoViewHeight(int height) {
		if (contentView == null) {
			return;
		}
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		params.height = height;
		contentView.setLayoutParams(params);
		contentView.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
		onStateChanged(height > 0 ? STATE_PANEL : STATE_NONE, height);
	}

	/** Shows the panel at the soft keyboard's height (or its own height before any keyboard). */
	protected void showPanel(int defaultHeight) {
		post(new AutoHeightSetTask(this, keyboardHeight > 0 ? keyboardHeight : defaultHeight));
	}

	/** Hides both the soft keyboard and the panel. */
	protected void hidePanel() {
		post(new AutoHeightResetTask(this));
	}

	protected void onStateChanged(int state, int height) {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fullHeight = Math.max(fullHeight, h);
		int threshold = getResources().getDisplayMetrics().heightPixels / 5;
		if (oldh > 0 && oldh - h > threshold) {
			keyboardHeight = oldh - h;
			if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
				post(new AutoHeightAdjustTask(this, 0));
			}
			onStateChanged(STATE_SOFT_KEYBOARD, keyboardHeight);
		} else if (oldh > 0 && h - oldh > threshold) {
			onStateChanged(STATE_NONE, 0);
		}
	}
}
