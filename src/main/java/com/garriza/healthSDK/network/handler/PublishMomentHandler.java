/*
 * Publishes a new moment. sendContent posts the text at once when there are no images, and
 * otherwise hands off to the inherited uploadData. publishContent builds a SaveMomentsArg from the
 * constructor values and sends it through the service's request manager. The reply callback shows
 * a toast, clears the ShuDu image folder on success when modelId is 8, and broadcasts the outcome
 * as a MeasureResult. The constructors fill the fields inherited from PublishBaseHandler
 * (imageList, imageType, watermarkBitmap) before any send.
 */
package com.garriza.healthSDK.network.handler;

import android.content.Intent;
import android.graphics.Bitmap;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.SaveMomentsAck;
import com.garriza.healthSDK.network.model.SaveMomentsArg;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.util2.MeasureResult;
import com.garriza.healthSDK.util2.TimeFormatter;

import java.util.List;

public class PublishMomentHandler extends PublishBaseHandler{

    String content;
    int type;

    private int modelId;
    private String title;

    public PublishMomentHandler(int type, int modelId, String title, String content, List<Item> imageList) {
        this.type = type;
        this.modelId = modelId;
        this.title = title;
        this.content = content;
        this.imageList = imageList;
        // imageType is set to 2 for the inherited upload logic; UpdateMomentHandler sets the same
        // value.
        super.imageType = 2;
    }

    public PublishMomentHandler(int type, int modelId, String title, String content, List<Item> imageList, Bitmap watermarkBitmap) {
        // Chains to the five-argument constructor first, so imageList and imageType are set before
        // the watermark bitmap is stored.
        this(type, modelId, title, content, imageList);
        this.watermarkBitmap = watermarkBitmap;
    }

    final void clearShuDuImgFolder() {
        // Only modelId 8 triggers the directory clear; any other id leaves the folder alone.
        final boolean isShuDuData = (8 == modelId);
        if (isShuDuData) {
            TimeFormatter.clearDirectory(BaseApp.getShuduPath());
        }
    }

    @Override
    protected void publishContent() {
        SaveMomentsArg arg = new SaveMomentsArg();
        arg.setContent(content);
        arg.setTitle(title);
        arg.setWeiboType(type);
        arg.setupPics(imageList);
        arg.setId(modelId);

        // The callback reads content, imageList and type from this handler when the reply arrives,
        // not when the request is built.
        BaseApp.getService().getRequestManager().saveMoments(arg, new AckCallback<SaveMomentsAck>() {
            @Override
            public void onMsg(SaveMomentsAck msg) {
                Intent intent = new Intent("com.garriza.health.updateMoment");
                MeasureResult result = new MeasureResult();
                // A null reply or a recode other than 1 leaves result as the empty MeasureResult,
                // and the broadcast below is still sent, so receivers get a momentInfo extra in
                // every case.
                if (msg != null) {
                    if (1 == msg.getRecode()) {
                        boolean hasReward = false;
                        int weiboId = 0;
                        // The ShuDu folder is cleared only after a recode of 1.
                        clearShuDuImgFolder();
                        // Without data the success toast still shows, and the result reports no
                        // reward and weiboId 0.
                        if (msg.data != null) {
                            weiboId = msg.data.getWeiboId();
                            hasReward = msg.data.getStatus();
                            // With a reward, user base info is queried again and the toast
                            // includes msg.data.getScore().
                            if (hasReward) {
                                LoginManager.getInstance().queryUserBaseInfo();
                                BaseApp.getInstance().showBeanToastRes(ResourceIds.moments_send_success, ResourceIds.toast_bonus_bean, new Object[]{msg.data.getScore()});
                            } else {
                                BaseApp.getInstance().showToastRes(ResourceIds.moments_send_success);
                            }
                        } else {
                            BaseApp.getInstance().showToastRes(ResourceIds.moments_send_success);
                        }
                        result = new MeasureResult(true, hasReward, weiboId, content, imageList, type);
                    } else {
                        BaseApp.getInstance().showToast(msg.getMsg());
                    }
                } 
                intent.putExtra("momentInfo", result);
                // The second argument to sendBroadcast is a receiver permission, so only receivers
                // holding AppConfig.broadcastReceiverName get the intent.
                BaseApp.getInstance().sendBroadcast(intent, AppConfig.broadcastReceiverName);
            }
        });
    }

    @Override
    protected void sendContent() {
        // A null image list and an empty one both skip the upload and publish text only.
        if (imageList == null || imageList.isEmpty()) {
            publishContent();
        } else {
            uploadData();
        }
    }
}
