/*
 * Request arguments for joining or leaving a plan, with relativePath naming the join-or-quit
 * endpoint. operateType defaults to 0 until set, which per its codes means quit.
 */
package com.garriza.healthSDK.network.model;

public class JoinQuitPlanArg extends ArgMsg {
    /**
     * 0，退出，1 加入
     */
    private int operateType;
    private int planId;

    public int getOperateType() {
        return operateType;
    }

    public int getPlanId() {
        return planId;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/plan/plan!joinOrQuitPlan.action";
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
