/*
 * Image view that zooms and positions its bitmap through a matrix. suppMatrix holds the current
 * transform: each zoom or centring step post-multiplies it, and setImageMatrix applies a matrix to
 * the view and copies it back into suppMatrix. setImageBitmap fits the bitmap to the AppContext
 * screen size, which also sets minScale, then centres it. Both zoom methods clamp the scale
 * between minScale and maxScale.
 */
package com.garriza.health.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.garriza.health.AppContext;

public class MyImageView extends ImageView {
	private Matrix suppMatrix;
	private Matrix baseMatrix;
	private final float[] matrixValues = new float[9];
	private final Matrix tempMatrix = new Matrix();
	private float maxScale = 4;
	private float minScale = 1F / 4;
	private Bitmap bitmap;
	
	public void initView() {
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(new Matrix());
	}
	
	public MyImageView(Context context) {
		super(context);
		suppMatrix = new Matrix();
		baseMatrix= new Matrix();
		initView();
	}
	
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		suppMatrix = new Matrix();
		baseMatrix= new Matrix();
		initView();
		getImageMatrix();
	}

	/**
	 * 对比两个缩放值，取最小值
	 */
	private float computeFitScale() {
		// A bitmap must be set first, since it is dereferenced here. For example, a 2000x1000
		// bitmap with a 1080x1920 screen gives s1 0.54 and s2 1.92, so s is 0.54 and minScale
		// becomes 0.27.
		float s1 = (float) AppContext.getScreenWidth() / (float) bitmap.getWidth();
		float s2 = (float) AppContext.getScreenHeight() / (float) bitmap.getHeight();
		float s = Math.min(s1, s2);
		// 最小缩放大小为适应屏幕大小的1/2
		minScale = s / 2;
		return s;
	}

	/**
	 * 缩放到指定比例
	 * 
	 * @param scale  缩放比例
	 * @param focalx X轴中心点
	 * @param focaly Y轴中心点
	 */
	public void zoomToScale(float scale, float focalx, float focaly) {
		Log.i("scale", "scale*currentScale -- " + scale);
		if (scale > maxScale) {
			scale = maxScale;
		}
		if (scale < minScale) {
			scale = minScale;
		}
		float purScale = getScale();
		// Dividing by the current scale turns the absolute target into a relative factor, so a
		// target of 2 at a current scale of 0.5 posts a factor of 4.
		float s = scale / purScale;
		Log.i("scale", "purScale -- " + purScale);
		Log.i("scale", "scale / purScale -- " + s);
		suppMatrix.postScale(s, s, focalx, focaly);
		setImageMatrix(getImageViewMatrix());
	}

	public void centerImage() {
		float w = bitmap.getWidth() * getScale();
		float h = bitmap.getHeight() * getScale();
		// A scaled dimension smaller than the screen is centred in it, and a larger one is pinned
		// at offset 0.
		float dx = AppContext.getScreenWidth() - w;
		float dy = AppContext.getScreenHeight() - h;
		// getScale left the current values in matrixValues; subtract the current translation so the
		// offsets are absolute.
		dx = (dx > 0 ? dx / 2 : 0) - matrixValues[Matrix.MTRANS_X];
		dy = (dy > 0 ? dy / 2 : 0) - matrixValues[Matrix.MTRANS_Y];
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * 延比倍数缩放
	 * 
	 * @param scale 需要缩放的倍数
	 * @param focalx X轴中心点
	 * @param focaly Y轴中心点
	 */
	public void zoomByFactor(float scale, float focalx, float focaly) {

		float currentScale = getScale();
		float newScale = scale * currentScale;
		Log.i("scale", "getScale();  \t   -- " + getScale());
		Log.i("scale", "scale\t\t\t   -- " + scale);
		Log.i("scale", "scale*currentScale -- " + newScale);
		if (newScale > maxScale) {
			newScale = maxScale;
		}
		if (newScale < minScale) {
			newScale = minScale;
		}
		// For example, a current scale of 2 and a factor of 3 give 6, which is clamped to maxScale
		// 4, so the posted factor is 2.
		float s = newScale / currentScale;
		Log.i("scale", "newScale / curScale -- " + scale);
		suppMatrix.postScale(s, s, focalx, focaly);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Returns the shared tempMatrix, so every call hands back the same object.
	 */
	protected Matrix getImageViewMatrix() {
		tempMatrix.set(baseMatrix);
		tempMatrix.postConcat(suppMatrix);
		return tempMatrix;
	}

	public float getScale() {
		suppMatrix.getValues(matrixValues);
		// Index 0 is the x scale term, which is taken as the overall scale.
		return matrixValues[0];
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		bitmap = bm;
		float s = computeFitScale();
		// Applied as an absolute scale, so the result equals the fit scale whatever the current
		// scale is.
		zoomToScale(s, 0, 0);
		centerImage();
	}

	@Override
	public void setImageMatrix(Matrix matrix) {
		super.setImageMatrix(matrix);
		suppMatrix.set(matrix);
		Log.i("Matrix", super.getImageMatrix() + "");
	}
}
