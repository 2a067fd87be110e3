/*
 * Holds one news item as a plain bean: an id, a title, an image address, a synopsis with its type,
 * and detail text. The fields are private, so code fills and reads it through the setters and
 * getters, or by reflection as Gson does.
 */
package com.garriza.healthSDK.network.model;

/**
 * One news entry, filled by InformationListAck.
 */
public class InformationListInfo {

    private String newsDetail;
    /**
     * Named newsID with a capital D, so under Gson's default field naming only a JSON key spelled
     * newsID fills it.
     */
    private int newsID;
    private String newsImageAddress;
    private String newsName;
    private String synopsisType;
    private String synopsis;

    public String getNewsDetail() {
        return newsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public String getNewsImageAddress() {
        return newsImageAddress;
    }

    public void setNewsImageAddress(String newsImageAddress) {
        this.newsImageAddress = newsImageAddress;
    }

    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public String getSynopsisType() {
        return synopsisType;
    }

    public void setSynopsisType(String synopsisType) {
        this.synopsisType = synopsisType;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
