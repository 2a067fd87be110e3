/*
 * View that draws a thin white circle outline with a filled white wedge over it. The wedge starts
 * at the top and grows clockwise with a percentage progress.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View
{

    private int progress = 0;
    private Paint paint;
    private Context context;  

    public ArcView(Context context)
    {  
        this(context, null);
        this.context = context;
    }  

    public ArcView(Context context, AttributeSet attrs)
    {  
        this(context, attrs, 0);
        this.context = context;
    }  

    public ArcView(Context context, AttributeSet attrs, int defStyle)
    {  
        super(context, attrs, defStyle);
        this.context = context;
        paint = new Paint();  
    }

    @Override
    protected void onDraw(Canvas canvas)
    {  
        super.onDraw(canvas);


        int width = this.getWidth();

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // Uses the width for both centre coordinates and for the radius, so the circle fills a
        // square of side width at the top left.
        canvas.drawCircle(width/2, width/2, width/2, paint);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);


        RectF re1 = new RectF(0, 0, width, width);

        // The sweep is computed in integer math as progress times 360 over 100, so progress 25
        // gives 90 degrees. The start angle -90 is twelve o'clock, and useCenter true makes a
        // filled wedge.
        canvas.drawArc(re1, -90, progress * 360 / 100, true, paint);
    }  


    public void setProgress(int pro){
        // Only stores the value; nothing here invalidates the view, so the caller must request a
        // redraw.
        progress = pro;
    }
}
