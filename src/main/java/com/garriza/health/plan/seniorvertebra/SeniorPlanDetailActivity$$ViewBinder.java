/*
 * Binds and releases the detail screen's view fields, one field per layout id. bind looks up each
 * required view in the source, casts it to the field's type and assigns it to the target. unbind
 * clears every one of those fields back to null, so the target no longer holds the views.
 */
package com.garriza.health.plan.seniorvertebra;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class SeniorPlanDetailActivity$$ViewBinder<T extends SeniorPlanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and reports the quoted field name, so every id
    // used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.btn_senior_plan_action_completed, "field 'mCompletedBtn'");
    target.mCompletedBtn = finder.castView(view, R.id.btn_senior_plan_action_completed, "field 'mCompletedBtn'");
    view = finder.findRequiredView(source, R.id.image_header_banner, "field 'mBannerIv'");
    target.mBannerIv = finder.castView(view, R.id.image_header_banner, "field 'mBannerIv'");
    view = finder.findRequiredView(source, R.id.list_background, "field 'mListBackgroundView'");
    // No cast is needed because this field is declared as a plain View.
    target.mListBackgroundView = view;
    view = finder.findRequiredView(source, R.id.layout_senior_plan_action, "field 'mBottomActionLayout'");
    target.mBottomActionLayout = finder.castView(view, R.id.layout_senior_plan_action, "field 'mBottomActionLayout'");
    view = finder.findRequiredView(source, R.id.layout_senior_plan_undo, "field 'mBottomUndoLayout'");
    target.mBottomUndoLayout = finder.castView(view, R.id.layout_senior_plan_undo, "field 'mBottomUndoLayout'");
    view = finder.findRequiredView(source, R.id.layout_senior_plan_done, "field 'mBottomDoneLayout'");
    target.mBottomDoneLayout = finder.castView(view, R.id.layout_senior_plan_done, "field 'mBottomDoneLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarView'");
    target.mToolbarView = finder.castView(view, R.id.toolbar, "field 'mToolbarView'");
  }

  /**
   * Must clear the same eight fields that bind assigns; a field added to bind needs a matching
   * null assignment here.
   */
  @Override public void unbind(T target) {
    target.mCompletedBtn = null;
    target.mBannerIv = null;
    target.mListBackgroundView = null;
    target.mBottomActionLayout = null;
    target.mBottomUndoLayout = null;
    target.mBottomDoneLayout = null;
    target.mRecyclerView = null;
    target.mToolbarView = null;
  }
}
