/*
 * Binds the footer holder's tips text and add-alarm image fields to their views found in source,
 * and clears them again on unbind.
 */
package com.garriza.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class CreateHabitAlarmAdapter$FooterViewHolder$$ViewBinder<T extends CreateHabitAlarmAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the field-name string labels that error.
    view = (View) finder.findRequiredView(source, R.id.tv_habit_alarm_tips, "field 'tipsText'");
    target.tipsText = (TextView) finder.castView(view, R.id.tv_habit_alarm_tips, "field 'tipsText'");
    view = (View) finder.findRequiredView(source, R.id.btn_add_alarm, "field 'addAlarmBtn'");
    target.addAlarmBtn = (ImageView) finder.castView(view, R.id.btn_add_alarm, "field 'addAlarmBtn'");
  }

  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views.
    target.tipsText = null;
    target.addAlarmBtn = null;
  }
}
