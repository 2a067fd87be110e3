/*
 * Callback interface with one argument-free method and no return value.
 */
package com.garriza.health.widget;

public interface ReloadListener {
    /**
     * 重新加载回调接口
     */
    void onReloadRequested();
}
