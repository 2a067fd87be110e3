/*
 * Binds the seven input, button, warning and agreement views of PhoneVerifyBaseActivity to its
 * package-visible fields by resource id, and clears the same fields again in unbind.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class PhoneVerifyBaseActivity$$ViewBinder<T extends com.garriza.health.activity.PhoneVerifyBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the layout,
   * and castView casts the found view to the field's type. The source is whatever ButterKnife.bind
   * was given, here the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'");
    target.btnVerifyCode = finder.castView((View) finder.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode'"), R.id.btn_verify_code, "field 'btnVerifyCode'");
    target.tvWarningPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_warning_phone, "field 'tvWarningPhone'"), R.id.tv_warning_phone, "field 'tvWarningPhone'");
    target.etVerifyCode = finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'"), R.id.et_verify_code, "field 'etVerifyCode'");
    target.tvWarningVericode = finder.castView((View) finder.findRequiredView(source, R.id.tv_warning_vericode, "field 'tvWarningVericode'"), R.id.tv_warning_vericode, "field 'tvWarningVericode'");
    target.btnNext = finder.castView((View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'"), R.id.btn_next, "field 'btnNext'");
    target.llAgreement = finder.castView((View) finder.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement'"), R.id.ll_agreement, "field 'llAgreement'");
  }

  /**
   * Nulls exactly the fields bind set, so no view references outlive the binding.
   */
  @Override public void unbind(T target) {
    target.etPhoneNumber = null;
    target.btnVerifyCode = null;
    target.tvWarningPhone = null;
    target.etVerifyCode = null;
    target.tvWarningVericode = null;
    target.btnNext = null;
    target.llAgreement = null;
  }
}
