/*
 * Wires the plan-detail row's views onto a DetailItemViewHolder: two text views, the keep-days
 * counter, the layout around it and the add button. Each view is looked up as required and then
 * cast to the field's type. So a layout that lacks one of the five ids, or holds another widget
 * type there, fails during bind rather than later. unbind nulls the same five fields so the holder
 * stops referencing the row's views.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.widget.NumberIconView;

public class SeniorPlanDetailAdapter$DetailItemViewHolder$$ViewBinder<T extends SeniorPlanDetailAdapter.DetailItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vertebra_senior_detail_for, "field 'planFor'");
    target.planFor = (TextView) finder.castView(view, R.id.vertebra_senior_detail_for, "field 'planFor'");
    view = finder.findRequiredView(source, R.id.vertebra_senior_detail_part, "field 'planPart'");
    target.planPart = (TextView) finder.castView(view, R.id.vertebra_senior_detail_part, "field 'planPart'");
    view = finder.findRequiredView(source, R.id.vertebra_senior_detail_keep_days, "field 'keepDaysText'");
    target.keepDaysText = (NumberIconView) finder.castView(view, R.id.vertebra_senior_detail_keep_days, "field 'keepDaysText'");
    view = finder.findRequiredView(source, R.id.layout_keep_days, "field 'keepDaysLayout'");
    target.keepDaysLayout = (LinearLayout) finder.castView(view, R.id.layout_keep_days, "field 'keepDaysLayout'");
    // The adapter's onClick and onLongClick switch on this same id, so the button wired here is
    // the one they react to.
    view = finder.findRequiredView(source, R.id.btn_add_senior_plan, "field 'addBtn'");
    target.addBtn = (RippleView) finder.castView(view, R.id.btn_add_senior_plan, "field 'addBtn'");
  }

  @Override
  public void unbind(T target) {
    target.planFor = null;
    target.planPart = null;
    target.keepDaysText = null;
    target.keepDaysLayout = null;
    target.addBtn = null;
  }
}
