/*
 * Creates a WarningView, appends it as the parent's last child with default layout parameters, and
 * returns it.
 */
package com.garriza.health.util;

import android.content.Context;
import android.view.ViewGroup;

import com.garriza.health.widget.WarningView;

public class WarningViewHelper {

	public static WarningView create(Context context, ViewGroup parent) {
		WarningView warningView = new WarningView(context);
		parent.addView(warningView);
		
		return warningView;
	}
}
