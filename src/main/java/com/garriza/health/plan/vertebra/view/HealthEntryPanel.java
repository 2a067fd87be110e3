/*
 * Connects three text entries of an inflated layout to other screens and shows an unread badge for
 * the forum entry. The constructor binds views at once, so the layout passed in must already hold
 * all four ids. Each click passes a fast-click guard, logs an analytics event, then starts a
 * screen: the browser with a news URL, the forum home keyed by scheme id, or the tips screen keyed
 * by scheme id and day.
 */
package com.garriza.health.plan.vertebra.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garriza.health.CordovaBrowserActivity;
import com.garriza.health.R;
import com.garriza.health.plan.vertebra.HealthBBSHomeActivity;
import com.garriza.health.plan.vertebra.SmartActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 健康——入口面板
 */
public class HealthEntryPanel implements View.OnClickListener {

    private Context context;
    private View rootView;
    private int schemeId;
    private int day;

    TextView infoView;
    TextView tipsView;
    TextView bbsView;
    TextView bbsCountView;

    public HealthEntryPanel(Context context, View view, int schemeId, int day) {
        this.context = context;
        this.rootView = view;
        this.schemeId = schemeId;
        this.day = day;
        bindViews();
    }

    /**
     * 健康——跳到新闻页面
     */
    private void openNewsPage() {
        // Opens the news list in the Cordova browser activity; the URL is built from the
        // configured base URL, so it follows AppConfig's server.
        Intent intent = new Intent();
        intent.setClass(context, CordovaBrowserActivity.class);
        intent.putExtra("MODEL_ID", 3);
        intent.putExtra("URL", AppConfig.getBaseUrl() + "/CloudHealth/web/mod_news.html?type=jingzhuitiaoli");
        context.startActivity(intent);
    }

    protected void bindViews() {
        infoView = (TextView) rootView.findViewById(R.id.tv_health_info);
        infoView.setOnClickListener(this);

        tipsView = (TextView) rootView.findViewById(R.id.tv_health_tips);
        tipsView.setOnClickListener(this);

        bbsView = (TextView) rootView.findViewById(R.id.tv_health_bbs);
        bbsView.setOnClickListener(this);

        // The badge gets no click listener; setUnreadCount only shows or hides it.
        bbsCountView = (TextView) rootView.findViewById(R.id.tv_msg_count_bbs);
    }

    public void setUnreadCount(int num) {
        // Zero hides the badge; any other value shows it, capped at two digits: 42 shows "42", 99
        // shows "99", 100 or 150 show "99+". A negative count is shown as is.
        if (num == 0) {
            bbsCountView.setVisibility(View.GONE);
        } else {
            bbsCountView.setVisibility(View.VISIBLE);
            String numUn0r99 = "99+";
            if (100 > num) {
                numUn0r99 = String.valueOf(num);
            }
            bbsCountView.setText(numUn0r99);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps repeated within the fast-click window are dropped, so a double tap does not open
        // two screens.
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_health_info:
                MobclickAgent.onEvent(context, "click_158");
                openNewsPage();
                break;

            case R.id.tv_health_bbs:
                MobclickAgent.onEvent(context, "click_159");
                HealthBBSHomeActivity.start(context, schemeId);
                break;

            case R.id.tv_health_tips:
                MobclickAgent.onEvent(context, "click_160");
                SmartActivity.start(context, schemeId, day);
                break;
        }
    }
}
