/*
 * Forwards a tap on a row to SelectPhotoActivity.selectAlbum with the tapped adapter position. The
 * view and row id are not used.
 */
package com.garriza.health.moments;

import android.view.View;
import android.widget.AdapterView;

class SelectPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final SelectPhotoActivity activity;

    SelectPhotoItemClickListener(SelectPhotoActivity selectPhotoActivity) {
        this.activity = selectPhotoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectAlbum(position);
    }
}
