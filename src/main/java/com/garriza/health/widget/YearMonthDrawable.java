/*
 * Draws a cyan band across a WheelView's middle slot and a black label near its right edge. The
 * label is 年 when the first item's text length is 4 and 月 otherwise. The geometry divides the
 * wheel's viewHeight minus 35 dp into sixths.
 */
package com.garriza.health.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

class YearMonthDrawable extends Drawable {

    final WheelView wheel;


    YearMonthDrawable(WheelView wheel) {
        this.wheel = wheel;
    }


    @Override
    public void draw(Canvas canvas) {
        // The band covers the third sixth of viewHeight minus 35 dp, shifted down 25 dp, and is
        // 1000 px wide. At 1 px per dp, viewHeight 635 gives 600 / 6 = 100, so the band runs from
        // 225 to 325.
        Rect yearMonth = new Rect(0, (wheel.viewHeight - wheel.dp2px(35)) / 6 * 2 + wheel.dp2px(25), 1000, (wheel.viewHeight - wheel.dp2px(35)) / 6 * 3 + wheel.dp2px(25));
        Paint yearMonthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yearMonthPaint.setColor(Color.CYAN);
        canvas.drawRect(yearMonth, yearMonthPaint);
        yearMonthPaint.setStrokeWidth(3);
        yearMonthPaint.setTextSize(40);
        yearMonthPaint.setColor(Color.BLACK);
        yearMonthPaint.setTextAlign(Paint.Align.CENTER);
        String t = "";
        // Only the first item is looked at; with no items or a null first item, t stays an empty
        // string.
        if (wheel.items != null && wheel.items.size() > 0 && wheel.items.get(0) != null) {
            t = t + wheel.items.get(0);
        }
        if (wheel.textLength(t) == 4) {
            // In the same example the baseline is (100 + 25) * 2 + 20 = 270, placed 10 dp in from
            // the right edge.
            canvas.drawText("年", wheel.viewWidth - wheel.dp2px(10),
                    ((wheel.viewHeight - wheel.dp2px(35)) / 6 + wheel.dp2px(25)) * 2 + wheel.dp2px(20), yearMonthPaint);
        } else {
            canvas.drawText("月", wheel.viewWidth - wheel.dp2px(10),
                    ((wheel.viewHeight - wheel.dp2px(35)) / 6 + wheel.dp2px(25)) * 2 + wheel.dp2px(20), yearMonthPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        // setAlpha and setColorFilter are ignored, and UNKNOWN gives the framework no opacity
        // information.
        return PixelFormat.UNKNOWN;
    }
}
