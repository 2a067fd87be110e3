/*
 * Shows a plan's introduction. launch passes only the plan id. onCreate reads the intent, sets the
 * toolbar title, finds the text and banner views, and requests the introduction behind a progress
 * dialog. The reply goes to GetSeniorPlanIntroduceCallback, and showIntroduce fills the views from
 * an introduction object.
 */
package com.garriza.health.plan.seniorvertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanIntroduceArg;
import com.garriza.healthSDK.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class SicknessActivity extends BaseToolBarActivity {

    private int planId;
    private String planName;
    private String planDescription;

    private TextView toolbarTitle;
    private TextView sicknessTitle;
    private TextView sicknessContent;
    private ImageView bannerView;

    /**
     * Only the plan id is put in the intent, so the name and description extras that readIntent
     * also reads come back null on this path.
     */
    public static void launch(final Context context, final int planId) {
        Intent intent = new Intent(context, SicknessActivity.class);
        intent.putExtra("extra_plan_id", planId);
        context.startActivity(intent);
    }


    /**
     * Expects a non-null introduction. The banner is loaded only when a picture address is
     * present; otherwise the view keeps what it already shows.
     */
    void showIntroduce(final GetSeniorPlanIntroduceAck.SeniorPlanIntroduce introduce) {
        sicknessTitle.setText(introduce.getName());
        sicknessContent.setText(introduce.getContent());
        final String picAddr = introduce.getPicAddr();
        if (!StringUtils.isEmpty(picAddr)) {
            ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(picAddr), bannerView, AppContext.introduceImageOptions, null);
        }
    }

    private void readIntent() {
        // Falls back to id 2 when the extra is missing.
        planId = getIntent().getIntExtra("extra_plan_id", 2);
        planName = getIntent().getStringExtra("extra_plan_name");
        planDescription = getIntent().getStringExtra("extra_plan_description");
    }

    private void setupToolbar() {
        initBaseToolbar();
        toolbarTitle = (TextView) findViewById(R.id.title_tv);
        toolbarTitle.setText(R.string.introduce_sickness);
    }

    private void bindViews() {
        sicknessTitle = (TextView) findViewById(R.id.sickness_title);
        sicknessContent = (TextView) findViewById(R.id.sickness_content);
        bannerView = (ImageView) findViewById(R.id.sickness_banner);
    }

    private void loadIntroduce() {
        showProgressDialog();
        GetSeniorPlanIntroduceArg arg = new GetSeniorPlanIntroduceArg();
        arg.setSchemeId(planId);
        BaseApp.getService().getRequestManager().request(arg, new GetSeniorPlanIntroduceCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sickness_introduce);
        readIntent();
        setupToolbar();
        // Views are found before the request goes out, so they exist by the time showIntroduce
        // fills them.
        bindViews();
        loadIntroduce();
    }

    @Override
    protected void onPause() {
        // Analytics page and session tracking, paired with the calls in onResume.
        super.onPause();
        MobclickAgent.onPageEnd("SicknessActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SicknessActivity");
        MobclickAgent.onResume(this);
    }
}
