/*
 * Opens the multi-photo preview at the tapped grid cell of a moment; when the device is offline it
 * only shows a toast.
 */
package com.garriza.health.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.model.MoodItem;
import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.healthSDK.util2.Item;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final MomentAdapter adapter;
    final MoodItem item;
    PhotoGridItemClickListener(MomentAdapter adapter, MoodItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long position) {
        if (!AppContext.getInstance().isNetworkConnected()) {
            AppContext.getInstance().showToast(R.string.network_not_available);
        } else {
            MobclickAgent.onEvent(adapter.context, "click_132");
            // Each address becomes an Item with the address in its type field, which
            // PhotoPagerAdapter loads as a remote URL when content is empty. Every entry must be a
            // String, or the cast throws.
            List<Item> photos = new ArrayList<Item>();
            List addrs = item.getPicAddrs();
            for (int i = 0; i < addrs.size(); i++) {
                Item photo = new Item();
                photo.type = (String) addrs.get(i);
                photos.add(photo);
            }
            // The tapped cell's index picks the first page shown, so tapping the third picture
            // opens at index 2.
            PhotoPreviewActivity.start(adapter.context, false, photos, index);
        }
    }}
