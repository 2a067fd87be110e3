/*
 * Image span that draws its drawable vertically centred in the line and reports a width equal to
 * the drawable's right bound. getSize also rewrites the line's font metrics so the line is sized
 * around the drawable's middle.
 */
package com.garriza.health.emoticon.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmoticonImageSpan extends ImageSpan {

    public EmoticonImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        Drawable drawable = getDrawable();
        canvas.save();
        // Pushes the drawable down by half the space it leaves free in the line; e.g. top 0,
        // bottom 60 and a drawable bottom of 40 give transY 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;// 居中
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetrics) {

        Drawable d = getDrawable();
        Rect bounds = d.getBounds();

        if (fontMetrics != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;

            // Metrics become half the drawable height plus or minus a quarter of the font height;
            // e.g. drawable 40 and font 20 give ascent and top -25, descent and bottom 15.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fontMetrics.ascent = -bottom;
            fontMetrics.top = -bottom;
            fontMetrics.bottom = top;
            fontMetrics.descent = top;
        }

        // The width is bounds.right, which equals the drawable width only when its bounds start at
        // x 0.
        return bounds.right;
    }

}
