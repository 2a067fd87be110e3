/*
 * Paging request for the friends step rank, holding an offset and a page size that default to 0
 * and 20.
 */
package com.garriza.healthSDK.network.model;

public class GetStepRankArg extends ArgMsg {

    private int pageOffset = 0;

    /** 每页条数 **/
    private int pageSize = 20;

    public int getPageOffset() {
        return pageOffset;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Takes a page index, not an offset, and multiplies it by the current pageSize. For example,
     * index 2 with the default size of 20 gives offset 40. Call setPageSize first, because
     * changing the size later does not recompute the stored offset.
     */
    public void setPageOffset(int pageIndex) {
        this.pageOffset = this.pageSize * pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/user/user-band-run!getfriendsRank.action";
    }
}
