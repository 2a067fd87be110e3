/*
 * Serializable bundle of a plan's playback data and progress, carried in an intent extra by
 * MediaPlayerActivity.start and read back in its onCreate. It holds the plan's name, id,
 * heart-rate bounds, background music URL, action list, config, current indices and playing flag.
 * Every field goes through plain getters and setters with no validation.
 */
package com.garriza.health.mediaplayer;

import com.garriza.health.mediaplayer.config.PlayerConfig;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, so the PlanInfo elements and PlayerConfig must also be
 * serializable, or storing this object in an intent extra fails.
 */
public class PlayerPlanData implements Serializable {

    /**
     * Every int field starts at 0 and playing starts false until a setter runs.
     */
    private int currentIndex;               // 当前动作索引
    private int actionIndex;                // 子动作索引
    private int roundCount;                 // 轮次
    private int durationSeconds;            // 总时长单位秒

    private String planName;                                // 标题
    private List<GetPlanDetailAck.PlanInfo> planInfoList;   // 课程数据
    private PlayerConfig config;                            // 播放相关配置
    private boolean playing;                                // 是否正在播放
    private int planId;
    private int heartrateLower;
    private int heartrateUpper;
    private String bgMusicUrl;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getHeartrateLower() {
        return heartrateLower;
    }

    public void setHeartrateLower(int heartrateLower) {
        this.heartrateLower = heartrateLower;
    }

    public int getHeartrateUpper() {
        return heartrateUpper;
    }

    public void setHeartrateUpper(int heartrateUpper) {
        this.heartrateUpper = heartrateUpper;
    }

    public String getBgMusicUrl() {
        return bgMusicUrl;
    }

    public void setBgMusicUrl(String bgMusicUrl) {
        this.bgMusicUrl = bgMusicUrl;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Stores the caller's list itself, and getPlanInfoList returns that same reference, so edits
     * on either side show in both.
     */
    public void setPlanInfoList(List<GetPlanDetailAck.PlanInfo> planInfoList) {
        this.planInfoList = planInfoList;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getActionIndex() {
        return actionIndex;
    }

    public void setActionIndex(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
    }

    public String getPlanName() {
        return planName;
    }

    public List<GetPlanDetailAck.PlanInfo> getPlanInfoList() {
        return planInfoList;
    }

    public PlayerConfig getConfig() {
        // Created lazily on first read, so callers never get null; a null set earlier is replaced
        // by a default PlayerConfig.
        if(config == null) config = new PlayerConfig();
        return config;
    }

    public boolean isPlaying() { return playing; }
}
