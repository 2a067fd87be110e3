package com.garriza.health.widget;

/**
 * Implemented by anything that must follow a view's current zoom factor.
 */
public interface OnScaleChangeListener {
    /**
     * 缩放倍率改变时回调
     * @param scale 缩放倍率
     */
    void onScaleChanged(float scale);
}
