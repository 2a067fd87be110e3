/*
 * Binds four views of the records header row onto a HeadsItemViewHolder: the completion count, the
 * times layout, the right-hand image and the avatar overlay. unbind nulls all four. The holder's
 * two state layouts are not set here; its constructor looks those up itself after this bind has
 * run.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.plan.widget.ImageOverlayLayout;

public class SeniorPlanDetailAdapter$HeadsItemViewHolder$$ViewBinder<T extends SeniorPlanDetailAdapter.HeadsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_senior_plan_detail_record_counts, "field 'totalCountTv'");
    target.totalCountTv = (TextView) finder.castView(view, R.id.iv_senior_plan_detail_record_counts, "field 'totalCountTv'");
    view = finder.findRequiredView(source, R.id.ll_times, "field 'timesLayout'");
    target.timesLayout = (LinearLayout) finder.castView(view, R.id.ll_times, "field 'timesLayout'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.image_overlay, "field 'overlayLayout'");
    target.overlayLayout = (ImageOverlayLayout) finder.castView(view, R.id.image_overlay, "field 'overlayLayout'");
  }

  @Override
  public void unbind(T target) {
    target.totalCountTv = null;
    target.timesLayout = null;
    target.ivRight = null;
    target.overlayLayout = null;
  }
}
