/*
 * Builds a RelativeLayout that stacks a centered white 15sp TextView over an ImageView, both sized
 * to fill the group. Callers fill the two children through the getters. The reflection flag is
 * only stored and returned here.
 */
package com.garriza.health.plan.widget.fancycoverflow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 图片与居中文字叠放的 viewgroup
 */
class PlanViewGroup extends RelativeLayout {
	private boolean isReflection = false;
	private TextView textView;
	private ImageView imageView;
	public PlanViewGroup(Context context) {
		super(context);
		textView = new TextView(context);
		imageView = new ImageView(context);
		this.setGravity(Gravity.CENTER);
		// One params object serves both children, so each child matches the group's width and
		// height.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textView.setLayoutParams(layoutParams);
		imageView.setLayoutParams(layoutParams);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		textView.setTextColor(Color.WHITE);
		imageView.setAdjustViewBounds(false);
		// CENTER_INSIDE keeps the aspect ratio, shrinks only images larger than the view and
		// centers them.
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
		imageView.setVisibility(VISIBLE);
		// Children are added in this order so the text draws on top of the image.
		addView(imageView);
		addView(textView);
	}

	public TextView getTextView() {
		return textView;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public boolean isReflection() {
		return isReflection;
	}

	public void setReflection(boolean isReflection) {
		this.isReflection = isReflection;
	}
}
