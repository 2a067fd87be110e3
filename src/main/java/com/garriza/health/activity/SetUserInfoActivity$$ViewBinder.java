/*
 * Looks up the five views that SetUserInfoActivity needs from its layout by id and assigns them to
 * the activity's fields: avatar, nickname input, next button, format-error text and root layout.
 * ButterKnife.bind in onCreate is what runs bind. findRequiredView makes each lookup mandatory, so
 * a layout missing any of these ids fails during binding rather than leaving a field null.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class SetUserInfoActivity$$ViewBinder<T extends com.garriza.health.activity.SetUserInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.tv_format_wrong, "field 'tvFormatWrong'");
    target.tvFormatWrong = finder.castView(view, R.id.tv_format_wrong, "field 'tvFormatWrong'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Clears all five view fields so the activity no longer holds references to them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.etNickname = null;
    target.btnNext = null;
    target.tvFormatWrong = null;
    target.llRoot = null;
  }
}
