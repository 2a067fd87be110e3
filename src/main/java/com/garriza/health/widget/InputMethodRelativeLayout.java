package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells its listener when the soft keyboard opens or closes. A shrink of the
 * layout by more than a fifth of the screen is taken as the keyboard opening, a growth back as it
 * closing.
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    public interface OnSizeChangedListenner {
        void onSizeChange(boolean shown, int w, int h);
    }

    private OnSizeChangedListenner listener;

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int threshold = getResources().getDisplayMetrics().heightPixels / 5;
        if (listener == null || oldh <= 0) {
            return;
        }
        if (oldh - h > threshold) {
            listener.onSizeChange(true, w, h);
        } else if (h - oldh > threshold) {
            listener.onSizeChange(false, w, h);
        }
    }
}
