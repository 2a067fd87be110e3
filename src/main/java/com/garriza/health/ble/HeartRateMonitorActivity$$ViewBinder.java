/*
 * Copies the views in HeartRateMonitorActivity's layout into the activity's fields that carry
 * matching bind annotations, and clears those fields again on unbind.
 */
package com.garriza.health.ble;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class HeartRateMonitorActivity$$ViewBinder<T extends com.garriza.health.ble.HeartRateMonitorActivity> implements ViewBinder<T> {
  /**
   * Each view is required, so a layout without one of these ids throws here, and the description
   * string names the field in that error. The lookup and the cast use the same id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hr_current_value, "field 'mHartRateText'");
    target.mHartRateText = finder.castView(view, R.id.hr_current_value, "field 'mHartRateText'");
    view = finder.findRequiredView(source, R.id.hr_item_min, "field 'mMinText'");
    target.mMinText = finder.castView(view, R.id.hr_item_min, "field 'mMinText'");
    view = finder.findRequiredView(source, R.id.hr_item_km, "field 'mKmText'");
    target.mKmText = finder.castView(view, R.id.hr_item_km, "field 'mKmText'");
    view = finder.findRequiredView(source, R.id.hr_item_kcal, "field 'mKcalText'");
    target.mKcalText = finder.castView(view, R.id.hr_item_kcal, "field 'mKcalText'");
    view = finder.findRequiredView(source, R.id.circular_progress_bar, "field 'circularProgressBar'");
    target.circularProgressBar = finder.castView(view, R.id.circular_progress_bar, "field 'circularProgressBar'");
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.mHartRateText = null;
    target.mMinText = null;
    target.mKmText = null;
    target.mKcalText = null;
    target.circularProgressBar = null;
  }
}
