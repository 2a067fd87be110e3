/*
 * One click handler shared by every clickable view of PhotoPickPopup. Every click ends by
 * dismissing the popup.
 */
package com.garriza.health.moments;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PhotoPickClickListener implements View.OnClickListener {
    final PhotoPickPopup popup;
    
    PhotoPickClickListener(PhotoPickPopup photoMenu) {
        this.popup = photoMenu;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. Camera logs click_83 and takes a photo; gallery logs
        // click_84 and opens SelectPhotoActivity with the popup's mode and selectLimit. Any other
        // view only dismisses.
        if (view == popup.cameraItem) {
            MobclickAgent.onEvent(popup.context, "click_83");
            popup.takePhoto();
        } else if (view == popup.galleryItem) {
            MobclickAgent.onEvent(popup.context, "click_84");
            SelectPhotoActivity.startForResult(popup.activity, popup.mode, popup.selectLimit);
        }
        popup.dismiss();
    }
}
