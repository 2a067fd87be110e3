/*
 * Finds the horizontal video strip in an actions row and stores it on the holder when ButterKnife
 * binds, then nulls that field on unbind. findRequiredView throws, naming the quoted field, if the
 * layout lacks the id.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.plan.vertebra.view.HorizontalScrollViewLayout;

public class SeniorPlanDetailAdapter$ActionsItemViewHolder$$ViewBinder<T extends SeniorPlanDetailAdapter.ActionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_hsv_videos, "field 'mVideosHSVLayout'");
    // castView infers the field's type here, so unlike the other binders no explicit cast is
    // written.
    target.mVideosHSVLayout = finder.castView(view, R.id.layout_hsv_videos, "field 'mVideosHSVLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mVideosHSVLayout = null;
  }
}
