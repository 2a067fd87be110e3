/*
 * Request arguments to start, quit or normally end a scheme, keyed by schemeId. relativePath
 * returns the endpoint they are used with.
 */
package com.garriza.healthSDK.network.model;

/**
 * <pre>
 *     计划启动退出的参数
 * </pre>
 */

public class PlanStartOrQuitArg extends ArgMsg {

    /**
     * 计划id
     */
    private int schemeId;

    /**
     * 1,启动2,退出3,正常结束
     */
    private int operateType;

    public int getOperateType() {
        return operateType;
    }

    public int getSchemeId() {
        return schemeId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!startOrQuitOrOverScheme.action";
    }

    /**
     * Any int is stored as given. An unset value reads 0, which matches none of the three codes.
     */
    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }
}
