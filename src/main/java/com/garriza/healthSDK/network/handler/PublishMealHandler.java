/*
 * Saves a meal record for a scheme day and meal type, always by way of image upload as type 6.
 * After the images upload, publishContent sends the first image's server path with the operate
 * type. It reports the result to the listeners and as a toast.
 */
package com.garriza.healthSDK.network.handler;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveMealInfoAck;
import com.garriza.healthSDK.network.model.SaveMealInfoArg;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util2.Item;

import java.util.List;

public class PublishMealHandler extends PublishBaseHandler {

    int operateType;
    private int schemeId;
    private int currentDay;
    private int mealType;

    public PublishMealHandler(int schemeId, int day, int mealType,
                              int operateType, List<Item> imageList) {
        this.schemeId = schemeId;
        this.currentDay = day;
        this.mealType = mealType;
        this.imageList = imageList;
        this.operateType = operateType;
        this.imageType = 6;
    }

    protected void publishContent() {
        SaveMealInfoArg arg = new SaveMealInfoArg();
        arg.setDay(this.currentDay);
        arg.setMealType(this.mealType);
        // Assumes at least one image: imageList.get(0).type holds the server path set during
        // upload.
        arg.setPicAddr(this.imageList.get(0).type);
        arg.setSchemeId(this.schemeId);
        arg.setOperateType(this.operateType);
        BaseApp.getService().getApi().request(arg, new AckCallback<SaveMealInfoAck>() {
            @Override
            public void onMsg(SaveMealInfoAck saveMealAck) {
                if (saveMealAck != null) {
                    if (1 == saveMealAck.getRecode()) {
                        BaseApp.getInstance().showToastRes(ResourceIds.moments_send_success);
                        // onSucceed gets that same path and the operateType given at construction.
                        if (onSucceedListener != null)
                            onSucceedListener.onSucceed(imageList.get(0).type, operateType);
                    } else {
                        if (onFailedListener != null) {
                            onFailedListener.onFailed();
                        }
                        BaseApp.getInstance().showToast(saveMealAck.getMsg());
                    }
                }
            }
        });

    }

    @Override
    protected void sendContent() {
        // There is no direct-publish path here: an empty imageList means nothing is sent and no
        // listener is called.
        uploadData();
    }


}
