/*
 * Carries a list of module entries from a server reply, built on the shared ack base type, and
 * prints them for logging through StringUtil.listToString.
 */
package com.garriza.healthSDK.network.model;

import com.garriza.healthSDK.tool.StringUtil;

import java.util.List;

/**
 * 功能：用户模块
 * 
 */
public class UserModuleAck extends AutoJsonAck {
    private List<Module> data;

    public List<Module> getData() {
        return data;
    }

    public void setData(List<Module> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserModuleAck [data=" + StringUtil.listToString(data) + "]";
    }

    /**
     * One entry per module; its fields are package-private with no accessors here, and only
     * toString reads them in this code.
     */
    public static final class Module {
        String modelName;
        int modelOrder;
        int modelId;
        int userId;

        @Override
        public String toString() {
            return "Module [modelName=" + modelName + ", modelOrder=" + modelOrder + ", modelId=" + modelId
                    + ", userId=" + userId + "]";
        }
    }

}
