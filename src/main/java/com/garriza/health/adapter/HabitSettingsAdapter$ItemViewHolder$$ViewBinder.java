/*
 * ButterKnife view binder that fills HabitSettingsAdapter.ItemViewHolder's time, cycle and switch
 * fields from the row view and clears them on unbind. findRequiredView and castView fail with the
 * quoted field description when an id is absent or the view has the wrong type. It uses the same
 * ids as the create-habit alarm row.
 */
package com.garriza.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class HabitSettingsAdapter$ItemViewHolder$$ViewBinder<T extends HabitSettingsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_alarm_time, "field 'alarmTimeView'");
    target.alarmTimeView = finder.castView(view, R.id.tv_alarm_time, "field 'alarmTimeView'");
    view = finder.findRequiredView(source, R.id.tv_alarm_cycle, "field 'alarmCycleView'");
    target.alarmCycleView = finder.castView(view, R.id.tv_alarm_cycle, "field 'alarmCycleView'");
    view = finder.findRequiredView(source, R.id.clock_switch, "field 'alarmSwitch'");
    target.alarmSwitch = finder.castView(view, R.id.clock_switch, "field 'alarmSwitch'");
  }

  @Override public void unbind(T target) {
    target.alarmTimeView = null;
    target.alarmCycleView = null;
    target.alarmSwitch = null;
  }
}
