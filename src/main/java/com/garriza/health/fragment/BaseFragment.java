/*
 * Base fragment that shows and hides a loading animation. startLoading finds the iv_loading image
 * in a given view and starts its frame animation. stopLoading later stops the animation and hides
 * the image by posting to the app handler, so it may be called from a callback that is not on the
 * UI thread.
 */
package com.garriza.health.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;

public abstract class BaseFragment extends Fragment {
    /**
     * 加载页面动画图片
     */
    ImageView mLoadingIv;

    /**
     * 加载页面动画
     */
    AnimationDrawable mLoadingAnimation;

    protected void startLoading(View parent) {
        mLoadingIv = (ImageView) parent.findViewById(R.id.iv_loading);
        if (mLoadingIv != null) {
            mLoadingIv.setVisibility(View.VISIBLE);
            // The image's drawable must be an AnimationDrawable, or this cast throws.
            mLoadingAnimation = (AnimationDrawable) mLoadingIv.getDrawable();
            mLoadingAnimation.start();
        }
    }

    protected void stopLoading() {
        BaseApp.getApp().getAppHandler().post(new Runnable() {

            @Override
            public void run() {
                if (mLoadingAnimation != null && mLoadingAnimation.isRunning()) {
                    mLoadingAnimation.stop();
                }

                if (mLoadingIv != null) {
                    mLoadingIv.setVisibility(View.GONE);
                }

            }
        });
    }

    public void refresh() {

    }
}
