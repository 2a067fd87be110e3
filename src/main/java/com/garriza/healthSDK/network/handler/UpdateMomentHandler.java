/*
 * Edits an existing moment identified by id. sendContent publishes directly when there are no
 * images and otherwise calls the inherited uploadData, and publishContent sends an UpdateMomentArg
 * through the request manager. Unlike publishing a new moment, the reply only shows a toast and
 * broadcasts nothing.
 */
package com.garriza.healthSDK.network.handler;

import com.garriza.healthSDK.ResourceIds;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.UpdateMomentAck;
import com.garriza.healthSDK.network.model.UpdateMomentArg;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util2.Item;

import java.util.List;

public class UpdateMomentHandler extends PublishBaseHandler{

    private long id;
    private String title;
    private String content;
    
    public UpdateMomentHandler(long id, String title, String content, List<Item> imageList) {
        this.title = title;
        this.content = content;
        this.imageList = imageList;
        super.imageType = 2;
        this.id = id;
    }


    @Override
    protected void publishContent() {
        UpdateMomentArg arg = new UpdateMomentArg();
        arg.setContent(content);
        arg.setTitle(title);
        arg.setupPics(imageList);
        // The constructor's id is sent as the tieba id.
        arg.setTiebaId(id);
        BaseApp.getService().getRequestManager().updateMoment(arg, new AckCallback<UpdateMomentAck>() {
            @Override
            public void onMsg(UpdateMomentAck msg) {
                // A null reply is ignored silently; a recode of 1 shows the success toast, and any
                // other recode shows the server's msg text.
                if (msg != null) {
                    if (1 == msg.getRecode()) {
                        BaseApp.getInstance().showToastRes(ResourceIds.moments_send_success);
                    } else {
                        BaseApp.getInstance().showToast(msg.getMsg());

                    }
                }

            }
        });
        
    }

    @Override
    protected void sendContent() {
        // A null image list and an empty one both publish text directly without an upload.
        if (imageList == null || imageList.isEmpty()) {
            publishContent();
        } else {
            uploadData();
        }
        
    }

}
