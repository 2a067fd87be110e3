/*
 * Save action for the photo preview popup: it takes the bitmap from the long-pressed view, writes
 * it to the gallery, and shows the saved path in a toast.
 */
package com.garriza.health.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.moments.PhotoPreviewMenuAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util2.ImageUtils;

class PhotoSaveAction extends PhotoPreviewMenuAdapter {
    final PhotoLongClickListener holder;
    final View view;
    PhotoSaveAction(PhotoLongClickListener holder, View view) {
        this.holder = holder;
        this.view = view;
    }
    @Override
    public void save() {
        // The view must be an ImageView holding a BitmapDrawable; any other view or drawable makes
        // the casts throw.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable())
                .getBitmap();
        if (bitmap != null) {
            String path = ImageUtils.saveToGallery(holder.adapter.context, bitmap);
            // A null bitmap or a null path ends silently, with no toast.
            if (path != null) {
                BaseApp.getInstance().showToast("图片已保存至:" + path);
            }
        }
    }}
