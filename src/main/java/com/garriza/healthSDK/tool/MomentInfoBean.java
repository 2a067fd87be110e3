/*
 * Carries one activity entry: a success flag, a second flag, a moment id, text content, a list of
 * PhotoInfo images and an integer type. Because it implements Serializable, the list object and
 * every element in it must also be serializable for the bean to serialize; PhotoInfo already is.
 */
package com.garriza.healthSDK.tool;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 活动bean
 */
public class MomentInfoBean implements Serializable {

    private boolean isSucceed;

    private boolean hasHiiBean;

    private int momentId;

    private String content;

    private List<PhotoInfo> imageList;

    private int type; //事件类型

    public MomentInfoBean() {
    }

    public MomentInfoBean(boolean isSucceed, boolean hasHiiBean, int momentId, String content, List<PhotoInfo> imageList, int type) {
        this.isSucceed = isSucceed;
        this.hasHiiBean = hasHiiBean;
        this.momentId = momentId;
        this.content = content;
        this.imageList = imageList;
        this.type = type;
    }

    /**
     * Leaves momentId and type at 0 and content and imageList null, so code reading a bean built
     * this way must check imageList before iterating it.
     */
    public MomentInfoBean(boolean isSucceed, boolean hasHiiBean) {
        this.isSucceed = isSucceed;
        this.hasHiiBean = hasHiiBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    public boolean isHasHiiBean() {
        return hasHiiBean;
    }

    public void setHasHiiBean(boolean hasHiiBean) {
        this.hasHiiBean = hasHiiBean;
    }

    public int getMomentId() {
        return momentId;
    }

    public void setMomentId(int momentId) {
        this.momentId = momentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PhotoInfo> getImageList() {
        return imageList;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through this
     * bean.
     */
    public void setImageList(List<PhotoInfo> imageList) {
        this.imageList = imageList;
    }
}
