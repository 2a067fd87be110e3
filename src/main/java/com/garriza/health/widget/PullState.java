package com.garriza.health.widget;

/**
 * 滚动状态
 */
public enum PullState {
    /**
     * 已停止
     */
    STOP,
    /**
     * 上拉中
     */
    UP,
    /**
     * 下拉中
     */
    DOWN
}
