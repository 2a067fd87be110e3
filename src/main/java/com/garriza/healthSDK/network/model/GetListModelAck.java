package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetListModelAck extends AutoJsonAck {

    public List<ClassifyList> data;

    public List<ClassifyList> getData() {
        return data;
    }

    public void setData(List<ClassifyList> data) {
        this.data = data;
    }

    public static class ClassifyList {
        public List<ListModelData> modelList;

        public List<ListModelData> getModelList() {
            return modelList;
        }

        public void setModelList(List<ListModelData> modelList) {
            this.modelList = modelList;
        }
    }

    public static class ListModelData {
        public int id;
        public int isAdd;
        public String picAddr;
        public String modelName;
        public String note;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
