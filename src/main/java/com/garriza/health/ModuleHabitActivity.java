/*
 * Turns the module list into a habit screen: a 5-column habit grid, an edit toggle, a count label
 * and a "no more" layout sit in a list header above the inherited mood list. The header is built
 * from getHeaderView while ModuleActivity.onCreate runs, and building it also sends the habit-page
 * request. After that, this class's onCreate registers a broadcast receiver and attaches the grid
 * adapter. onResume always drops edit mode, and onDestroy unregisters the receiver.
 */
package com.garriza.health;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.adapter.HabitGridAdapter;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetLoadHabitPageArg;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

public class ModuleHabitActivity extends ModuleActivity {
    /**
     * Tracks whether the grid is in edit mode; onResume resets it together with the adapter and
     * the label.
     */
    boolean editing = false;
    BroadcastReceiver habitReceiver = new HabitReceiver(this);
    HabitGridAdapter habitAdapter;
    TextView editText;
    GridView gridView;
    TextView numText;
    public LinearLayout noIconLayout;// 没有更多栏目时显示的布局

    /**
     * Private, so it does not override the parent's private initViews; it runs only through
     * getHeaderView.
     */
    private View initViews() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_habit_module, null);

        gridView = (GridView) headerView.findViewById(R.id.public_gridview);
        gridView.setNumColumns(5);
        habitAdapter = new HabitGridAdapter(this);

        editText = (TextView) headerView.findViewById(R.id.HabitModuleActivity_edit_txt);
        editText.setOnClickListener(new HabitEditToggleListener(this));

        noIconLayout = (LinearLayout) headerView.findViewById(R.id.haibit_noicon_linear);
        noIconLayout.setOnClickListener(new HabitListWebClickListener(this));

        numText = (TextView) headerView.findViewById(R.id.HabitModuleActivity_num);
        // The request goes out while the header is still being built, that is, during
        // super.onCreate before the grid has its adapter.
        loadHabitPage();
        return headerView;
    }

    final void loadHabitPage() {
        GetLoadHabitPageArg arg = new GetLoadHabitPageArg();
        Logger.beginInfo().p("get LoadHabitPageAck data ").end();
        BaseApp.getService().getApi().sendRequest(arg, new HabitPageInfoCallback(this));
    }

    @Override
    public int getTitleResId() {
        return R.string.habit_title;
    }

    @Override
    public int getWeiboType() {
        return 1;
    }

    @Override
    public int getModelId() {
        return 7;
    }

    @Override
    public View getHeaderView() {
        return initViews();
    }

    @Override
    public View.OnClickListener getLeftClickListener() {
        return new HabitBackClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garriza.health.intentHabit");
        // 注册广播接收器
        registerReceiver(habitReceiver, filter, AppConfig.broadcastReceiverName, null);

        // gridView and habitAdapter are already set here because super.onCreate built the header
        // through getHeaderView.
        gridView.setAdapter(habitAdapter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(habitReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModuleHabitActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModuleHabitActivity");
        MobclickAgent.onResume(this);

        // Coming back to the screen leaves edit mode, so the grid redraws normally and the toggle
        // reads "编辑" again.
        if (habitAdapter.getEditMode()) {
            habitAdapter.setEditMode(false);
            habitAdapter.notifyDataSetChanged();
            editing = false;
            editText.setText("编辑");
        }
    }
}
