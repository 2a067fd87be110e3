/*
 * Links four views of PersonalHomePageActivity's layout to its package-visible fields and clears
 * them again. ButterKnife.bind(target) calls bind, which looks up each id in the source and casts
 * it to the field's type, and unbind nulls the same four fields.
 */
package com.garriza.health;

import android.view.View;

import butterknife.ButterKnife;

public class PersonalHomePageActivity$$ViewBinder<T extends PersonalHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when the id is absent, so binding stops at
   * the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_moments, "field 'mNewsListView'");
    target.mNewsListView = finder.castView(view, R.id.lv_moments, "field 'mNewsListView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_list_layout, "field 'emptyListLayout'");
    target.emptyListLayout = finder.castView(view, R.id.empty_list_layout, "field 'emptyListLayout'");
    view = finder.findRequiredView(source, R.id.tv_moments_empty, "field 'emptyListText'");
    target.emptyListText = finder.castView(view, R.id.tv_moments_empty, "field 'emptyListText'");
  }

  @Override public void unbind(T target) {
    target.mNewsListView = null;
    target.swipeRefreshLayout = null;
    target.emptyListLayout = null;
    target.emptyListText = null;
  }
}
