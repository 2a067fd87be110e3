/*
 * Lazily created shared holder for the three bottom tabs. For each index 0 to 2, parallel arrays
 * give the image, text and layout view ids and the selected and normal icons. Further arrays hold
 * slots for the views and badges that callers fill.
 */
package com.garriza.health.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.R;

public class MainTabViews {
    public static MainTabViews instance;

    public int tabCount = 3;
    /**
     * These arrays are sized from tabCount when the instance is built, so changing tabCount
     * afterwards does not resize them.
     */
    public ImageView[] imageViews = new ImageView[tabCount];
    public TextView[] textViews = new TextView[tabCount];
    public LinearLayout[] layouts = new LinearLayout[tabCount];
    public BadgeView[] badgeViews = new BadgeView[tabCount];
    public int[] imageIds = new int[]{R.id.tab_home_image, R.id.tab_finder_image, R.id.tab_me_image};
    public int[] textIds = new int[]{R.id.tab_home_text, R.id.tab_finder_text, R.id.tab_me_text};
    public int[] layoutIds = new int[]{R.id.tab_home_layout, R.id.tab_finder_layout, R.id.tab_me_layout};
    public int[] selectedIcons = new int[]{R.drawable.tab_home_selected, R.drawable.tab_finder_selected, R.drawable.tab_me_selected};
    public int[] normalIcons = new int[]{R.drawable.tab_home_normal, R.drawable.tab_finder_normal, R.drawable.tab_me_normal};

    public static MainTabViews getInstance() {
        if (instance == null) {
            instance = new MainTabViews();
        }
        return instance;
    }
}
