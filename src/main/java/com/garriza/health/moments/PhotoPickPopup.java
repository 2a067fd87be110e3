/*
 * Bottom popup that offers taking a photo with the camera or choosing from the gallery. The
 * constructor builds and shows it at once and dims the activity window to 0.3.
 * PhotoPickClickListener routes the taps, and PhotoPickDismissListener restores the alpha.
 * takePhoto prepares a file named by the current time, records its path on the activity, and
 * starts the camera with the stored request code.
 */
package com.garriza.health.moments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.lorrivex.mtk.log.Logger;

import java.io.File;

public class PhotoPickPopup extends PopupWindow {
    private LinearLayout layout;
    RelativeLayout cameraItem;
    RelativeLayout galleryItem;
    private TextView cancelButton;
    private View anchorView;
    /**
     * menu content
     */
    private View contentView;
    /**
     * mode, selectLimit, context and activity are package-private so PhotoPickClickListener can
     * pass them to SelectPhotoActivity and MobclickAgent.
     */
    int mode = 1;
    int selectLimit;
    Context context;
    Activity activity;
    private int requestCode;

    /**
     * One listener instance serves every clickable view. It is created during field
     * initialization, before the constructor body runs initView, so it exists when
     * bindClickListeners runs.
     */
    private View.OnClickListener clickListener = new PhotoPickClickListener(this);

    public PhotoPickPopup(Activity context, View anchorView, int mode) {
        // Uses request code 4097 and select limit 4101 by default.
        this(context, anchorView, mode, 4097, 4101);
    }

    public PhotoPickPopup(Activity context, View anchorView, int mode, int requestCode, int selectLimit) {
        this.activity = context;
        // The application context is used to inflate the layout and for analytics, while the
        // Activity is used for the window, for starting activities and for the cast in takePhoto.
        this.context = this.activity.getApplicationContext();
        this.anchorView = anchorView;
        this.mode = mode;
        this.requestCode = requestCode;
        this.selectLimit = selectLimit;
        initView();
    }

    /**
     * init popup window view
     */
    private void initView() {
        contentView = View.inflate(context, R.layout.popupwindow_moments, null);
        // init size
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setContentView(contentView);
        // animation
        setAnimationStyle(R.style.mypopwindow_anim_bottom_style);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        update();
        layout = (LinearLayout) contentView.findViewById(R.id.popupwindow_moment_layout);
        bindViews();
        bindClickListeners();

        // The dim is applied after the popup is shown; PhotoPickDismissListener sets alpha back to
        // 1 on dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
        setOnDismissListener(new PhotoPickDismissListener(this));
    }

    private void bindViews() {
        cameraItem = (RelativeLayout) contentView.findViewById(R.id.popup_moments_from_camera);
        galleryItem = (RelativeLayout) contentView.findViewById(R.id.popup_moments_from_gallery);
        cancelButton = (TextView) contentView.findViewById(R.id.popup_moments_cancel);

    }

    private void bindClickListeners() {
        // The outer layout and the cancel button get the same listener. Since they match neither
        // item, a tap on them only dismisses the popup.
        layout.setOnClickListener(clickListener);
        cameraItem.setOnClickListener(clickListener);
        galleryItem.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name comes from System.currentTimeMillis(), inside BaseApp.getGarrizaPath(), so
        // each capture normally gets a new name.
        File outputImage = new File(BaseApp.getGarrizaPath(), System.currentTimeMillis() + ".jpg");

        // For a missing file, the parent directories are created; a null parent makes mkdirs throw
        // NullPointerException, which is logged and ignored. An existing file is deleted so the
        // camera writes a fresh one.
        if (!outputImage.exists()) {
            File parentDirectory = outputImage.getParentFile();
            try {
                parentDirectory.mkdirs();
            } catch (NullPointerException e) {
                Logger.beginInfo().p(e).end();
            } catch (Exception e) {
                Logger.beginInfo().p(e).end();
            }
        } else {
            if (outputImage.exists()) {
                try {
                    outputImage.delete();
                } catch (NullPointerException e) {
                    Logger.beginInfo().p(e).end();
                } catch (Exception e) {
                    Logger.beginInfo().p(e).end();
                }
            }
        }

        // The file URI goes into EXTRA_OUTPUT, and the path is stored on the activity. The
        // activity must be a LoadPhotoBaseActivity, or the cast throws ClassCastException.
        Uri imageUri = Uri.fromFile(outputImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((LoadPhotoBaseActivity) activity).setCameraPhotoPath(outputImage.getPath());

        // The camera result returns to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

}
