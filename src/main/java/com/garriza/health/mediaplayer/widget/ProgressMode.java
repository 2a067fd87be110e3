package com.garriza.health.mediaplayer.widget;

/**
 * 显示模式
 */
public enum ProgressMode {
    /**
     * 仅仅显示当前进度
     */
    CURRENT_PROGRESS,
    /**
     * 显示当前进度和总进度
     */
    CURRENT_WITH_TOTAL_PROGRESS,
    /**
     * 显示实现每秒的进度显示
     */
    CURRENT_PER_SECOND_PROGRESS
}
