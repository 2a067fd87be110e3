/*
 * Item click handler for the share list. The clicked position is stored as shareId and passed to
 * shareToPlatform to choose the platform. ShareActivity then finishes.
 */
package com.garriza.health;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClick implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClick(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.shareId = position;
        this.activity.shareToPlatform(position);
        this.activity.finish();
    }
}
