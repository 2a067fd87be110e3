/*
 * Single-stage load listener for a local photo page: it shows the adapter's loading dialog when
 * loading starts, and on success it hides the dialog and updates the PhotoViewAttacher for the new
 * drawable.
 */
package com.garriza.health.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.garriza.healthSDK.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadListener extends SimpleImageLoadingListener {
    final PhotoPagerAdapter adapter;
    final PhotoViewAttacher photoView;
    PhotoLoadListener(PhotoPagerAdapter adapter, PhotoViewAttacher photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        adapter.showLoading();
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        adapter.hideLoading();
        this.photoView.update();
    }
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // On failure only the dialog is hidden, and the attacher is not updated.
        this.adapter.hideLoading();
    }}
