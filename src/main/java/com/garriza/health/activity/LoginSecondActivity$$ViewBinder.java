/*
 * Connects each @Bind field of LoginSecondActivity to its view in the inflated layout, and
 * releases those fields again. ButterKnife.bind on the activity reaches bind, which must run
 * before any code that touches these fields. unbind undoes the binding.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class LoginSecondActivity$$ViewBinder<T extends LoginSecondActivity> implements ViewBinder<T> {
  /**
   * Looks up each view by id in the source and casts it to the field's declared type.
   * findRequiredView fails when an id is absent from the layout, and the quoted field name goes
   * into that failure's message.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view = finder.findRequiredView(source, R.id.tv_phone_wrong, "field 'tvPhoneWrong'");
    target.tvPhoneWrong = finder.castView(view, R.id.tv_phone_wrong, "field 'tvPhoneWrong'");
    view = finder.findRequiredView(source, R.id.tv_phone_password_wrong, "field 'tvPhonePasswordWrong'");
    target.tvPhonePasswordWrong = finder.castView(view, R.id.tv_phone_password_wrong, "field 'tvPhonePasswordWrong'");
    view = finder.findRequiredView(source, R.id.iv_show_hide, "field 'ivShowHide'");
    target.ivShowHide = finder.castView(view, R.id.iv_show_hide, "field 'ivShowHide'");
  }

  /**
   * Nulls all seven bound fields so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.tvPhoneWrong = null;
    target.tvPhonePasswordWrong = null;
    target.ivShowHide = null;
  }
}
