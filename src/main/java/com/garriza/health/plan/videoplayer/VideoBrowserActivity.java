/*
 * Opens a browser page for a plan exercise video and, when the caller asks for it, shows a
 * completion button that records the exercise on the server. start() packs the URL and the
 * record's identifiers into the intent, and onCreate reads them back to set the title and button
 * visibility. A successful insert broadcasts a refresh action and closes the screen.
 */
package com.garriza.health.plan.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garriza.health.BrowserActivity;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.network.model.insertSportRecordArg;
import com.garriza.healthSDK.service.MainProxy;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 视频观看
 */
public class VideoBrowserActivity extends BrowserActivity implements View.OnClickListener {

    private int day;
    private int schemeId;
    private int sportId;
    private int type;
    private int titleResId;
    private boolean needOperate;
    private static final String EXTRA_CURRENT_DAY = "extra_current_day";
    private static final String EXTRA_SCHEME_ID = "extra_scheme_id";
    private static final String EXTRA_SPORT_ID = "extra_sport_id";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_NEED_OPERATE = "extra_is_operated";
    private static final String EXTRA_TITLE_RES_ID = "extra_title_res_id";

    public static void start(Context context, String url, int schemeId, int day, int type, int sportId, int titleResId,
                             boolean needOperate) {
        Intent intent = new Intent(context, VideoBrowserActivity.class);
        // The URL goes under the plain key "URL", unlike the other extras, which use the constants
        // below.
        intent.putExtra("URL", url);
        intent.putExtra(EXTRA_CURRENT_DAY, day);
        intent.putExtra(EXTRA_SCHEME_ID, schemeId);
        intent.putExtra(EXTRA_SPORT_ID, sportId);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_NEED_OPERATE, needOperate);
        intent.putExtra(EXTRA_TITLE_RES_ID, titleResId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the next lines, since the title and button visibility come from the
        // extras.
        initData();

        mTitle.setText(titleResId);
        mCompletedBtn.setVisibility(needOperate ? View.VISIBLE : View.GONE);
        mCompletedBtn.setOnClickListener(this);
    }

    private void initData() {
        // Missing extras fall back to 1 for the identifiers, false for needOperate (button hidden)
        // and a default title string.
        day = getIntent().getIntExtra(EXTRA_CURRENT_DAY, 1);
        schemeId = getIntent().getIntExtra(EXTRA_SCHEME_ID, 1);
        sportId = getIntent().getIntExtra(EXTRA_SPORT_ID, 1);
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        needOperate = getIntent().getBooleanExtra(EXTRA_NEED_OPERATE, false);
        titleResId = getIntent().getIntExtra(EXTRA_TITLE_RES_ID, R.string.plan_vertebra_exercise_btn);

    }

    @Override
    public void onClick(View view) {
        // The superclass handles the click first, so its own buttons keep working; only the bottom
        // button triggers saving.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.brower_bottom_btn:
                MobclickAgent.onEvent(this, "click_169");//视频浏览完成
                saveToServer();
                break;
        }
    }
    private void saveToServer() {
        insertSportRecordArg arg = new insertSportRecordArg();
        arg.setDay(day);
        arg.setSchemeId(schemeId);
        arg.setSportId(sportId);
        arg.setType(type);
        Logger.beginInfo().p("insertSportRecord data ").end();

        BaseApp.getProxy().getMainProxy().insertSportRecord(arg, new MainProxy.RequestNotify<insertSportRecordAck>() {
            public void onMsg(insertSportRecordAck ack) {
                // A result code of 1 counts as success: the broadcast lets listeners refresh and
                // the activity finishes. Other codes show the server's message and keep the screen
                // open, and a null ack does nothing.
                if (ack != null && 1 == ack.getRecode()) {
                    Intent intent = new Intent("com.garriza.health.updateVertebraHome");
                    BaseApp.getApp().sendBroadcast(intent);
                    VideoBrowserActivity.this.finish();
                } else if (ack != null) {
                    BaseApp.getApp().showtoast(ack.getMsg());
                }
            }
        });
    }
}
