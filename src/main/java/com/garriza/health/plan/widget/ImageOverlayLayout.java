package com.garriza.health.plan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * A row of round avatars, each overlapping the one before it by a third, cut off at the width given.
 */
public class ImageOverlayLayout extends FrameLayout {

    public ImageOverlayLayout(Context context) {
        super(context);
    }

    public ImageOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows as many of the image urls as fit in width pixels. */
    public void setImages(List<String> urls, int width) {
        removeAllViews();
        int size = getHeight() > 0 ? getHeight() : StringUtils.dipToPx(getContext(), 32f);
        int step = size * 2 / 3;
        for (int i = 0; i < urls.size() && i * step + size <= width; i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * step;
            addView(imageView, params);
            ImageLoader.getInstance().displayImage(StringUtils.getFullUrl(urls.get(i)), imageView,
                    AppContext.imageOptions, new OverlayImageListener(this, imageView));
        }
    }
}
