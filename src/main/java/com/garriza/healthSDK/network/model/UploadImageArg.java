/*
 * Pairs an image body with an int type for the single-image upload action. img is an Apache
 * HttpMime MultipartEntity, a multipart request body that the caller builds; this class only holds
 * it.
 */
package com.garriza.healthSDK.network.model;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * Request fields, sent as form params by ArgMsg.getPostParam.
 */
public class UploadImageArg extends ArgMsg {

    private MultipartEntity img;
    private int type;

    public MultipartEntity getImg() {
        return img;
    }

    public void setImg(MultipartEntity img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String relativePath() {
        return "/CloudHealth/req/upload/single-img-upload!upload.action";
    }
}
