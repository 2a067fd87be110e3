/*
 * Scrolls the meal ScrollView to the section that matches the checked meal tab, using the y
 * positions captured earlier in the activity's location arrays.
 */
package com.garriza.health.plan.vertebra;

import android.widget.RadioGroup;

import com.garriza.health.R;

class MealTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final DietaryBaseActivity activity;

	MealTabCheckListener(DietaryBaseActivity _activity) {
		activity = _activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Breakfast scrolls to the top; an unlisted id leaves the scroll unchanged.
		switch (checkedId) {
		case R.id.rb_breakfast:
			activity.scrollView.smoothScrollTo(0, 0);
			break;
		case R.id.rb_lunch:
			// Offsets are relative to breakfast: breakfast at y 300 and lunch at y 900 scroll to
			// 600. Because a difference is used, any shift both views shared at capture time
			// cancels out.
			activity.scrollView.smoothScrollTo(0, activity.lunchLocation[1]
					- activity.breakfastLocation[1]);
			break;
		case R.id.rb_dinner:
			activity.scrollView.smoothScrollTo(0, activity.dinnerLocation[1]
					- activity.breakfastLocation[1]);
			break;
		case R.id.rb_other:
			activity.scrollView.smoothScrollTo(0, activity.otherLocation[1]
					- activity.breakfastLocation[1]);
			break;
		}
	}
}
