/*
 * Decodes a reply whose data key holds one Data object. Data carries plan settings and counters, a
 * userPlanList of UserList entries and a planVideoList of PlanInfo entries. Gson fills the nested
 * objects and lists by field name. Of the three classes, only PlanInfo implements Serializable, so
 * a PlanInfo or a list of them can be serialized on its own, apart from the reply.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetPlanDetailAck extends AutoJsonAck {

    /**
     * Null if the reply has no data key; everything below hangs off this reference.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Not Serializable, so Java serialization of a Data instance fails with
     * NotSerializableException; only its PlanInfo items can travel that way.
     */
    public static class Data {
        /**
         * Each UserList carries one headPortraitUrl; the list keeps the server's order and is null
         * if the key is absent.
         */
        public List<UserList> userPlanList;
        /**
         * Lower and upper bounds are stored as sent; nothing here checks that lower does not
         * exceed upper.
         */
        public int heartrateZonesLower;
        public int heartrateZonesUpper;
        public int moveTime;
        /**
         * bgMusicUrl, audioVideoZiplink and bannerPicUrl are raw strings; nothing here validates
         * or fetches them.
         */
        public String bgMusicUrl;
        public String audioVideoZiplink;
        public String bannerPicUrl;
        public String title;
        public int actionsNum;
        public int peopleNum;
        /**
         * planCount and planSecond are independent ints from the server; nothing here derives one
         * from the other or from planVideoList.
         */
        public int planCount;
        public int planSecond;
        /**
         * The same PlanInfo objects can be serialized on their own, while this enclosing Data
         * cannot.
         */
        public List<PlanInfo> planVideoList;
        /**
         * warningHours, warningMinutes and warningSwitch are raw ints; nothing here checks ranges
         * or combines them into a time.
         */
        public int warningHours;
        public int warningMinutes;
        public int warningSwitch;

        public List<UserList> getUserPlanList() {
            return userPlanList;
        }

        public void setUserPlanList(List<UserList> userPlanList) {
            this.userPlanList = userPlanList;
        }

        public int getHeartrateZonesLower() {
            return heartrateZonesLower;
        }

        public void setHeartrateZonesLower(int heartrateZonesLower) {
            this.heartrateZonesLower = heartrateZonesLower;
        }

        public int getHeartrateZonesUpper() {
            return heartrateZonesUpper;
        }

        public void setHeartrateZonesUpper(int heartrateZonesUpper) {
            this.heartrateZonesUpper = heartrateZonesUpper;
        }

        public int getMoveTime() {
            return moveTime;
        }

        public void setMoveTime(int moveTime) {
            this.moveTime = moveTime;
        }

        public String getBgMusicUrl() {
            return bgMusicUrl;
        }

        public void setBgMusicUrl(String bgMusicUrl) {
            this.bgMusicUrl = bgMusicUrl;
        }

        public String getAudioVideoZiplink() {
            return audioVideoZiplink;
        }

        public void setAudioVideoZiplink(String audioVideoZiplink) {
            this.audioVideoZiplink = audioVideoZiplink;
        }

        public String getBannerPicUrl() {
            return bannerPicUrl;
        }

        public void setBannerPicUrl(String bannerPicUrl) {
            this.bannerPicUrl = bannerPicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getActionsNum() {
            return actionsNum;
        }

        public void setActionsNum(int actionsNum) {
            this.actionsNum = actionsNum;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public int getPlanCount() {
            return planCount;
        }

        public void setPlanCount(int planCount) {
            this.planCount = planCount;
        }

        public int getPlanSecond() {
            return planSecond;
        }

        public void setPlanSecond(int planSecond) {
            this.planSecond = planSecond;
        }

        public List<PlanInfo> getPlanVideoList() {
            return planVideoList;
        }

        public void setPlanVideoList(List<PlanInfo> planVideoList) {
            this.planVideoList = planVideoList;
        }

        public int getWarningHours() {
            return warningHours;
        }

        public void setWarningHours(int warningHours) {
            this.warningHours = warningHours;
        }

        public int getWarningMinutes() {
            return warningMinutes;
        }

        public void setWarningMinutes(int warningMinutes) {
            this.warningMinutes = warningMinutes;
        }

        public int getWarningSwitch() {
            return warningSwitch;
        }

        public void setWarningSwitch(int warningSwitch) {
            this.warningSwitch = warningSwitch;
        }
    }

    /**
     * Holds a single string, so decoding ignores any other key in its JSON object.
     */
    public static class UserList {
        public String headPortraitUrl;

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }
    }

    /**
     * With no serialVersionUID declared, Java computes one from the class shape, so adding,
     * removing or retyping a field can break reading back instances serialized before the change.
     */
    public static class PlanInfo implements java.io.Serializable {
        public String planVideoName;
        public String pictureUrl;
        public String actionDesc;
        public String videoUrl;
        /**
         * guideType, playTimes and movementTime are raw ints; nothing here validates them.
         */
        public int guideType;
        public int playTimes;
        public int movementTime;

        public String getPlanVideoName() {
            return planVideoName;
        }

        public void setPlanVideoName(String planVideoName) {
            this.planVideoName = planVideoName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getActionDesc() {
            return actionDesc;
        }

        public void setActionDesc(String actionDesc) {
            this.actionDesc = actionDesc;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getGuideType() {
            return guideType;
        }

        public void setGuideType(int guideType) {
            this.guideType = guideType;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public int getMovementTime() {
            return movementTime;
        }

        public void setMovementTime(int movementTime) {
            this.movementTime = movementTime;
        }
    }
}
