/*
 * A long press on a preview photo opens a PhotoPreviewPopup on the adapter's activity, with a
 * PhotoSaveAction for the pressed view.
 */
package com.garriza.health.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garriza.health.moments.PhotoPreviewPopup;

class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoPagerAdapter adapter;
    final ImageView imageView;
    PhotoLongClickListener(PhotoPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }
    @Override
    public boolean onLongClick(final View v) {
        new PhotoPreviewPopup(adapter.activity, imageView, 0).setCallback(new PhotoSaveAction(this, v));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
