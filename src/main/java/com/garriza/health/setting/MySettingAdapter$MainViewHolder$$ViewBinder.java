/*
 * Binds and releases the ten view fields of MySettingAdapter.MainViewHolder for the ButterKnife
 * library: bind copies each view from the item layout into its holder field, and unbind clears
 * them again.
 */
package com.garriza.health.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.garriza.health.R;

public class MySettingAdapter$MainViewHolder$$ViewBinder<T extends MySettingAdapter.MainViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the id in source and fails with the quoted field
     * description if the view is absent; castView then converts the view to the field's declared
     * type. The first missing view stops binding, so the fields after it stay unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.itemImg = finder.castView((View) finder.findRequiredView(source, R.id.setting_item_img, "field 'itemImg'"), R.id.setting_item_img, "field 'itemImg'");
        target.itemContent = finder.castView((View) finder.findRequiredView(source, R.id.setting_item_content, "field 'itemContent'"), R.id.setting_item_content, "field 'itemContent'");
        target.invisiableTxt = finder.castView((View) finder.findRequiredView(source, R.id.setting_invisiable_txt, "field 'invisiableTxt'"), R.id.setting_invisiable_txt, "field 'invisiableTxt'");
        target.line = finder.castView((View) finder.findRequiredView(source, R.id.setting_line, "field 'line'"), R.id.setting_line, "field 'line'");
        target.mRipple = finder.castView((View) finder.findRequiredView(source, R.id.setting_ripple_item, "field 'mRipple'"), R.id.setting_ripple_item, "field 'mRipple'");
        target.settingRelative = finder.castView((View) finder.findRequiredView(source, R.id.setting_relative, "field 'settingRelative'"), R.id.setting_relative, "field 'settingRelative'");
        target.rightImg = finder.castView((View) finder.findRequiredView(source, R.id.setting_item_right, "field 'rightImg'"), R.id.setting_item_right, "field 'rightImg'");
        target.iconRed = finder.castView((View) finder.findRequiredView(source, R.id.icon_red, "field 'iconRed'"), R.id.icon_red, "field 'iconRed'");
        target.txtRed = finder.castView((View) finder.findRequiredView(source, R.id.txt_red, "field 'txtRed'"), R.id.txt_red, "field 'txtRed'");
        target.txtRedTwo = finder.castView((View) finder.findRequiredView(source, R.id.txt_red_two, "field 'txtRedTwo'"), R.id.txt_red_two, "field 'txtRedTwo'");
    }

    /**
     * Sets the same ten fields to null so the holder drops its views; any field added to bind must
     * also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.itemImg = null;
        target.itemContent = null;
        target.invisiableTxt = null;
        target.line = null;
        target.mRipple = null;
        target.settingRelative = null;
        target.rightImg = null;
        target.iconRed = null;
        target.txtRed = null;
        target.txtRedTwo = null;
    }
}
