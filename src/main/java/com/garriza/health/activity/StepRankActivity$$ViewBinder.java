/*
 * ButterKnife view binder for StepRankActivity. bind looks up four required views by id in the
 * source and casts them into the activity's fields. unbind nulls the same fields so the activity
 * no longer holds the views.
 */
package com.garriza.health.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class StepRankActivity$$ViewBinder<T extends StepRankActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.step_rank_recycler_view, "field 'mStepRankRecyclerView'");
    target.mStepRankRecyclerView = finder.castView(view, R.id.step_rank_recycler_view, "field 'mStepRankRecyclerView'");
    view = finder.findRequiredView(source, R.id.step_rank_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.step_rank_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.step_rank_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.step_rank_empty, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.item_header_shadow, "field 'mHeaderShadowLayout'");
    target.mHeaderShadowLayout = finder.castView(view, R.id.item_header_shadow, "field 'mHeaderShadowLayout'");
  }

  /**
   * Clears exactly the four fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mStepRankRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.mHeaderShadowLayout = null;
  }
}
