package com.garriza.health.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog that shows a ready-made content view (medal popup, rating prompt) in the given style.
 */
public class AchievementDialog extends Dialog {

    public AchievementDialog(Context context, View view, int theme) {
        super(context, theme);
        setContentView(view);
    }
}
