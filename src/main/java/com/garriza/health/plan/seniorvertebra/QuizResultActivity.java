/*
 * Shows a quiz's conclusion and, for type 0, lets the user pick sub-plans and submit them.
 * onCreate reads the scheme and type extras, picks a layout by type, builds views in initViews and
 * then asks the server for the conclusion. showConclusion fills the title and content and, for
 * type 0, requests the sub-plan list; showSubPlans loads that list into the adapter and only then
 * unlocks the plan button. A tap on that button copies the checked plans into chosenData and
 * either submits at once or, if the quiz was completed before, asks for confirmation first. Each
 * request is skipped while isLoading() is true, so only one runs at a time.
 */
package com.garriza.health.plan.seniorvertebra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.plan.seniorvertebra.adapter.SubPlanAdapter;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetOrUpdateSubSchemeNewArg;
import com.garriza.healthSDK.network.model.GetQuizConclusionAck;
import com.garriza.healthSDK.network.model.GetQuizConclusionArg;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizAck;
import com.garriza.healthSDK.network.model.GetSubPlanListByQuizArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuizResultActivity extends BaseToolBarActivity implements View.OnClickListener {
    private TextView          titleText;
    private TextView          rightText;
    /**
     * 问卷子方案列表选择区域
     */
    ListView subSchemeList;

    /**
     * 问卷探测结果
     */
    TextView resultName;
    /**
     * 问卷探测结果解析内容
     */
    TextView resultContent;
    /**
     * 问卷结果：结果类型的描述和子方案列表描述
     */
    TextView                       chooseHint;
    LinearLayout                   chooseHintLayout; // 仅控制容器是否显示
    Button                         planButton;       // 存在按钮灰色状态，不可编辑
    /**
     * Built only on the list path; it receives the plans through setPlans once they arrive.
     */
    private SubPlanAdapter         planAdapter;
    /**
     * Null until showSubPlans gets data, and collectChosenPlans iterates it, so the plan button
     * stays unclickable until then.
     */
    private List<GetSubPlanListByQuizAck.SubPlan> subPlans;
    /**
     * 重复问卷TextView
     */
    TextView                       restartText;
    /**
     * 更新方案确认对话框
     */
    CommonDialog                   updateDialog;


    private int                                                    schemeId;
    /**
     * Value 1 gives the header-only screen; any other value gives the list screen, but sub-plans
     * are requested only for 0.
     */
    private int                                                    typeId;

    /**
     * 问卷是否曾经完成过（完成过——“更新方案”，没完成过——“提交方案”）
     */
    private boolean                                                hasAchieved     = false;
    /**
     * 退出后是否有默认的动画
     */
    private boolean                                                finishAnimated  = true;
    /**
     * One list reused across taps; collectChosenPlans clears it and submitScheme sends it as it
     * stands.
     */
    private List<GetOrUpdateSubSchemeNewArg.SubmitData.ChooseData> chosenData      = new ArrayList<GetOrUpdateSubSchemeNewArg.SubmitData.ChooseData>();

    /**
     * flag travels as the type extra; with 1 the context is cast to Activity to play a slide-in
     * from below, so callers passing 1 must pass an Activity.
     */
    public static void start(Context context, int schemeId, int flag) {
        Intent intent = new Intent(context, QuizResultActivity.class);
        intent.putExtra("extra_scheme_id", schemeId);
        intent.putExtra("extra_type_id", flag);
        context.startActivity(intent);
        if (flag == 1) {
            ((Activity) context).overridePendingTransition(R.anim.activity_in_from_down, 0);
        }
    }

    void showConclusion(GetQuizConclusionAck.QuizConclusion conclusion) {
        // 无论哪种类型问卷的conclusion类型、内容都需要显示
        resultName.setText(conclusion.getTitle());
        resultContent.setText(conclusion.getContent());

        /*
        * typeId == 0 时请求子方案列表，并根据是否完成过问卷设置按钮文字
         */
        if (typeId == 0) {

            // requestSubPlans does nothing while isLoading() is still true, so the conclusion
            // request's loading state must be over by the time this runs.
            requestSubPlans(conclusion.getConclusionId());
            // Example: 1 labels the button for updating and later routes the tap through the
            // confirmation dialog; 0 or any other value keeps the submit label and hasAchieved
            // stays false.
            if (conclusion.getHasAchieved() == 1) { // 已完成过问卷
                planButton.setText(R.string.quiz_update_plan);
                hasAchieved = true;
            } else {
                planButton.setText(R.string.quiz_complete);
            }

        }
    }

    void showSubPlans(GetSubPlanListByQuizAck ack) {
        // With null data nothing changes: the list stays empty and the plan button stays
        // unclickable.
        if (ack.getData() != null) {
            subPlans = ack.getData();
            planAdapter.setPlans(subPlans);
            planButton.setClickable(true);
        }
    }

    /**
     * operateType is passed through unchanged; onClick passes 4 for a first submission.
     */
    void submitScheme(int operateType) {
        MobclickAgent.onEvent(this, "click_188");
        // The analytics event is sent before this guard, so taps during loading are still counted
        // but send nothing.
        if (isLoading()) {
            return;
        }
        GetOrUpdateSubSchemeNewArg submitArg = new GetOrUpdateSubSchemeNewArg();
        GetOrUpdateSubSchemeNewArg.SubmitData submitData = new GetOrUpdateSubSchemeNewArg.SubmitData();
        submitData.setParentSchemeId(schemeId);
        submitData.setOperateType(operateType);
        submitData.setList(chosenData);
        submitArg.setData(submitData);

        // Shown before the call so that other requests made meanwhile return early via
        // isLoading().
        showLoading();
        BaseApp.getService().getApi().getOrUpdateSubSchemeNew(submitArg, new SubSchemeUpdateCallback(this));
    }

    private void initViews() {
        // 设置默认titlebar的样式
        initDefaultToolBar();
        // The toolbar's own side views are hidden; right_tv in the layout serves as the close/quit
        // control instead.
        toolBarLeftView.setVisibility(View.GONE);
        toolBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        toolBarRightView.setVisibility(View.GONE);

        //初始化默认页面titlebar
        titleText = (TextView) findViewById(R.id.title_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        rightText.setVisibility(View.VISIBLE);
        chooseHintLayout = (LinearLayout) findViewById(R.id.ll_choose_hint);
        titleText.setText(R.string.quiz_result_title);
        titleText.setTextColor(0xFFFFFFFF);
        rightText.setOnClickListener(this);

        // Type 1 uses the header layout as the whole screen, so planButton, restartText,
        // subSchemeList and planAdapter stay null on this path.
        if (typeId == 1) { // 问卷结果
            resultName = (TextView) findViewById(R.id.tv_result_name);
            resultContent = (TextView) findViewById(R.id.tv_result_content);
            chooseHint = (TextView) findViewById(R.id.tv_choose_hint);
            rightText.setText(R.string.quiz_result_close);
            rightText.setTextColor(0xFFFFFFFF);
            chooseHintLayout.setVisibility(View.GONE);
        } else {                                                // 子方案选择结果
            subSchemeList = (ListView) findViewById(R.id.lv_sub_scheme);
            // Inflated without a parent because the ListView takes it as a header below.
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_quiz_result_header, null);
            resultName = (TextView) headerView.findViewById(R.id.tv_result_name);
            resultContent = (TextView) headerView.findViewById(R.id.tv_result_content);
            View footerView = LayoutInflater.from(this).inflate(R.layout.layout_quiz_result_footer, null);
            planButton = (Button) footerView.findViewById(R.id.btn_get_plan);
            restartText = (TextView) footerView.findViewById(R.id.tv_quiz_restart);
            rightText.setText(R.string.quiz_result_quit);
            rightText.setTextColor(0xFFFFFFFF);
            // setOnClickListener makes the view clickable, so the setClickable(false) below must
            // come after it.
            planButton.setOnClickListener(this);
            restartText.setOnClickListener(this);
            planButton.setClickable(false); // 由于需要在收到问卷结论后立即请求子方案，此处不增加"请求结论和请求子方案"两个请求间隙的点击，只有子方案成功才能点击
            // subPlans is still null here; showSubPlans supplies the list later.
            planAdapter = new SubPlanAdapter(this, subPlans);
            // Header and footer are added before setAdapter, which older ListView versions
            // require; false keeps them from being selectable as rows.
            subSchemeList.addHeaderView(headerView, null, false);
            subSchemeList.addFooterView(footerView, null, false);
            subSchemeList.setAdapter(planAdapter);
        }
    }

    private void readArguments() {
        // Missing extras default to 0, so an intent without a type opens the sub-plan variant.
        schemeId = getIntent().getIntExtra("extra_scheme_id", 0);
        typeId = getIntent().getIntExtra("extra_type_id", 0);
    }

    private void requestConclusion() {
        if (isLoading()) {
            return;
        }

        GetQuizConclusionArg conclusionArg = new GetQuizConclusionArg();
        conclusionArg.setSchemeId(schemeId);
        // The server receives the screen type as its flag.
        conclusionArg.setFlag(typeId);

        showLoading();
        BaseApp.getService().getApi().getQuizConclusion(conclusionArg, new QuizConclusionCallback(this));
    }

    private void collectChosenPlans() {
        // Cleared first so repeated taps don't stack duplicate ids. Example: 3 plans with 2
        // checked yield 2 ChooseData entries; none checked yields an empty list.
        chosenData.clear();
        for (GetSubPlanListByQuizAck.SubPlan plan : subPlans) {
            if (plan.isChoosed()) {
                GetOrUpdateSubSchemeNewArg.SubmitData.ChooseData chooseData = new GetOrUpdateSubSchemeNewArg.SubmitData.ChooseData();
                chooseData.setId(plan.getId());
                chosenData.add(chooseData);
            }
        }
    }

    final void sendUpdateBroadcast() {
        // Same action SeniorHomeActivity sends on exit, with an extra marking that this plan has
        // sub-schemes.
        Intent intent = new Intent("com.garriza.health.updateSeniorPlan");
        // 标示方案包含子方案
        intent.putExtra("extra_broadcast_has_sub_scheme", true);
        // The second argument is a receiver permission, so only receivers holding it get the
        // broadcast.
        BaseApp.getInstance().sendBroadcast(
                intent,
                AppConfig.broadcastReceiverName);
        finish();
    }

    public void requestSubPlans(int conclusionId) {
        if (isLoading()) {
            return;
        }
        showLoading();

        GetSubPlanListByQuizArg listArg = new GetSubPlanListByQuizArg();
        listArg.setSchemeId(schemeId);
        listArg.setConclusionId(conclusionId);

        BaseApp.getService().getApi().getSubPlanListByQuiz(listArg, new PlanListCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Turned off only on the restart path, so the new QuizActivity's opening isn't replaced by
        // the slide-up exit.
        if (finishAnimated) {
            overridePendingTransition(0, R.anim.activity_out_to_up);
        }
    }

    protected void showUpdateDialog() {
        // Built once and reused; it is not cancelable, so the user has to press one of its
        // buttons.
        if (updateDialog == null) {
            updateDialog = new CommonDialog(this, R.string.update_scheme_dialog_title,
                    getString(R.string.update_scheme_dialog_content),
                    R.string.update_scheme_dialog_cancel,
                    R.string.update_scheme_dialog_submit);
            updateDialog.setSingleButtonListener(new ExitClickListener(this));
            updateDialog.setRightButtonListener(new RetryClickListener(this));
            updateDialog.setCancelable(false);
        }
        // Skips showing when the activity is closing, so no dialog window opens over a finishing
        // screen.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }


    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped for every clickable view here.
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.right_tv:
                MobclickAgent.onEvent(this, "click_186");
                finish();
                break;
            case R.id.btn_get_plan: // 重新探测页面的更新方案按钮
                collectChosenPlans();
                // With nothing checked the user is told so and the button stays clickable for
                // another try.
                if (chosenData.isEmpty()) {
                    AppContext.getInstance().showToast(R.string.quiz_choose_null);
                    return;
                }
                // Disabled before the dialog or the submission so a second tap can't send again.
                planButton.setClickable(false);
                if (hasAchieved) {
                    showUpdateDialog();
                } else {
                    submitScheme(4);
                }
                break;
            case R.id.tv_quiz_restart:
                MobclickAgent.onEvent(this, "click_187");
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("extra_scheme_id", schemeId);
                startActivity(intent);
                // Set before finish() so the overridden finish skips its exit animation.
                finishAnimated = false;
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // The layout must be chosen before initViews, which looks up ids in whichever layout was
        // set.
        if (typeId == 1) { // 没有子方案列表区域
            setContentView(R.layout.layout_quiz_result_header);
        } else {
            setContentView(R.layout.activity_quiz_result_subscheme);
        }
        initViews();
        // Requested last, because the result is written into views that initViews creates.
        requestConclusion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page start and end calls pair up across onResume and onPause for this screen's tracking.
        MobclickAgent.onPageEnd("QuizResultActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("QuizResultActivity");
        MobclickAgent.onResume(this);
    }
}
