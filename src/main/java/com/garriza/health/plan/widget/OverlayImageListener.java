/*
 * Image-loader callback that crops each loaded bitmap to a circle and puts it into the ImageView
 * given at construction.
 */
package com.garriza.health.plan.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garriza.healthSDK.util2.ImageUtils;

class OverlayImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

  final ImageOverlayLayout layout;
  final ImageView imageView;

  OverlayImageListener(ImageOverlayLayout layout, ImageView imageView) {
    this.layout = layout;
    this.imageView = imageView;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
    // A null bitmap leaves the image view unchanged; the view argument passed by the loader is not
    // used.
    if (loadedBitmap != null) {
      Bitmap rounderBitmap = ImageUtils.cropToCircle(loadedBitmap);
      imageView.setImageBitmap(rounderBitmap);
    }
  }
}
