/*
 * Animates a ClipImageView's zoom toward a target scale by re-posting itself each frame. Each
 * frame multiplies the matrix by 1.07 when zooming in or by 0.93 when zooming out, around a fixed
 * pivot. Once the target is reached or passed, a final correction sets the scale exactly to the
 * target.
 */
package com.garriza.health.widget;

class ZoomRunnable implements Runnable {

    final ClipImageView view;

    // 缩放的基准点
    private final float pivotX;
    private final float pivotY;
    // 放大或缩小的阈值和步长
    private final float targetScale;
    private final float step;

    /**
     *
     * @param v
     * @param current 当前缩放倍率
     * @param target 目标缩放倍率
     * @param pivotX 缩放基准X坐标
     * @param pivotY
     */
    public ZoomRunnable(ClipImageView v, float current, float target, float pivotX, float pivotY) {
        this.view = v;
        this.targetScale = target;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // When current equals target, 0.93 is chosen, so one shrink frame runs before the
        // correction restores the target.
        if(current < target) {
            this.step = 1.07F;
        } else {
            this.step = 0.93F;
        }

    }

    @Override
    public void run() {
        view.scaleMatrix.postScale(this.step, this.step, this.pivotX, this.pivotY);
        view.applyMatrix();
        float scale = view.getScale();
        // Going from 1.0 to a target of 1.5, six steps reach about 1.50073, which passes the
        // target. The correction factor 1.5 / 1.50073 then trims the overshoot.
        if((step > 1.0f && scale < this.targetScale) || (step < 1.0f && this.targetScale < scale)){
            view.post(this);
        }else {
            float sc = this.targetScale / scale;
            view.scaleMatrix.postScale(sc, sc, this.pivotX, this.pivotY);
            view.applyMatrix();
        }
    }
}
