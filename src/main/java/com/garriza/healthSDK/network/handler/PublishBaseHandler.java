/*
 * Publishes content that may carry images. send runs sendContent on a new thread, and subclasses
 * either publish directly or call uploadData, which compresses and uploads each image not yet in
 * uploadedImages. Each successful upload stores the server path in the item's type field. Once
 * every listed image is in uploadedImages, publishContent runs and the local images folder is
 * deleted. A failed upload calls onFailedListener and leaves its item out, so calling send again
 * retries only the images still missing.
 */
package com.garriza.healthSDK.network.handler;

import android.graphics.Bitmap;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.UploadImageArg;
import com.garriza.healthSDK.service.AckCallback;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.ImageUtils;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.network.model.UploadImageAck;
import com.lorrivex.mtk.log.Logger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public abstract class PublishBaseHandler {
    protected List<Item> imageList;
    /**
     * Kept between send calls; this is what lets a retry skip images already uploaded.
     */
    protected List<Item> uploadedImages = new ArrayList<>();
    protected String content;
    protected int imageType;
    protected Bitmap watermarkBitmap;
    protected OnSucceedListener onSucceedListener;
    protected OnFailedListener onFailedListener;

    /**
     * Returns at once; all network work and callbacks happen off the caller's thread.
     */
    public void send() {
        new Thread(new Runnable() {
            public void run() {
                sendContent();
            }
        }).start();
    }

    protected abstract void sendContent();

    protected abstract void publishContent();

    protected void uploadData() {
        // Requires a non-null imageList. With an empty list no upload starts, and publishContent
        // is never reached from here.
        for (Iterator iterator = this.imageList.iterator(); iterator.hasNext(); ) {
            Item image = (Item) iterator.next();
            if (!this.uploadedImages.contains(image)) {
                uploadImage(image);
            }
        }
    }

    private void uploadImage(final Item item) {
        // Compression must come before buildArg, which reads the compressed file path from
        // item.content.
        compressBeforeUpload(item);
        UploadImageArg uploadImageArg = buildArg(item);
        BaseApp
                .getService()
                .getApi()
                .request(uploadImageArg, new AckCallback<UploadImageAck>() {
                    public void onMsg(UploadImageAck uploadImageAck) {
                        if ((uploadImageAck != null)
                                && (1 == uploadImageAck.getRecode())) {
                            // type is overwritten with the server path, which publishContent later
                            // reads back from imageList.
                            item.type = uploadImageAck.getPath();
                            uploadedImages.add(item);
                            // The content is published only when every image has succeeded. A
                            // failed upload never adds its item and reports the failure instead.
                            if (uploadedImages
                                    .containsAll(imageList)) {
                                publishContent();
                                StringUtils.deleteFolder(BaseApp
                                        .getImagesPath());
                            }
                        } else if (onFailedListener != null) {
                            onFailedListener.onFailed();
                        }
                    }
                });
    }

    private void compressBeforeUpload(Item item) {
        item.content = ImageUtils.compressToCacheDir(item.content);
    }

    /**
     * Builds the multipart form: the file as "img" with type image/jpeg, plus imageType, a fixed
     * isNeedLogo of 1, and the encoded device id and device name.
     */
    private UploadImageArg buildArg(Item item) {
        String imagePath = item.content;
        File img = new File(imagePath);
        MultipartEntity entity = new MultipartEntity();
        FileBody imgInfo = new FileBody(img, "image/jpeg");
        UploadImageArg arg = new UploadImageArg();
        entity.addPart("img", imgInfo);
        entity.addPart("type", buildStringBody(String.valueOf(this.imageType)));
        entity.addPart("isNeedLogo", buildStringBody(String.valueOf(1)));
        entity.addPart("deviceid",
                buildStringBody(BaseApp.getInstance().getEncodedDeviceId()));
        entity.addPart("behaviorInfo", buildStringBody(BaseApp.getInstance()
                .getEncodedDeviceName()));
        arg.setImg(entity);
        arg.setType(this.imageType);
        return arg;
    }

    private StringBody buildStringBody(String value) {
        // Returns null when the StringBody cannot be built; the failure is only logged.
        StringBody stringBody = null;
        try {
            stringBody = new StringBody(value, "text/plain",
                    Charset.forName("UTF-8"));
        } catch (Exception e) {
            Logger.beginInfo().p("build String body failed").end();
        }
        return stringBody;
    }


    public void setOnSucceedListener(OnSucceedListener onSucceedListener) {
        this.onSucceedListener = onSucceedListener;
    }

    public void setOnFailedListener(OnFailedListener onFailedListener) {
        this.onFailedListener = onFailedListener;
    }

    /**
     * onSucceed receives the uploaded image's server path and the caller's operate type.
     */
    public static interface OnSucceedListener {
        public void onSucceed(String imgUrl, int operateType);
    }

    public static interface OnFailedListener {
        public void onFailed();
    }
}
