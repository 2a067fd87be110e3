/*
 * Looks up the chart container, the week and month tabs and their radio group by id for
 * StepDisplayActivity, and assigns them to its fields. findRequiredView makes each lookup
 * mandatory, so a layout missing any of these ids fails inside bind, which ButterKnife.bind calls
 * from onCreate.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class StepDisplayActivity$$ViewBinder<T extends com.garriza.health.activity.StepDisplayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart_frame, "field 'chartFrame'");
    target.chartFrame = finder.castView(view, R.id.chart_frame, "field 'chartFrame'");
    view = finder.findRequiredView(source, R.id.tab_week, "field 'tabWeek'");
    target.tabWeek = finder.castView(view, R.id.tab_week, "field 'tabWeek'");
    view = finder.findRequiredView(source, R.id.tab_month, "field 'tabMonth'");
    target.tabMonth = finder.castView(view, R.id.tab_month, "field 'tabMonth'");
    view = finder.findRequiredView(source, R.id.tab_radio_group, "field 'tabRadioGroup'");
    target.tabRadioGroup = finder.castView(view, R.id.tab_radio_group, "field 'tabRadioGroup'");
  }

  /**
   * Clears all four view fields so the activity no longer holds references to them.
   */
  @Override public void unbind(T target) {
    target.chartFrame = null;
    target.tabWeek = null;
    target.tabMonth = null;
    target.tabRadioGroup = null;
  }
}
