/*
 * A tap anywhere on a preview photo closes the pager's activity and plays the zoom-out exit
 * animation, with no enter animation for the screen behind it.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.photoview.OnViewTapListener;

    class PhotoViewTapListener implements OnViewTapListener {
        final PhotoPagerAdapter adapter;
        PhotoViewTapListener(PhotoPagerAdapter adapter) {
            this.adapter = adapter;
        }
        @Override
        public void onViewTap(View view, float x, float y) {
            this.adapter.activity.finish();
            this.adapter.activity.overridePendingTransition(0, R.anim.activity_zoom_out);
        }}
