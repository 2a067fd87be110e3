/*
 * Two argument-free callbacks for changes in the list's scroll state.
 */
package com.garriza.health.widget;

public interface ScrollStateListener {
    /**
     * 列表滚动完成的回调接口
     */
    void onScrollFinished();
    
    /**
     * 列表刷新状态恢复的回调接口
     */
    void onScrollReset();
}
