/*
 * Wires the seven fields of StepRankAdapter.ItemViewHolder to views by resource id. In bind, each
 * id must resolve in the source, or findRequiredView fails with a message naming the field. Six of
 * the results are cast to their field types. unbind sets the same seven fields back to null.
 */
package com.garriza.health.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class StepRankAdapter$ItemViewHolder$$ViewBinder<T extends StepRankAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_rank, "field 'rankIcon'");
    target.rankIcon = finder.castView(view, R.id.icon_rank, "field 'rankIcon'");
    view = finder.findRequiredView(source, R.id.layout_rank_bg, "field 'rankLayout'");
    target.rankLayout = finder.castView(view, R.id.layout_rank_bg, "field 'rankLayout'");
    view = finder.findRequiredView(source, R.id.text_rank_bg, "field 'rankLayoutText'");
    target.rankLayoutText = finder.castView(view, R.id.text_rank_bg, "field 'rankLayoutText'");
    view = finder.findRequiredView(source, R.id.icon_head, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.icon_head, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.text_rank_name, "field 'rankNameText'");
    target.rankNameText = finder.castView(view, R.id.text_rank_name, "field 'rankNameText'");
    view = finder.findRequiredView(source, R.id.rank_spacing, "field 'rankSpacingView'");
    // No cast is needed because rankSpacingView is declared as a plain View.
    target.rankSpacingView = view;
    view = finder.findRequiredView(source, R.id.text_step, "field 'stepText'");
    target.stepText = finder.castView(view, R.id.text_step, "field 'stepText'");
  }

  /**
   * rankText is absent from both methods because the holder looks it up itself with findViewById.
   */
  @Override public void unbind(T target) {
    target.rankIcon = null;
    target.rankLayout = null;
    target.rankLayoutText = null;
    target.headIcon = null;
    target.rankNameText = null;
    target.rankSpacingView = null;
    target.stepText = null;
  }
}
