/*
 * Binds the plan RecyclerView of PlanListActivity by id and clears that field again in unbind.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class PlanListActivity$$ViewBinder<T extends com.garriza.health.activity.PlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when rv_plan_vertebra is missing from the
    // layout.
    target.mPlanRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_plan_vertebra, "field 'mPlanRecyclerView'"), R.id.rv_plan_vertebra, "field 'mPlanRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPlanRecyclerView = null;
  }
}
