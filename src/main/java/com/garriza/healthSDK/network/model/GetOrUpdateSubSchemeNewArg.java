/*
 * Builds a request that sends the chosen sub-schemes as one JSON string. Callers fill a SubmitData
 * with a parent scheme id, an operate type and a list of ChooseData ids, then pass it to setData,
 * which serializes it with Gson into the data field that getData and toString expose.
 */
package com.garriza.healthSDK.network.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 保存选择后的子方案
 */
public class GetOrUpdateSubSchemeNewArg extends ArgMsg {
    private String data;

    @Override
    public String relativePath() {
        return "/CloudHealth/req/mobile/common/scheme/scheme!getOrUpdateSubSchemeNew.action";
    }

    /**
     * Serializes at call time, so later edits to the passed SubmitData are not seen until setData
     * is called again. Example: parentSchemeId 5, operateType 1 and one ChooseData with id 7 give
     * a string with keys list, parentSchemeId and operateType, where list holds {"id":7}. A null
     * list is left out under Gson's default settings.
     */
    public void setData(SubmitData data) {
        this.data = new Gson().toJson(data);
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetOrUpdateSubSchemeNewArg{" +
                "data='" + data + '\'' +
                '}';
    }

    public static class SubmitData {
        private List<ChooseData> list;
        private int parentSchemeId;
        private int operateType;

        public int getParentSchemeId() {
            return parentSchemeId;
        }

        public void setParentSchemeId(int parentSchemeId) {
            this.parentSchemeId = parentSchemeId;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        public List<ChooseData> getList() {
            return list;
        }

        public void setList(List<ChooseData> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "SubmitData{" +
                    "list=" + list +
                    ", parentSchemeId=" + parentSchemeId +
                    ", operateType=" + operateType +
                    '}';
        }

        public static class ChooseData {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public String toString() {
                return "ChooseData{" +
                        "id=" + id +
                        '}';
            }
        }
    }
}
