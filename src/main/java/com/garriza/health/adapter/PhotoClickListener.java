/*
 * Click handler for a photo's tick icon; it passes that photo, and the clicked view cast to
 * ImageView, to PhotoGridAdapter.togglePhoto.
 */
package com.garriza.health.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garriza.healthSDK.util2.Item;

class PhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final Item photo;

    PhotoClickListener(PhotoGridAdapter adapter, Item photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        adapter.togglePhoto(photo, (ImageView) v);
    }
}
