package com.garriza.health;

import android.app.Activity;
import android.content.Intent;

import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;

class AvatarUploadTask implements Runnable {

    final CropImageActivity activity;
    final String            imagePath;

    AvatarUploadTask(CropImageActivity cropImageActivity, String absPath) {
        activity = cropImageActivity;
        imagePath = absPath;
    }

    @Override
    public void run() {
        String imageUrl = activity.uploadImage(imagePath);
        // An empty or missing URL counts as failure: the progress dialog closes and the screen
        // stays open. On success the cached avatar is updated, a broadcast is sent, and RESULT_OK
        // is returned.
        if (StringUtils.isEmpty(imageUrl)) {
            activity.progressDialog.dismiss();
            activity.showMessage(activity.getString(R.string.upload_img_failed));
        } else {
            LoginManager.getInstance().getUserInfo().setAvatarUrl(imageUrl);
            AppContext.getAppContext().sendBroadcast(new Intent("com.garriza.health.userinfo"),
                    AppConfig.broadcastReceiverName);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
