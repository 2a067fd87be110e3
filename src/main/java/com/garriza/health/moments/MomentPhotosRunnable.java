/*
 * Adds or removes the praises header in the moment detail list, depending on whether the given
 * list has entries.
 */
package com.garriza.health.moments;

import java.util.List;

class MomentPhotosRunnable implements Runnable {
    final List photos;
    final MomentDetailActivity activity;

    MomentPhotosRunnable(MomentDetailActivity momentDetailActivity, List list) {
        this.activity = momentDetailActivity;
        this.photos = list;
    }

    @Override
    public void run() {
        if (photos != null && !photos.isEmpty()) {
            // With fewer than 3 headers present, the praises header is added. With 3 or more, the
            // headers are left alone and only the adapter gets the list.
            if (3 > activity.listView.getHeaderViewsCount()) {
                activity.listView.addHeaderView(activity.praisesHeaderLayout);
            }
            activity.praiseAdapter.setUsers(photos);
            return;
        }
        // A null or empty list removes the praises header.
        activity.listView.removeHeaderView(activity.praisesHeaderLayout);
    }
}
