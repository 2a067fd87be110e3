/*
 * Binds the phone-number label and next button in CurrentPhoneActivity's layout to its fields, and
 * clears them again in unbind.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class CurrentPhoneActivity$$ViewBinder<T extends CurrentPhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView fails with the quoted field name if the id is absent from the layout.
        target.tvBindPhone = finder.castView(((View) finder.findRequiredView(source, R.id.tv_bind_phone,
                "field 'tvBindPhone'")), R.id.tv_bind_phone, "field 'tvBindPhone'");
        target.btnNext = finder.castView(((View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'")),
                R.id.btn_next, "field 'btnNext'");
    }

    @Override
    public void unbind(final T target) {
        target.tvBindPhone = null;
        target.btnNext = null;
    }
}
