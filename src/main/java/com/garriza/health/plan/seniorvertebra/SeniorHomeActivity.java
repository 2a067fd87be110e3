/*
 * Hosts the senior plan screen: a custom toolbar, a tab radio group and a fragment area whose
 * default tab shows a SeniorPlanFragment built from the scheme id and tested flag in the intent.
 * onCreate reads the extras and then builds the toolbar, the tab listener and the default tab in
 * that order, because showDefaultTab checks a tab that the listener already watches.
 * currentFragment tracks the shown fragment so onSeniorPlanUpdated can forward reloads to it.
 * Leaving by the toolbar's left icon or the back key sends the plan-update broadcast before
 * finishing.
 */
package com.garriza.health.plan.seniorvertebra;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.vertebra.HealthBBSHomeActivity;
import com.garriza.healthSDK.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class SeniorHomeActivity extends BaseToolBarActivity {
    private RadioGroup     tabGroup;

    private RadioButton    vertebraTab;

    // Fragment相关属性
    Fragment               currentFragment;
    SeniorPlanFragment     vertebraFragment;
    SeniorPlanFaqFragment seniorPlanFragment;

    private ImageView      rightIcon;

    int schemeId;
    boolean planTested;

    /**
     * Hides only fragments already created; the caller owns the transaction and must commit it.
     */
    void hideFragments(FragmentTransaction transaction) {
        if(this.vertebraFragment != null) {
            transaction.hide(this.vertebraFragment);
        }

        if(this.seniorPlanFragment != null) {
            transaction.hide(this.seniorPlanFragment);
        }

    }

    public static final void start(Context context, int schemeId, boolean planTested) {
        Intent intent = new Intent(context, SeniorHomeActivity.class);
        intent.putExtra("extra_senior_scheme_id", schemeId);
        intent.putExtra("extra_senior_plan_is_tested", planTested);
        context.startActivity(intent);
    }

    private void initToolBar() {
        // The custom layout has to contain right_iv, which is looked up next.
        this.setCustomToolBar(R.layout.layout_senior_home_custom_tool_bar);
        this.rightIcon = (ImageView)this.findViewById(R.id.right_iv);
        // The activity itself is the listener; its onClick handles right_iv and left_iv.
        this.rightIcon.setOnClickListener(this);

    }

    private void initTabs() {
        // tab初始化
        this.tabGroup = (RadioGroup) findViewById(R.id.tab_radio_group);
        this.vertebraTab = (RadioButton) findViewById(R.id.tab_vertebra);

        HomeTabChangeListener listener = new HomeTabChangeListener(this);
        this.tabGroup.setOnCheckedChangeListener(listener);
    }

    private void showDefaultTab() {
        FragmentManager fragmentMgr = this.getFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();

        // Finds a fragment the FragmentManager restored after recreation, so a second copy isn't
        // added.
        if (this.vertebraFragment == null) {
            this.vertebraFragment = (SeniorPlanFragment) fragmentMgr.findFragmentByTag("senior_plan_fragment");
        }
        if (this.vertebraFragment == null) {
            this.vertebraFragment = SeniorPlanFragment.newInstance(schemeId, planTested);
            // Added under a fixed tag so the lookup above can find it later.
            transaction.add(android.R.id.tabcontent, this.vertebraFragment, "senior_plan_fragment");
        }

        this.currentFragment = this.vertebraFragment;

        transaction.commit();
        // Checked after the lookup, so the tab listener finds the fragment instead of adding one.
        this.vertebraTab.setChecked(true);

    }

    @Override
    public void onSeniorPlanUpdated(boolean isVisible) {         // Fragment中切换数据展示
        if (this.currentFragment instanceof SeniorPlanFragment) {
            ((SeniorPlanFragment) this.currentFragment).loadPlanList(isVisible);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.left_iv:
                MobclickAgent.onEvent(this, "event_20");
                // Same broadcast as the back key path, without the sub-scheme extra
                // QuizResultActivity adds.
                this.sendBroadcast(new Intent("com.garriza.health.updateSeniorPlan"), AppConfig.broadcastReceiverName);
                this.finish();
                return;
            case R.id.right_iv:

                HealthBBSHomeActivity.start(this, this.schemeId);
                return;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_home);
        schemeId = getIntent().getIntExtra("extra_senior_scheme_id", 0);
        // Both extras default when missing: scheme id to 0 and tested to false.
        planTested = getIntent().getBooleanExtra("extra_senior_plan_is_tested", false);
        initToolBar();
        initTabs();
        showDefaultTab();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key is consumed here, so the default back handling never runs; the
            // broadcast is sent first, then the screen closes.
            result = true;
            this.sendBroadcast(
                    new Intent("com.garriza.health.updateSeniorPlan"), AppConfig.broadcastReceiverName);
            this.finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SeniorHomeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SeniorHomeActivity");
        MobclickAgent.onResume(this);
    }
}
