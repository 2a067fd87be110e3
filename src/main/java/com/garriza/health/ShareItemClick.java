package com.garriza.health;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClick implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClick(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Stores the clicked position before sharing to the platform at that index, then finishes
        // the activity.
        this.activity.shareId = i;
        this.activity.shareToPlatform(i);
        this.activity.finish();
    }
}
