/*
 * ButterKnife view binder that fills AlarmItemViewHolder's time, cycle and switch fields from the
 * row view and clears them on unbind. Each findRequiredView call fails with the quoted field
 * description when the id is absent. castView fails in the same way when the view has the wrong
 * type.
 */
package com.garriza.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class CreateHabitAlarmAdapter$AlarmItemViewHolder$$ViewBinder<T extends CreateHabitAlarmAdapter.AlarmItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_alarm_time, "field 'alarmTime'");
    target.alarmTime = finder.castView(view, R.id.tv_alarm_time, "field 'alarmTime'");
    view = finder.findRequiredView(source, R.id.tv_alarm_cycle, "field 'alarmCycle'");
    target.alarmCycle = finder.castView(view, R.id.tv_alarm_cycle, "field 'alarmCycle'");
    view = finder.findRequiredView(source, R.id.clock_switch, "field 'alarmSwitch'");
    target.alarmSwitch = finder.castView(view, R.id.clock_switch, "field 'alarmSwitch'");
  }

  @Override public void unbind(T target) {
    target.alarmTime = null;
    target.alarmCycle = null;
    target.alarmSwitch = null;
  }
}
