/*
 * Draws a horizontal rounded progress bar. onMeasure fixes its size, and onDraw paints a grey
 * rounded track, a bitmap cropped to the filled width, and a rounded fill. The fill's paint
 * depends on currentCount / maxCount: one color up to a third, a two-color gradient up to two
 * thirds, three colors beyond, and transparent at zero. Divider lines at the thirds are optional.
 * setCurrentCount clamps the value to maxCount and redraws.
 */
package com.garriza.health.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

@SuppressLint("DrawAllocation")
public class SpringProgressView extends View{
	private int measuredWidth;
	private int measuredHeight;
	private Context context;
	/**
	 * Static, so every instance shares it and setGradientColors recolors all bars; until set, each
	 * entry is 0, a fully transparent color.
	 */
	private static final int[] gradientColors = { 0, 0, 0 };// 保存颜色的数组
	/** 当前进度 */
	private float currentCount;
	
	/** 最大进度  **/
	private float maxCount=45f;
	/** 是否需要画线  **/
	private boolean needDrawLine=false;

	public SpringProgressView(Context context){
		super(context);
		this.context = context;
		init(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		init(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
		init(context);
	}


	private void init(Context context){
	}

	/**  画两条线  **/
	private void drawLines(Canvas canvas){
		canvas.save();
		Paint paint = new Paint();
		paint.setStrokeWidth(4);
		paint.setColor(Color.WHITE);
		// Divider lines sit at the thirds: a 300px-wide bar gets lines at x 100 and 200.
		canvas.drawLine((measuredWidth / 3), 0, (measuredWidth / 3), measuredHeight, paint);
		canvas.drawLine((measuredWidth * 2 / 3), 0, (measuredWidth * 2 / 3), measuredHeight, paint);
		canvas.restore();
	}

	private void drawProgress(Canvas canvas){
		canvas.save();
		/** 进度占比 */
		float proportion = currentCount/maxCount;

		/** 画没完成的部分 **/
		Paint p = new Paint();
		p.setAntiAlias(true);
		// Corner radius is a third of the height, e.g. 15px for a 45px bar.
		int r = measuredHeight/3;
		p.setColor(Color.rgb(229, 229, 229));
		RectF r2 = new RectF(0, 0, measuredWidth, measuredHeight);
		canvas.drawRoundRect(r2, r, r, p);

		// Source and destination are the same rectangle, so the bitmap's left part is shown at its
		// own pixel scale, only across the filled width.
		Rect dst = new Rect(0, 0, (int)(measuredWidth*proportion), measuredHeight);
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.progess_bg);
		canvas.drawBitmap(bitmap, dst, dst, p);

		/** 画进度部分 **/
		RectF rect = new RectF(0, 0, measuredWidth * proportion, measuredHeight);
		// Example with maxCount 45: currentCount 10 gives 0.22, a single solid color, while 0
		// gives a transparent fill.
		if (proportion <= 1f / 3f){
			if (proportion != 0){
				p.setColor(gradientColors[0]);
			}else
			{
				p.setColor(Color.TRANSPARENT);
			}
		}else
		{
			/**
			 * 如果占比小于 2/3 则只用两种颜色
			 */
			int length = proportion <= 2f / 3f ? 2 : 3;
			// currentCount 20 gives 0.44, so the first two colors are used; 40 gives 0.89 and all
			// three.
			int[] colors = new int[length];
			System.arraycopy(gradientColors, 0, colors, 0, length);

			/** 颜色过渡位置 **/
			float[] positions = new float[length];
			if (length == 2){
				positions[0] = 0;
				positions[1] = 1 - positions[0];
			}else
			{
				positions[0] = 0;
				positions[1] = (maxCount / 3f) / currentCount;
				positions[2] = 1 - positions[0] * 2;
			}
			positions[positions.length - 1] = 1;
			// The gradient spans the filled width inset by 3px; passing null positions spreads the
			// colors evenly, and MIRROR repeats them beyond that span.
			LinearGradient shader = new LinearGradient(3, 3, (measuredWidth - 3) * proportion, measuredHeight - 3, colors, null, Shader.TileMode.MIRROR);
			p.setShader(shader);
		}
		canvas.drawRoundRect(rect, r, r, p);
		canvas.restore();
	}
	/** 设置边缘的颜色 **/
	public void setGradientColors(int color1,int color2,int color3){
		this.gradientColors[0] = color1;
		this.gradientColors[1] = color2;
		this.gradientColors[2] = color3;
	}

	public float getCurrentCount(){
		return currentCount;
	}
	public float getMaxCount(){
		return maxCount;
	}
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		drawProgress(canvas);
		if(needDrawLine)
		drawLines(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

		int specModewidth = MeasureSpec.getMode(widthMeasureSpec);
		int size_width = MeasureSpec.getSize(widthMeasureSpec);

		int specModeheight = MeasureSpec.getMode(heightMeasureSpec);
		int size_height = MeasureSpec.getSize(heightMeasureSpec);

		// An unspecified width gives 0; exact or at-most widths take the full spec size.
		if (MeasureSpec.EXACTLY == specModewidth || MeasureSpec.AT_MOST == specModewidth)
			measuredWidth = size_width;
		else
			measuredWidth = 0;

		// Unless the height is exact, the bar is 15dp tall.
		if (MeasureSpec.AT_MOST == specModeheight || MeasureSpec.UNSPECIFIED == specModeheight)
			measuredHeight = StringUtils.dipToPx(context, 15f);
		else
			measuredHeight = size_height;

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	public void setCurrentCount(float currentCount){
		// 进度不能高于最大值
		this.currentCount = (currentCount > maxCount) ? maxCount : currentCount;
		// Values above maxCount are clamped to it: 50 with a maximum of 45 stores 45. There is no
		// lower bound.
		invalidate();
	}

	public void setMaxCount(float maxCount){
		// Does not redraw; the new maximum takes effect at the next draw.
		this.maxCount = maxCount;
	}

	public void setNeedDrawLine(boolean needDrawLine){
		this.needDrawLine = needDrawLine;
	}

}
