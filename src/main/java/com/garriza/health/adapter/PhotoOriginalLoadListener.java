/*
 * Handles the second stage of a remote photo load, the original image after the thumbnail. It
 * reaches the loading dialog and the PhotoViewAttacher through the PhotoFallbackLoadListener that
 * created it.
 */
package com.garriza.health.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoOriginalLoadListener extends SimpleImageLoadingListener {
    final PhotoFallbackLoadListener parent;
    PhotoOriginalLoadListener(PhotoFallbackLoadListener parent) {
        this.parent = parent;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        parent.adapter.showLoading();
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Hides the dialog that the first stage left open and updates the attacher for the full
        // image.
        parent.adapter.hideLoading();
        parent.photoView.update();
    }
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        parent.adapter.hideLoading();
    }}
