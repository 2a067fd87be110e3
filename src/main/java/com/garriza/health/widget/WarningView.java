/*
 * Inflates a warning layout into itself and toggles it: show makes the image and inner layout
 * visible and sets an animation on the frame, while hide clears that animation and makes both
 * views GONE. The three child views are found once at construction and reused by show and hide.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garriza.health.R;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 警告提示视图，由布局文件 layout_warning.xml 填充。
 */
public class WarningView extends LinearLayout {

    private FrameLayout frame;
    private ImageView warnImage;
    private LinearLayout warnLayout;

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor comes here, so a view declared in a layout has its children too; show
        // and hide use the child views it finds.
        initViews(context);
    }

    private void initViews(Context context) {
        // The context must be an Activity, since its layout inflater is used; any other Context
        // makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Passing this as root attaches the inflated views as children of this LinearLayout and
        // returns this view itself.
        View rootView = inflater.inflate(R.layout.layout_warning, this);

        frame = (FrameLayout) rootView.findViewById(R.id.media_warning_frame);
        warnImage = (ImageView) rootView.findViewById(R.id.mImage);
        warnLayout = (LinearLayout) rootView.findViewById(R.id.media_warn_linear);
    }

    public void show() {
        warnImage.setVisibility(View.VISIBLE);
        warnLayout.setVisibility(View.VISIBLE);
        frame.setAnimation(StringUtils.createAnimation());
    }

    public void hide() {
        if (frame != null) {
            frame.clearAnimation();
        }
        warnImage.setVisibility(View.GONE);
        warnLayout.setVisibility(View.GONE);
    }

}
