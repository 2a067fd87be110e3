/*
 * Models the server reply for loading a scheme stage conclusion. The ack holds one
 * SchemeConclusion, and that holds the stage's ids, its suggestion and target texts, a start day
 * and a list of SubScheme rows. The field names in the nested classes match the keys in the sample
 * JSON comments, so renaming a field breaks the match with those keys. Each class has plain
 * getters and setters and a toString that prints its fields. The outer toString nests the inner
 * ones, because concatenating data and list calls their own toString.
 */
package com.garriza.healthSDK.network.model;

import java.util.ArrayList;
import java.util.List;

public class GetSchemeConclusionAck extends AutoJsonAck {


    @Override
    public String toString() {
        // Concatenating data calls SchemeConclusion.toString, so the output shows the whole nested
        // tree. A null data prints as "data=null" and does not throw.
        return "GetSchemeConclusionAck{" +
                "data=" + data +
                '}';
    }

    /**
     * data : {"schemeId":1,"stageId":1,"stageSuggest":"将该疾病饮食方案输出在这里\u2014\u2014关于饮食、心理和运动方面的建议","stageTarget":"将该疾病运动复健方案输出在这里\u2014\u2014关于恢复期目标的阐述","startDay":0,"list":[{"conclusionId":1,"completeDays":5,"id":1,"schemeId":1,"stageId":1,"subSetName":"返回路上","subType":1,"userId":0,"userSchemeId":0}]}
     */

    private SchemeConclusion data;

    /**
     * Returns null until setData is called or the ack is populated, because the field has no
     * initializer.
     */
    public SchemeConclusion getData() {
        return data;
    }

    public void setData(SchemeConclusion data) {
        this.data = data;
    }



    /**
     * One stage of a scheme: the scheme and stage ids, the suggestion and target texts, the start
     * day and the sub-scheme rows under the stage.
     */
    public static class SchemeConclusion {
        @Override
        public String toString() {
            // The list part is printed by ArrayList's toString, which calls SubScheme.toString on
            // each element in order. A list set to null prints as "list=null".
            return "SchemeConclusion{" +
                    "schemeId=" + schemeId +
                    ", stageId=" + stageId +
                    ", stageSuggest='" + stageSuggest + '\'' +
                    ", stageTarget='" + stageTarget + '\'' +
                    ", startDay=" + startDay +
                    ", list=" + list +
                    '}';
        }

        /**
         * schemeId : 1
         * stageId : 1
         * stageSuggest : 将该疾病饮食方案输出在这里——关于饮食、心理和运动方面的建议
         * stageTarget : 将该疾病运动复健方案输出在这里——关于恢复期目标的阐述
         * startDay : 0
         * list : [{"conclusionId":1,"completeDays":5,"id":1,"schemeId":1,"stageId":1,"subSetName":"返回路上","subType":1,"userId":0,"userSchemeId":0}]
         */

        private int schemeId;
        private int stageId;
        private String stageSuggest;
        private String stageTarget;
        private int startDay;
        /**
         * Starts as an empty ArrayList, so getList on a new object returns an empty list rather
         * than null. Only setList(null) can make it null.
         */
        private List<SubScheme> list = new ArrayList<SubScheme>();

        public int getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(int schemeId) {
            this.schemeId = schemeId;
        }

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public String getStageSuggest() {
            return stageSuggest;
        }

        public void setStageSuggest(String stageSuggest) {
            this.stageSuggest = stageSuggest;
        }

        public String getStageTarget() {
            return stageTarget;
        }

        public void setStageTarget(String stageTarget) {
            this.stageTarget = stageTarget;
        }

        public int getStartDay() {
            return startDay;
        }

        public void setStartDay(int startDay) {
            this.startDay = startDay;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this object.
         */
        public List<SubScheme> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference and does not copy it, so later changes to that list
         * show through getList.
         */
        public void setList(List<SubScheme> list) {
            this.list = list;
        }

    }

    /**
     * One sub-scheme row under a stage. It carries the scheme, stage, user and user-scheme ids it
     * belongs to, plus its completed day count, name and sub-type.
     */
    public static class SubScheme {
        @Override
        public String toString() {
            // Prints each field this class declares in declaration order, from completeDays
            // through userSchemeId. A null subSetName prints as 'null' inside the quotes.
            return "SubScheme{" +
                    "completeDays=" + completeDays +
                    ", id=" + id +
                    ", schemeId=" + schemeId +
                    ", stageId=" + stageId +
                    ", subSetName='" + subSetName + '\'' +
                    ", subType=" + subType +
                    ", userId=" + userId +
                    ", userSchemeId=" + userSchemeId +
                    '}';
        }

        /**
         * conclusionId : 1
         * completeDays : 5
         * id : 1
         * schemeId : 1
         * stageId : 1
         * subSetName : 返回路上
         * subType : 1
         * userId : 0
         * userSchemeId : 0
         */

        private int completeDays;
        private int id;
        private int schemeId;
        private int stageId;
        private String subSetName;
        private int subType;
        private int userId;
        private int userSchemeId;

        public int getCompleteDays() {
            return completeDays;
        }

        public void setCompleteDays(int completeDays) {
            this.completeDays = completeDays;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(int schemeId) {
            this.schemeId = schemeId;
        }

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public String getSubSetName() {
            return subSetName;
        }

        public void setSubSetName(String subSetName) {
            this.subSetName = subSetName;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserSchemeId() {
            return userSchemeId;
        }

        public void setUserSchemeId(int userSchemeId) {
            this.userSchemeId = userSchemeId;
        }
    }
}
