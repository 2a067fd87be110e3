/*
 * Binds and clears the plan list RecyclerView field of PlanVertebraListActivity. ButterKnife.bind
 * calls bind, and unbind releases the reference.
 */
package com.garriza.health.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class PlanVertebraListActivity$$ViewBinder<T extends PlanVertebraListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with id rv_plan_vertebra.
    view = finder.findRequiredView(source, R.id.rv_plan_vertebra, "field 'mPlanRecyclerView'");
    target.mPlanRecyclerView = finder.castView(view, R.id.rv_plan_vertebra, "field 'mPlanRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPlanRecyclerView = null;
  }
}
