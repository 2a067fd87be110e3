/*
 * Copies three views of a SubPlanAdapter row into the matching ViewHolder fields: the choose check
 * box and the sub-scheme name and description texts. Each lookup is required and cast to the
 * field's type, with the quoted field name used in any error. unbind sets all three fields back to
 * null.
 */
package com.garriza.health.plan.seniorvertebra.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class SubPlanAdapter$ViewHolder$$ViewBinder<T extends SubPlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rbtnPlanChoose = finder.castView(finder.<View>findRequiredView(source, R.id.rbtn_plan_choose, "field 'rbtnPlanChoose'"),
        R.id.rbtn_plan_choose, "field 'rbtnPlanChoose'");
        target.tvNameSubScheme = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name_sub_scheme, "field 'tvNameSubScheme'"),
        R.id.tv_name_sub_scheme, "field 'tvNameSubScheme'");
        target.tvDespSubScheme = finder.castView(finder.<View>findRequiredView(source, R.id.tv_desp_sub_scheme, "field 'tvDespSubScheme'"),
        R.id.tv_desp_sub_scheme, "field 'tvDespSubScheme'");
    }

    @Override
    public void unbind(T target) {
        target.rbtnPlanChoose = null;
        target.tvNameSubScheme = null;
        target.tvDespSubScheme = null;
    }
}
