/*
 * Request for another question in the weight-loss test. It sends the ids already shown, the scheme
 * id, a last-question flag and the current answer, all set through plain setters with no checks.
 */
package com.garriza.healthSDK.network.model;

/**
 *　科学减肥测试，再来一个问题
 */
public class GetQuizQuestionAgainArg extends ArgMsg {
    private String qids; // 已展示过的题id组
    private int schemeId;// 方案id
    private int isLast;//是否是最后一题 1是,0不是
    private int currentQueAns;//当前选择的提的答案

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme-test!getQuestionAgain.action";
    }

    public String getQids() {
        return qids;
    }

    public void setQids(String qids) {
        this.qids = qids;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public int getCurrentQueAns() {
        return currentQueAns;
    }

    public void setCurrentQueAns(int currentQueAns) {
        this.currentQueAns = currentQueAns;
    }

    @Override
    public String toString() {
        // The label printed is GetQuizQuestionArg, followed by a leading comma. Example: schemeId
        // 3, qids null, currentQueAns 2, isLast 0 gives GetQuizQuestionArg{, schemeId=3,
        // qids='null', currentQueAns=2, isLast=0}.
        return "GetQuizQuestionArg{" +
                ", schemeId=" + schemeId +
                ", qids='" + qids + '\'' +
                ", currentQueAns=" + currentQueAns +
                ", isLast=" + isLast +
                '}';
    }
}
