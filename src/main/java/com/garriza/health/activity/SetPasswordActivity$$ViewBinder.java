/*
 * Binds seven views of SetPasswordActivity's layout to its package-visible fields and clears them
 * again. bind looks up each id in source with findRequiredView, whose description string names the
 * field in the error thrown when the view is missing. castView then casts the view to the field's
 * type. unbind sets the same seven fields back to null.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_show_hide, "field 'ivShowHide'");
    target.ivShowHide = finder.castView(view, R.id.iv_show_hide, "field 'ivShowHide'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.tv_format_hint, "field 'tvFormatHint'");
    target.tvFormatHint = finder.castView(view, R.id.tv_format_hint, "field 'tvFormatHint'");
    // The id tv_next_format_wrong is stored in tvFormatWrong, which is declared as a LinearLayout,
    // so the layout element with that id must be one.
    view = finder.findRequiredView(source, R.id.tv_next_format_wrong, "field 'tvFormatWrong'");
    target.tvFormatWrong = finder.castView(view, R.id.tv_next_format_wrong, "field 'tvFormatWrong'");
    view = finder.findRequiredView(source, R.id.tv_check_hint, "field 'tvCheckHint'");
    target.tvCheckHint = finder.castView(view, R.id.tv_check_hint, "field 'tvCheckHint'");
    view = finder.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong'");
    target.tvWrong = finder.castView(view, R.id.tv_wrong, "field 'tvWrong'");
  }

  /**
   * After unbind these fields are null, so any code that touches them must run only while the
   * activity is bound.
   */
  @Override public void unbind(T target) {
    target.etPassword = null;
    target.ivShowHide = null;
    target.btnNext = null;
    target.tvFormatHint = null;
    target.tvFormatWrong = null;
    target.tvCheckHint = null;
    target.tvWrong = null;
  }
}
