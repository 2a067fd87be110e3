/*
 * Decodes a reply whose data key is an array of groups, each pairing a classifyName with its own
 * modelList of ListModelData entries. Callers walk data, then each group's modelList.
 * ListModelData stores isAdd as an int and adds a boolean view over it.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetListModelAck extends AutoJsonAck {

    /**
     * Keeps the JSON array order; an empty array gives an empty list, and an absent key leaves
     * null.
     */
    public List<ClassifyList> data;

    public List<ClassifyList> getData() {
        return data;
    }

    public void setData(List<ClassifyList> data) {
        this.data = data;
    }

    public static class ClassifyList {
        public String classifyName;
        public List<ListModelData> modelList;

        /**
         * classifyName is given only a getter. Gson writes the field directly, so decoding still
         * fills it.
         */
        public String getClassifyName() {
            return classifyName;
        }

        public List<ListModelData> getModelList() {
            return modelList;
        }

        public void setModelList(List<ListModelData> modelList) {
            this.modelList = modelList;
        }
    }

    /**
     * One entry inside a group's modelList. Both the raw int accessors and the boolean pair read
     * and write the same isAdd field.
     */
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

        /** isAdd is 1 when the user has subscribed the module. */
        public boolean isAdd() {
            // Only exactly 1 counts as true: a raw 2 or -1 reads as false here, while getIsAdd()
            // still returns that number.
            return isAdd == 1;
        }

        public void setAdd(boolean add) {
            // Writes back only 1 or 0, so setAdd(true) followed by getIsAdd() gives 1.
            this.isAdd = add ? 1 : 0;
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
