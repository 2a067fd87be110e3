package com.garriza.health.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One item of the AnimButtons menu: a box holding the item's ImageView, tagged "btn".
 */
public class MenuLayout extends RelativeLayout {

	public MenuLayout(Context context) {
		super(context);
	}

	public MenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
