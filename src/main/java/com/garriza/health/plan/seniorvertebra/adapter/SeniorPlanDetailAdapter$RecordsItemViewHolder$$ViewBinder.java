/*
 * Fills a RecordsItemViewHolder with the avatar, name, content text and clickable content layout
 * of one record row, each looked up as required and cast to its declared widget type. unbind
 * clears all four. The adapter's bindRecord writes into every one of these fields and attaches
 * click listeners to avatar and contentLayout, so all four must be bound before a row is bound.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.widget.CircleImageView;

public class SeniorPlanDetailAdapter$RecordsItemViewHolder$$ViewBinder<T extends SeniorPlanDetailAdapter.RecordsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_senior_plan_detail_record_avatar, "field 'avatar'");
    target.avatar = (CircleImageView) finder.castView(view, R.id.iv_senior_plan_detail_record_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_senior_plan_detail_record_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.tv_senior_plan_detail_record_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_senior_plan_detail_record_content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.tv_senior_plan_detail_record_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.layout_senior_plan_detail_record_content, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) finder.castView(view, R.id.layout_senior_plan_detail_record_content, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.content = null;
    target.contentLayout = null;
  }
}
