/*
 * Publishes a health diary entry for a scheme day, with optional images uploaded first as type 5.
 * Without images the entry is saved at once. With images, the base class uploads them and calls
 * publishContent after the last one succeeds. The save result is shown as a toast and broadcast as
 * an updateMoment intent.
 */
package com.garriza.healthSDK.network.handler;

import android.content.Intent;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.SaveHealthDiaryAck;
import com.garriza.healthSDK.network.model.SaveHealthDiaryArg;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.util2.MeasureResult;

import java.util.List;

public class PublishDiaryHandler extends PublishBaseHandler {

    private int schemeId;
    private int day;

    public PublishDiaryHandler(int schemeId, int day, String content,
                               List<Item> imageList) {
        this.schemeId = schemeId;
        this.day = day;
        this.content = content;
        this.imageList = imageList;
        this.imageType = 5;
    }

    protected void publishContent() {
        SaveHealthDiaryArg arg = new SaveHealthDiaryArg();
        arg.setSchemeId(this.schemeId);
        arg.setDay(this.day);
        arg.setContent(this.content);
        // Only the first image's server path is sent as picAddr; an entry without images sends
        // none.
        if (imageList == null || imageList.isEmpty()) {
        } else {
            arg.setPicAddr(this.imageList.get(0).type);
        }

        BaseApp.getService().getApi().request(arg, new AckCallback<SaveHealthDiaryAck>() {
            @Override
            public void onMsg(SaveHealthDiaryAck saveDiaryAck) {
                if (saveDiaryAck != null) {
                    boolean isSucceed = true;
                    if (1 == saveDiaryAck.getRecode()) {
                        BaseApp.getInstance().showToastRes(
                                ResourceIds.moments_send_success);
                    } else {
                        isSucceed = false;
                        BaseApp.getInstance().showToast(saveDiaryAck.getMsg());
                    }
                    // The broadcast goes out on both success and failure, carrying isSucceed.
                    // AppConfig.broadcastReceiverName is the permission a receiver needs to get
                    // it. A null ack sends nothing.
                    Intent i = new Intent("com.garriza.health.updateMoment");
                    i.putExtra("momentInfo", new MeasureResult(isSucceed, false, 0, content, imageList, 0));
                    BaseApp.getInstance().sendBroadcast(i, AppConfig.broadcastReceiverName);
                }
            }
        });

    }

    @Override
    protected void sendContent() {
        // Checking here skips uploadData, which would never publish for an empty list.
        if (imageList == null || imageList.isEmpty()) {
            publishContent();
            return;
        }
        uploadData();
    }
}
