/*
 * ButterKnife view binder that fills HabitHeaderViewHolder's icon, name, subscription-count text
 * and description field from the header view. findRequiredView and castView fail with the quoted
 * field description when an id is missing or the view has the wrong type. All four lookups must
 * succeed for binding to finish.
 */
package com.garriza.health.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class CreateHabitAlarmAdapter$HabitHeaderViewHolder$$ViewBinder<T extends CreateHabitAlarmAdapter.HabitHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_habit_icon, "field 'habitIcon'");
    target.habitIcon = finder.castView(view, R.id.iv_habit_icon, "field 'habitIcon'");
    view = finder.findRequiredView(source, R.id.tv_habit_name, "field 'habitName'");
    target.habitName = finder.castView(view, R.id.tv_habit_name, "field 'habitName'");
    view = finder.findRequiredView(source, R.id.tv_habit_describe, "field 'habitDescribeCount'");
    target.habitDescribeCount = finder.castView(view, R.id.tv_habit_describe, "field 'habitDescribeCount'");
    view = finder.findRequiredView(source, R.id.et_habit_description, "field 'habitDescription'");
    target.habitDescription = finder.castView(view, R.id.et_habit_description, "field 'habitDescription'");
  }

  /**
   * Nulling the four fields drops the holder's references to the header views after unbinding.
   */
  @Override public void unbind(T target) {
    target.habitIcon = null;
    target.habitName = null;
    target.habitDescribeCount = null;
    target.habitDescription = null;
  }
}
