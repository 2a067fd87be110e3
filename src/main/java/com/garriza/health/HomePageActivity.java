/*
 * Hosts the timeline home screen and routes lifecycle, login and broadcast events into a
 * TimeLineLogic built on the window's content view. onCreate registers a receiver for three custom
 * actions, each of which triggers a different refresh, then loads data. It may immediately send a
 * logged-in user with an incomplete profile to NewFillUserinfoActivity. Leaving takes a double
 * back press, and the overridden finish() records an analytics event, drops the receiver and pops
 * the other activities from ActivityStack.
 */
package com.garriza.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.common.ActivityStack;
import com.garriza.health.timeline.TimeLineLogic;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.user.LoginLogic;
import com.garriza.healthSDK.user.UserConfig;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

public class HomePageActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always prompts, because the current epoch time is far more than 2000 ms later.
     */
    private long lastClickTime = 0;
    private BroadcastReceiver receiver;
    private TimeLineLogic logic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.beginInfo().p(" HomePage = ").p(hashCode()).end();
        setContentView(R.layout.homepage_layout);
        setSystemStatusBar();
        // The logic object is created before the receiver and the callbacks below, so the handlers
        // can use it; onNewIntent still guards against null.
        logic = new TimeLineLogic(findViewById(android.R.id.content), this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garriza.health.habitChange");
        intentFilter.addAction("com.garriza.health.updatePlan");
        intentFilter.addAction("com.garriza.health.cleartimeline");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Actions are compared as plain strings; only the three actions in the filter are
                // delivered, so no else branch is needed.
                if (intent.getAction().equals("com.garriza.health.habitChange")) {
                    logic.refreshMyHabit();
                } else if (intent.getAction().equals("com.garriza.health.updatePlan")) {
                    logic.refreshPlanView();
                } else if (intent.getAction().equals("com.garriza.health.cleartimeline")) {
                    logic.clearAndRefreshData();
                }
            }
        };
        // Unregistered in finish(), onUserLogOut() and onDestroy(), and more than one can run. A
        // second unregisterReceiver throws, which is why each call is wrapped in an empty catch.
        registerReceiver(receiver, intentFilter);
        logic.refreshData();
        MobclickAgent.onEvent(this, "event_1");
        // A logged-in user whose getCompleteLogin is 0 goes to NewFillUserinfoActivity. This
        // screen then finishes through the override below, which also unregisters the receiver
        // just registered.
        if (LoginLogic.getIns().getUser().isLogined()) {
            if (LoginLogic.getIns().getUser().getCompleteLogin() == 0) {
                Logger.beginInfo().p("getCompleteLogin = 0").end();
                Tools.startActivity(this, NewFillUserinfoActivity.class);
                finish();
            }
        }

        // The guide overlay stays visible until tapped; the tap stores the flag so the overlay is
        // not shown on later launches.
        if (!UserConfig.getConfig().isHomeGuide()) {
            final ImageView guide = (ImageView) findViewById(R.id.guide);
            guide.setVisibility(View.VISIBLE);
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guide.setVisibility(View.GONE);
                    UserConfig.getConfig().setHomeGuide(true);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.beginInfo().p("HomePage " + " restart").end();
        if (logic != null) {
            logic.refreshData();
        }
    }

    @Override
    public void onMomentUpdated(boolean isSucceed) {
        logic.refreshData();
    }

    @Override
    public void onUserLogin() {
        super.onUserLogin();
        logic.onLoginStatusChange(true);
    }

    @Override
    public void onUserLogOut() {
        super.onUserLogOut();
        logic.onLoginStatusChange(false);
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        // super.finish() is called directly and skips this class's finish(), so on logout event_2
        // is not sent and the other activities are not popped from ActivityStack.
        super.finish();
    }

    @Override
    public void onUserInfoChange() {
        super.onUserInfoChange();
        logic.onUserInfoChange();
    }

    @Override
    public void finish() {
        MobclickAgent.onEvent(this, "event_2");
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        // popupAllExcept is given this activity, so the other activities on the stack are removed
        // before the home screen itself finishes.
        ActivityStack.getIns().popupAllExcept(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // An open menu takes the back press first; exit handling only runs once the menu is
        // closed.
        if (logic.isMenuShow()) {
            logic.closeMenu();
        } else {
            long currentTime = System.currentTimeMillis();
            // A second press within two seconds exits. A press at t=10000 stores lastClickTime; a
            // press at t=11500 gives 1500 < 2000, sets the login status to 0 and finishes. A press
            // at t=12500 instead gives 2500, shows the prompt again and restarts the window.
            if (currentTime - lastClickTime < 2000) {
                LoginLogic.getIns().getUser().setLoginStatus(0);
                MobclickAgent.onEvent(this, "click_78");
                finish();
            } else {
                AppContext.getAppContext().showtoast(R.string.exitPrompt);
                lastClickTime = currentTime;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        logic.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        logic.pause();
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
