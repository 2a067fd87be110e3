/*
 * Offers a bottom-sheet choice between taking a photo with the camera and picking pictures from
 * the gallery, and shows itself as soon as it is constructed. While it is open, the host
 * activity's window is dimmed to 30% opacity, and the dismiss listener restores it. Each tap is
 * routed through one shared click listener: camera and gallery taps log an analytics event and
 * start the matching activity for a result, and every tap then closes the window.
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
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MomentsPopupWindow extends PopupWindow {

    private View mView;
    private LinearLayout mLayout;
    private RelativeLayout mCameraBtn;
    private RelativeLayout mPhotoBtn;
    private TextView mCancelBtn;

    private Context mContext;
    private Activity mActivity;
    private View mParent;
    private int mAvailableSize = 1;
    private int mCameraRequestCode;// 拍照请求码
    private int mChooseRequestCode;// 从相册选择照片请求码

    /**
     * The camera and gallery request codes default to 4097 and 4101, so the host's
     * onActivityResult must check against these same values.
     */
    public MomentsPopupWindow(Activity activity, View parent, int availableSize) {
        this(activity, parent, availableSize, 4097, 4101);
    }

    /**
     * Constructing the window also shows it, because initView calls showAtLocation before
     * returning.
     */
    public MomentsPopupWindow(Activity activity, View parent, int availableSize,
			int cameraRequestCode, int chooseRequestCode) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mParent = parent;
        mAvailableSize = availableSize;
        mCameraRequestCode = cameraRequestCode;
        mChooseRequestCode = chooseRequestCode;
		initView();
	}

	private void initView() {
        mView = View.inflate(mContext, R.layout.popupwindow_moments, null);

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        // A background drawable is set so that PopupWindow handles outside touches and the back
        // key as dismissal; without one, older platform versions ignore them.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);

        this.setContentView(mView);
        this.setAnimationStyle(R.style.mypopwindow_anim_bottom_style);
        // The window is put on screen before the buttons are looked up and wired, so this happens
        // during the constructor.
        this.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
        this.update();

        mLayout = (LinearLayout) mView.findViewById(R.id.popupwindow_moment_layout);

        initButtons();

        initListener();

        // The host window's attributes are changed in place; the dismiss listener sets alpha back
        // to 1 however the window closes, including an outside touch.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivity.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }

    private void initButtons() {
        mCameraBtn = (RelativeLayout) mView.findViewById(R.id.popup_moments_from_camera);
        mPhotoBtn = (RelativeLayout) mView.findViewById(R.id.popup_moments_from_gallery);
        mCancelBtn = (TextView) mView.findViewById(R.id.popup_moments_cancel);
    }

    private void initListener() {
        // The root layout shares the listener, so a tap on it, like a tap on cancel, matches
        // neither branch and only dismisses.
        mLayout.setOnClickListener(clickListener);
        mCameraBtn.setOnClickListener(clickListener);
        mPhotoBtn.setOnClickListener(clickListener);
        mCancelBtn.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mCameraBtn) {
        		MobclickAgent.onEvent(mContext, "click_83");
                takePhoto();
            } else if (v == mPhotoBtn) {
        		MobclickAgent.onEvent(mContext, "click_84");
                // mAvailableSize goes to the selector along with mChooseRequestCode, and the
                // picked result comes back to the activity under that code.
                SelectPhotoActivity.startForResult(mActivity, mAvailableSize, mChooseRequestCode);
            }
            // Every click ends here, and dismissing also runs the listener that restores the host
            // window's opacity.
            MomentsPopupWindow.this.dismiss();
        }
    };

    public void takePhoto() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name is the current time in milliseconds plus ".jpg", for example 12345.jpg, which
        // places the capture under BaseApp.getImagesPath().
        File vFile = new File(BaseApp.getImagesPath(), String.valueOf(System.currentTimeMillis()) + ".jpg");

        // A new name gets its parent folder created so the camera app has somewhere to write; an
        // existing file of that name is deleted so the capture replaces it.
        if(!vFile.exists())
        {
            File vDirPath = vFile.getParentFile();
            try {
                vDirPath.mkdirs();
            } catch (NullPointerException e) {
                Logger.beginInfo().p(e).end();
            } catch (Exception e) {
                Logger.beginInfo().p(e).end();
            }
        }
        else
        {
            if(vFile.exists())
            {
                try {
                    vFile.delete();
                } catch (NullPointerException e) {
                    Logger.beginInfo().p(e).end();
                } catch (Exception e) {
                    Logger.beginInfo().p(e).end();
                }
            }
        }
        Uri cameraUri = Uri.fromFile(vFile);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        ((LoadPhotoBaseActivity)mActivity).setCameraPhotoPath(vFile.getPath());
        mActivity.startActivityForResult(openCameraIntent, mCameraRequestCode);
    }
}
