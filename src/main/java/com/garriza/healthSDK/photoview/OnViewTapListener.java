package com.garriza.healthSDK.photoview;

import android.view.View;

/**
 * A single tap anywhere on a PhotoViewAttacher's view (x, y in view pixels).
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
