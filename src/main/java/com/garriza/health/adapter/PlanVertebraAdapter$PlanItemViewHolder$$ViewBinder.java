/*
 * Attaches the six view fields of PlanVertebraAdapter.PlanItemViewHolder to views found by
 * resource id. For each field, bind requires the id to exist in the source, since findRequiredView
 * reports the named field when it is missing, and then casts the found view to the field's type.
 * unbind nulls all six fields again so the holder no longer keeps references to the views.
 */
package com.garriza.health.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class PlanVertebraAdapter$PlanItemViewHolder$$ViewBinder<T extends PlanVertebraAdapter.PlanItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_plan_bg, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.iv_plan_bg, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.iv_plan_new, "field 'planNewIv'");
    target.planNewIv = finder.castView(view, R.id.iv_plan_new, "field 'planNewIv'");
    view = finder.findRequiredView(source, R.id.text_plan_name, "field 'planNameTv'");
    target.planNameTv = finder.castView(view, R.id.text_plan_name, "field 'planNameTv'");
    view = finder.findRequiredView(source, R.id.iv_plan_added, "field 'planAddedTv'");
    target.planAddedTv = finder.castView(view, R.id.iv_plan_added, "field 'planAddedTv'");
    view = finder.findRequiredView(source, R.id.text_who_need, "field 'whoNeedTv'");
    target.whoNeedTv = finder.castView(view, R.id.text_who_need, "field 'whoNeedTv'");
    view = finder.findRequiredView(source, R.id.text_plan_using, "field 'planUsingTv'");
    target.planUsingTv = finder.castView(view, R.id.text_plan_using, "field 'planUsingTv'");
  }

  /**
   * Must mirror bind field for field, so a view added to the holder has to be cleared here as
   * well.
   */
  @Override public void unbind(T target) {
    target.mBackground = null;
    target.planNewIv = null;
    target.planNameTv = null;
    target.planAddedTv = null;
    target.whoNeedTv = null;
    target.planUsingTv = null;
  }
}
