/*
 * Opens a single-photo preview of a moment's first picture address, or shows a no-network toast
 * when the device is offline.
 */
package com.garriza.health.adapter;

import android.view.View;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.model.MoodItem;
import com.garriza.health.moments.PhotoPreviewActivity;

class PhotoPreviewClickListener implements View.OnClickListener {
    final MomentAdapter adapter;
    final MoodItem item;
    PhotoPreviewClickListener(MomentAdapter adapter, MoodItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if (!AppContext.getInstance().isNetworkConnected()) {
            AppContext.getInstance().showToast(R.string.network_not_available);
        } else {
            // Only the first address is used, and the moment must have at least one.
            PhotoPreviewActivity.startSingle(adapter.context, item.getPicAddrs().get(0));
        }
    }}
