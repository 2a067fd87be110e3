package com.garriza.health.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given theme whose whole content is the given view (medal, rate prompt).
 */
public class AchievementDialog extends Dialog {

    public AchievementDialog(Context context, View contentView, int theme) {
        super(context, theme);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }
}
