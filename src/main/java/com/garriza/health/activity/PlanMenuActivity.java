/*
 * Shows a small menu over the plan screen with three choices: read the introduction, list all
 * videos, or quit the plan. It reads the plan id and the video list that PlanMainActivity.openMenu
 * puts into its intent. Any touch not handled by a menu button closes it. Quitting first asks for
 * confirmation; the confirm listener is expected to call quitPlan, which sends the request to the
 * server.
 */
package com.garriza.health.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.network.model.JoinQuitPlanArg;
import com.garriza.healthSDK.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PlanMenuActivity extends Activity implements View.OnClickListener {
    private int planId;
    private List<GetPlanDetailAck.PlanInfo> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_menu);
        planId = getIntent().getIntExtra("id", 0);
        // Throws a NullPointerException if the intent carries no "videoinfoList" bundle, so this
        // screen must be started through openMenu.
        videoList =  (List<GetPlanDetailAck.PlanInfo>) getIntent().getBundleExtra("videoinfoList").getSerializable("videoList");
        findViewById(R.id.introduce).setOnClickListener(this);
        findViewById(R.id.check_all).setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap outside the
        // three buttons closes the menu.
        super.onTouchEvent(event);

        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.introduce:
                PlanIntroduceActivity.start(this, false , planId);
                // The menu closes after starting the next screen, so going back returns to the
                // plan screen.
                finish();
                break;
            case R.id.check_all:

                PlanVideoListActivity.start(PlanMenuActivity.this , planId, videoList);
                finish();
                break;
            case R.id.exit:
                showExitDialog();
                break;
        }
    }

    private void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this, "确认放弃该调理计划？", R.string.dialog_tips_btn_cancel, R.string.btn_continue);
        dialog.setRightButtonListener(new MenuDismissClickListener(this, dialog));
        // The right button dismisses the dialog, and the single button goes to
        // MenuConfirmClickListener.
        dialog.setSingleButtonListener(new MenuConfirmClickListener(this,dialog));
        dialog.show();
    }
    final void quitPlan() {
            JoinQuitPlanArg arg = new JoinQuitPlanArg();
            arg.setPlanId(planId);
            // Operate type 2 is sent, and QuitPlanListener handles the answer.
            arg.setOperateType(2);
            BaseApp.getService().getApi().joinQuitPlan(arg, new QuitPlanListener(this));
    }
}
