/*
 * Compound view that shows a count with an optional plus sign and unit label, inflated from a
 * layout and styled from XML attributes. The constructor inflates the layout, then reads the
 * attributes, which also finds the child views. updateText shows either the number or, when the
 * number exceeds maxNumber, maxNumber with the plus sign visible. setNumber updates the count and
 * returns the view for chaining.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.AttrStyleables;
import com.garriza.health.R;

public class NumberIconView extends LinearLayout {
    private TextView numberText;
    private TextView plusText;
    private TextView unitText;
    private int maxNumber = 99;
    private int number = 0;
    private int defaultColor = R.color.white;
    private LinearLayout container;

    private Context context;

    public NumberIconView(Context context) {
        this(context, null);
    }

    public NumberIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.layout_number_icon, this);

        applyAttributes(attrs);
    }

    private void updateText() {
        // Guards calls made before applyAttributes has found the child views.
        if (numberText == null || plusText == null)
            return;

        // For example, maxNumber 99 with number 150 shows 99 and the plus sign, while number 99
        // shows 99 without it.
        if (maxNumber < number) {
            numberText.setText(String.valueOf(maxNumber));
            plusText.setVisibility(View.VISIBLE);
        } else {
            numberText.setText(String.valueOf(number));
            plusText.setVisibility(View.GONE);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AttrStyleables.numberIconView);

        // Attributes are read by index into AttrStyleables.numberIconView; a missing max defaults
        // to 999, replacing the field's initial 99.
        maxNumber = typedArray.getInteger(1, 999);

        container = (LinearLayout) findViewById(R.id.layout_number_icon);
        numberText = (TextView) findViewById(R.id.tv_number);

        // A missing number size gives 0, which sets a text size of 0 px.
        float dim = typedArray.getDimension(3, 0);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);

        int color = typedArray.getColor(2,
                getResources().getColor(R.color.trans_black_87));
        numberText.setTextColor(color);
        numberText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        number = typedArray.getInteger(0, 0);

        plusText = (TextView) findViewById(R.id.tv_plus);
        plusText.setVisibility(GONE);
        plusText.setText("+");

        // The plus sign's default size of 12 is applied in pixels.
        dim = typedArray.getDimension(4, 12);
        plusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);

        color = typedArray.getColor(5, getResources().getColor(R.color.trans_black_87));
        plusText.setTextColor(color);

        int pad = (int)typedArray.getDimension(6, 0);
        plusText.setPadding(pad, pad, pad, pad);

        unitText = (TextView) findViewById(R.id.tv_unit);

        // The unit label stays hidden unless its visibility attribute is true.
        boolean visibility = typedArray.getBoolean(12, false);

        unitText.setVisibility(visibility ? VISIBLE : GONE);

        dim = typedArray.getDimension(11, 0);
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim);

        color = typedArray.getColor(10,
                getResources().getColor(R.color.trans_black_54));
        unitText.setTextColor(color);

        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();

        updateText();
    }

    public NumberIconView setNumber(int number) {
        this.number = number;
        updateText();
        return this;
    }
}
