/*
 * Shows one image in a full-screen dialog with no title, which closes on back press or on a tap on
 * the photo. The constructor inflates the layout, wires the views and then starts loading, in that
 * order, because the loading listener uses the progress bar and the photo attacher that initView
 * sets up. The URL is first passed through Tools.getOriginalImageUrl and then loaded
 * asynchronously by ImageLoader. The progress bar shows while the image loads and hides when
 * loading ends, whether it succeeds or fails.
 */
package com.garriza.health.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FullImageDialog extends Dialog {

    public static final int TOLERANCE = 50;

    private ImageView mImageView;
    private ProgressBar mProgressBar;
    private PhotoViewAttacher mAttacher;

    public FullImageDialog(Context context, String url) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.item_preview_image);
        initView();
        loadImage(url);
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.progress_loading);
        mImageView = (ImageView) findViewById(R.id.img_preview);
        // The attacher adds zoom and pan to the ImageView, and a tap on the photo dismisses the
        // dialog.
        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });
    }

    private void loadImage(String url) {
        ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(url), mImageView,
                AppContext.options_default, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mProgressBar.setVisibility(View.GONE);
                        // Once the bitmap is in the ImageView, the attacher is refreshed so that
                        // its zoom and bounds fit the loaded image.
                        mAttacher.update();
                    }
                });
    }
}
