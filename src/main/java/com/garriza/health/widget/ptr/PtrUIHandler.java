package com.garriza.health.widget.ptr;

/**
 * Life cycle of the ui handler
 */
public interface PtrUIHandler {
    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     * 恢复header和content位置到最初始位置。
     * @param frame
     */
    public void onUIReset(PtrFrameLayout frame);

    /**
     * prepare for loading
     *
     * @param frame
     */
    public void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * perform refreshing UI
     *
     * @param frame
     */
    public void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * perform UI after refresh
     *
     * @param frame
     */
    public void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * header动作在释放，准备时候。
     * may changes during a PTR UI progress, for example PTR UI changes while moving from top to bottom.
     *
     * @param frame
     * @param isUnderTouch
     * @param status
     * @param ptrIndicator
     */
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
