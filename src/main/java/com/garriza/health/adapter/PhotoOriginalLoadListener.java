package com.garriza.health.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Second stage of a remote load. It ends the loading dialog shown since the thumbnail began.
 */
class PhotoOriginalLoadListener extends SimpleImageLoadingListener {
    final PhotoFallbackLoadListener parent;
    PhotoOriginalLoadListener(PhotoFallbackLoadListener parent) {
        this.parent = parent;
    }
    @Override
    public void onLoadingStarted(String arg0, View arg1) {
        // showLoading does nothing if the dialog is still showing from the thumbnail stage.
        parent.adapter.showLoading();
    }
    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        parent.adapter.hideLoading();
        parent.photoView.update();
    }
    @Override
    public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
        parent.adapter.hideLoading();
    }}
