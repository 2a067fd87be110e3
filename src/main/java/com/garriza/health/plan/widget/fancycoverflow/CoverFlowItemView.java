/*
 * Square cover-flow cell used by PlanDayAdapter: an image filling the cell, with a centred white
 * label drawn over it. The adapter reaches both children through the getters to set the day text
 * and the background image.
 */
package com.garriza.health.plan.widget.fancycoverflow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CoverFlowItemView extends RelativeLayout {

  private boolean highlighted = false;

  private TextView textView;
  private ImageView imageView;

  public CoverFlowItemView(Context context) {
    super(context);

    textView = new TextView(context);
    imageView = new ImageView(context);

    setGravity(Gravity.CENTER);
    LayoutParams params = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        android.view.ViewGroup.LayoutParams.MATCH_PARENT);
    // Both children share one MATCH_PARENT params object, so both fill the cell.
    textView.setLayoutParams(params);
    imageView.setLayoutParams(params);

    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    textView.setTextColor(Color.WHITE);

    imageView.setAdjustViewBounds(false);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    imageView.setVisibility(View.VISIBLE);

    // Added in this order so the text is drawn over the image.
    addView(imageView);
    addView(textView);
  }

  public TextView getTextView() {
    return textView;
  }

  public ImageView getImageView() {
    return imageView;
  }
}
