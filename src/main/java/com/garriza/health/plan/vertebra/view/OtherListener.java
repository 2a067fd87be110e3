/*
 * Callback for DietaryView's other button, given the view and its uncompleted layout.
 */
package com.garriza.health.plan.vertebra.view;

import android.view.View;

public interface OtherListener {

	void onOther(View diatryView, View testView);
}
