/*
 * Handles the first stage of a two-stage remote photo load by tracking the thumbnail. Once the
 * thumbnail succeeds, it starts loading the original image into the same ImageView with a
 * PhotoOriginalLoadListener, which reaches this object's adapter and attacher.
 */
package com.garriza.health.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.photoview.PhotoViewAttacher;
import com.garriza.healthSDK.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoFallbackLoadListener extends SimpleImageLoadingListener {
    final PhotoPagerAdapter adapter;
    final PhotoViewAttacher photoView;
    final String url;
    final ImageView imageView;
    PhotoFallbackLoadListener(PhotoPagerAdapter adapter, PhotoViewAttacher photoView, String url, ImageView imageView) {
        this.adapter = adapter;
        this.photoView = photoView;
        this.url = url;
        this.imageView = imageView;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        adapter.showLoading();
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The attacher is updated for the thumbnail's drawable, and the loading dialog stays up
        // until the second load ends.
        this.photoView.update();
        ImageLoader.getInstance().displayImage(StringUtils.getOriginalUrl(url), imageView, AppContext.previewImageOptions, new PhotoOriginalLoadListener(this));
    }
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // When the thumbnail fails, the dialog is hidden and no load of the original is tried.
        this.adapter.hideLoading();
    }}
