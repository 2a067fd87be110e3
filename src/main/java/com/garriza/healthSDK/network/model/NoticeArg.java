/*
 * Requests one page of the notice list; pageIndex picks the page and is 0 until set.
 */
package com.garriza.healthSDK.network.model;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class NoticeArg extends ArgMsg {

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/notice/notice!getNoticeList.action";
    }
}
