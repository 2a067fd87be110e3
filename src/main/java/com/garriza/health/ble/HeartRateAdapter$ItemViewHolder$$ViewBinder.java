/*
 * Fills the view fields of a HeartRateAdapter.ItemViewHolder from its row view, and clears them
 * again. bind looks up each of twelve ids in the source view, casts the view to the field's type
 * and stores it on the holder. unbind sets the same twelve fields back to null. ButterKnife.bind
 * in the holder's constructor reaches this class by its name, so the ids here must stay in step
 * with the holder's @Bind fields.
 */
package com.garriza.health.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class HeartRateAdapter$ItemViewHolder$$ViewBinder<T extends HeartRateAdapter.ItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the row layout, and castView throws
        // when the view has another type. Both errors carry the quoted field name, so a layout
        // change that drops or retypes a view fails here at bind time rather than later in
        // bindItem.
        target.timeTv = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_time, "field 'timeTv'"), R.id.hr_item_time, "field 'timeTv'"));
        target.typeIv = (ImageView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_type_iv, "field 'typeIv'"), R.id.hr_item_type_iv, "field 'typeIv'"));
        target.kmTv = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_km, "field 'kmTv'"), R.id.hr_item_km, "field 'kmTv'"));
        target.bpmTv = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_bpm, "field 'bpmTv'"), R.id.hr_item_bpm, "field 'bpmTv'"));
        target.minTv = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_min, "field 'minTv'"), R.id.hr_item_min, "field 'minTv'"));
        target.kcalTv = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_kcal, "field 'kcalTv'"), R.id.hr_item_kcal, "field 'kcalTv'"));
        target.dateLayout = (LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_home_date, "field 'dateLayout'"), R.id.hr_home_date, "field 'dateLayout'"));
        target.dateTextView = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_home_date_tv, "field 'dateTextView'"), R.id.hr_home_date_tv, "field 'dateTextView'"));
        target.detailLayout = (LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.hr_home_detail, "field 'detailLayout'"), R.id.hr_home_detail, "field 'detailLayout'"));
        target.endDotIv = (ImageView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_end_dot, "field 'endDotIv'"), R.id.hr_item_end_dot, "field 'endDotIv'"));
        target.endTextView = (TextView) (finder.castView(finder.findRequiredView(source, R.id.hr_item_end_text, "field 'endTextView'"), R.id.hr_item_end_text, "field 'endTextView'"));
        // blankView is declared as a plain View, so the found view is stored without a castView
        // check.
        target.blankView = (View) finder.findRequiredView(source, R.id.hr_item_blank, "field 'blankView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views; a bindItem call on
        // this holder afterwards would hit null fields.
        target.timeTv = null;
        target.typeIv = null;
        target.kmTv = null;
        target.bpmTv = null;
        target.minTv = null;
        target.kcalTv = null;
        target.dateLayout = null;
        target.dateTextView = null;
        target.detailLayout = null;
        target.endDotIv = null;
        target.endTextView = null;
        target.blankView = null;
    }
}
