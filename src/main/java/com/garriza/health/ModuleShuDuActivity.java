/*
 * Adapts the module screen to sudoku: the inherited mood list queries weibo type 2 and model 8.
 * Its header holds a total-count text plus start and ranking buttons, wired to play and browser
 * click listeners. Building the header in getHeaderView also sends a model-detail request for
 * model "8" to ShuDuDetailCallback. That happens inside ModuleActivity.onCreate, alongside the
 * first page of moods. The static start method launches the screen from any Context.
 */
package com.garriza.health;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetModelHomePageDetailArg;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 数独
 */
public class ModuleShuDuActivity extends ModuleActivity {
    private View contentView;
    TextView totalNumText;
    private ImageView startView;
    private ImageView rankingView;

    public static void start(Context context) {
        Intent it = new Intent(context, ModuleShuDuActivity.class);
        context.startActivity(it);
    }

    /**
     * Looks up the views in the inflated header, not in the activity layout, because the header is
     * not attached yet.
     */
    private void bindViews(View rootView) {
        totalNumText = (TextView) rootView.findViewById(R.id.modulesudo_totalnum_txt);
        startView = (ImageView) rootView.findViewById(R.id.modulesudo_start_txt);
        rankingView = (ImageView) rootView.findViewById(R.id.modulesudo_rankinglist_txt);

        startView.setOnClickListener(new ShuDuPlayClickListener(this));
        rankingView.setOnClickListener(new ShuDuBrowserClickListener(this));
    }

    private View initViews() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_modulesudu, null);
        bindViews(headerView);
        return headerView;
    }

    private void loadModelDetail() {
        GetModelHomePageDetailArg arg = new GetModelHomePageDetailArg();
        // Sent as a string, matching the numeric 8 that getModelId returns for the mood list.
        arg.setModelId("8");

        Logger.beginInfo().p("get ListUserModel data ").end();
        BaseApp.getService().getApi().sendRequest(arg, new ShuDuDetailCallback(this));
    }

    @Override
    public int getTitleResId() {
        return R.string.shuDu;
    }

    @Override
    public int getWeiboType() {
        return 2;
    }

    @Override
    public int getModelId() {
        return 8;
    }

    @Override
    public View getHeaderView() {
        // Each call inflates a fresh header and sends a new detail request.
        contentView = initViews();
        loadModelDetail();
        return contentView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModuleShuDuActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModuleShuDuActivity");
        MobclickAgent.onPause(this);
    }
}
