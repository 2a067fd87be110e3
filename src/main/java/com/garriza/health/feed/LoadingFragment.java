/*
 * Base fragment giving subclasses a loading image with a frame animation, a way to hide it through
 * the main thread, and an empty retry hook.
 */
package com.garriza.health.feed;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;

public abstract class LoadingFragment extends Fragment {

    ImageView loadingView;
    AnimationDrawable loadingAnimation;

    protected void showLoading(View parentView) {
        // Does nothing when the parent view has no iv_loading image; otherwise the image's
        // drawable is cast to AnimationDrawable and started.
        loadingView = (ImageView) parentView.findViewById(R.id.iv_loading);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
            loadingAnimation.start();
        }
    }

    protected void postRefresh() {
        // Posts a HideLoadingRunnable for this fragment to the app's main handler.
        BaseApp.getInstance().getMainHandler().post(new HideLoadingRunnable(this));
    }

    /**
     * Empty by default; subclasses override it to retry.
     */
    public void onRetry() {

    }

}
