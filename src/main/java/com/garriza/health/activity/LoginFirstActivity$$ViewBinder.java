/*
 * Connects the login and register buttons and the QQ, WeChat and Weibo icons in
 * LoginFirstActivity's layout to its fields by id, and releases them in unbind.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class LoginFirstActivity$$ViewBinder<T extends LoginFirstActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // Each lookup goes through findRequiredView, so a layout without any of these five ids
        // fails the bind with the named field in the message, before setListeners ever reads them.
        target.btnLogin = finder.castView(((View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'")),
                R.id.btn_login, "field 'btnLogin'");
        target.btnRegister = finder.castView(
                ((View) finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'")), R.id.btn_register,
                "field 'btnRegister'");
        target.ivLoginQq = finder.castView(
                ((View) finder.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq'")), R.id.iv_login_qq,
                "field 'ivLoginQq'");
        target.ivLoginWeixin = finder.castView(
                ((View) finder.findRequiredView(source, R.id.iv_login_weixin, "field 'ivLoginWeixin'")),
                R.id.iv_login_weixin, "field 'ivLoginWeixin'");
        target.ivLoginSina = finder.castView(
                ((View) finder.findRequiredView(source, R.id.iv_login_sina, "field 'ivLoginSina'")), R.id.iv_login_sina,
                "field 'ivLoginSina'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling all five fields means the activity stops referring to these views after
        // unbinding.
        target.btnLogin = null;
        target.btnRegister = null;
        target.ivLoginQq = null;
        target.ivLoginWeixin = null;
        target.ivLoginSina = null;
    }
}
