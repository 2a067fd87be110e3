/*
 * Binds the view with id rv_habit_alarm to the target's mAlarmRecyclerView field using a required
 * lookup. The field is set to null again in unbind.
 */
package com.garriza.health.habit;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class CreateHabitActivity$$ViewBinder<T extends CreateHabitActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mAlarmRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_habit_alarm, "field 'mAlarmRecyclerView'"), R.id.rv_habit_alarm, "field 'mAlarmRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mAlarmRecyclerView = null;
  }
}
