/*
 * Callback for DietaryView's complete button, given the view and its completed layout.
 */
package com.garriza.health.plan.vertebra.view;

import android.view.View;

public interface CompleteListener {

	void onComplete(View diatryView, View successView);
	
}
