/*
 * Button view that inflates a ripple layout into itself and sets up the inner RippleView and
 * TextView from XML attributes. The constructor reads the styled attributes once; after that the
 * setters change only the inner text view or the ripple's background.
 */
package com.garriza.health.plan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.AttrStyleables;
import com.garriza.health.R;

public class RippleButton extends com.andexert.library.RippleView {

  private RippleView rippleView;

  private Context context;

  private TextView textView;

  public RippleButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Inflation must run before applyStyledAttributes, because that method looks up the inner views
   * by id.
   */
  public RippleButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;
    LayoutInflater.from(this.context).inflate(R.layout.layout_ripple_button, this);

    applyStyledAttributes(attrs);
  }

  private void applyStyledAttributes(AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.RippleButton);
    // Attribute indexes follow AttrStyleables.RippleButton: 0 is text size, 1 is text colour
    // (default white), 2 is a text resource and 3 a background resource; missing values default to
    // 0.
    int textColor = a.getColor(1, getResources().getColor(R.color.white));
    float textSize = a.getDimension(0, 0);
    int textId = a.getResourceId(2, 0);
    int bgResId = a.getResourceId(3, 0);
    a.recycle();

    rippleView = (RippleView) findViewById(R.id.view_ripple_button);
    rippleView.setRippleType(RippleView.RippleType.RECTANGLE);
    rippleView.setBackgroundResource(bgResId);
    rippleView.setRippleColor(R.color.theme_rippleview_color);
    rippleView.setRippleDuration(100);

    textView = (TextView) findViewById(R.id.text_ripple_button);
    // Size from XML is applied in pixels, unlike setTextSize below, which uses the TextView
    // default unit of scaled pixels.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textView.setTextColor(textColor);
    // A text resource id of 0 means none was given, so the layout's own text is kept.
    if (textId != 0) {
      textView.setText(textId);
    }
  }

  public void setBackground(int layoutResId) {
    rippleView.setBackgroundResource(layoutResId);
  }

  public void setText(int resId) {
    textView.setText(resId);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setTextColor(int color) {
    textView.setTextColor(color);
  }

  public void setTextSize(float size) {
    textView.setTextSize(size);
  }
}
