/*
 * Shows one sub-plan of a senior plan: a parallax banner, a list driven by
 * SeniorPlanDetailAdapter, and a bottom bar for marking the action complete. onCreate reads the
 * plan ids from the launch intent and builds the toolbar and list. It then fires three requests
 * (top info, actions, records) whose callbacks post their results back to the main thread. TopTask
 * feeds onTopInfoLoaded and the adapter, and RecordsTask feeds the adapter's records. A saved
 * completion comes back through onRecordSaved, which updates the keep-days count and shows the
 * completion popup.
 */
package com.garriza.health.plan.seniorvertebra;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.ShareActivity;
import com.garriza.health.ToolbarFrameBaseActivity;
import com.garriza.health.plan.seniorvertebra.adapter.OnPositionChosenListener;
import com.garriza.health.plan.seniorvertebra.adapter.SeniorPlanDetailAdapter;
import com.garriza.health.plan.seniorvertebra.popup.FinishView;
import com.garriza.health.plan.widget.MenuPopupWindow;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetSeniorPlanActionsArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanRecordsArg;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanTopArg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordAck;
import com.garriza.healthSDK.network.model.SaveSeniorPlanRecordArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

public class SeniorPlanDetailActivity extends ToolbarFrameBaseActivity implements
        View.OnLongClickListener, ObservableScrollViewCallbacks, OnPositionChosenListener {

    /**
     * Calendar page address, built once from the configured base address when the class is
     * initialised.
     */
    static final String CALENDAR_URL = AppConfig.getBaseUrl() + "/CloudHealth/web/calendar.html";

    @Bind(R.id.btn_senior_plan_action_completed)
    RippleView mCompletedBtn;
    @Bind(R.id.image_header_banner)
    ImageView mBannerIv;
    @Bind(R.id.list_background)
    View mListBackgroundView;
    @Bind(R.id.layout_senior_plan_action)
    FrameLayout mBottomActionLayout;
    @Bind(R.id.layout_senior_plan_undo)
    LinearLayout mBottomUndoLayout;
    @Bind(R.id.layout_senior_plan_done)
    RelativeLayout mBottomDoneLayout;
    @Bind(R.id.list)
    ObservableRecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbarView;

    /**
     * Created in initRecyclerView; RecordsTask and TopTask write into it, so it must exist before
     * loadData sends any request.
     */
    SeniorPlanDetailAdapter adapter;
    /**
     * Built on the first showCompletedPopup call and reused afterwards; null until then.
     */
    PopupWindow completedPopup;
    private FinishView completedView;

    /**
     * Both ids come from the launch extras and default to 0 when missing; they scope every request
     * this screen sends.
     */
    int parentSchemeId;
    int subSchemeId;
    private String subSchemeName;
    /**
     * Sub-plan count passed in at launch; showExitDialog picks the last-plan warning when it is 1
     * or less.
     */
    protected int subSchemeCount;

    private LayoutInflater layoutInflater;

    ImageView moreButton;
    ImageView shareButton;
    TextView titleView;

    /**
     * Scroll range over which the toolbar fades in, and the banner height; initViews sets both
     * from the screen width.
     */
    private int scrollDistance;
    private int bannerHeight;

    private SaveSeniorPlanRecordAck.KeepDaysInfo keepDaysInfo;
    long tiebaId;

    /**
     * The same button gets click, long-click and ripple-complete listeners. onLongClick swaps in a
     * listener that skips one ripple and then sets this ripple-complete listener again.
     */
    private void setupCompletedButton() {
        mCompletedBtn.setClickable(true);
        mCompletedBtn.setOnClickListener(this);
        mCompletedBtn.setOnLongClickListener(this);
        mCompletedBtn.setOnRippleCompleteListener(new RippleClickListener(this));
    }

    /**
     * Starts the three loads together behind one progress dialog; TopAckCallback dismisses that
     * dialog when its reply arrives.
     */
    final void loadData() {
        NetworkUtils.checkNetwork(this);
        showProgressDialog();
        loadTopInfo();
        loadActions();
        loadRecords();
    }

    final void loadRecords() {
        GetSeniorPlanRecordsArg arg = new GetSeniorPlanRecordsArg();
        arg.setSubSchemeId(subSchemeId);
        BaseApp.getService().getRequestManager().request(arg, new PlanRecordsCallback(this));
    }

    private void loadActions() {
        GetSeniorPlanActionsArg arg = new GetSeniorPlanActionsArg();
        arg.setSubSchemeId(subSchemeId);
        arg.setParentSchemeId(parentSchemeId);
        BaseApp.getService().getRequestManager().request(arg, new PlanActionsCallback(this));
    }

    final void loadTopInfo() {
        GetSeniorPlanTopArg arg = new GetSeniorPlanTopArg();
        arg.setSubSchemeId(subSchemeId);
        arg.setParentSchemeId(parentSchemeId);
        BaseApp.getService().getRequestManager().request(arg, new TopAckCallback(this));
    }

    final void incrementSubSchemeCount() {
        subSchemeCount++;
    }

    /**
     * Ignores rapid repeat taps, then disables the button so a second save cannot start;
     * onTopInfoLoaded is where it becomes clickable again.
     */
    final void submitCompletion() {
        if (!isFastDoubleClick()) {
            showProgressDialog();
            mCompletedBtn.setClickable(false);
            saveRecord();
        }
    }

    private void saveRecord() {
        SaveSeniorPlanRecordArg arg = new SaveSeniorPlanRecordArg();
        arg.setSubSchemeId(subSchemeId);
        BaseApp.getService().getRequestManager().request(arg, new SaveSeniorPlanRecordListener(this));
    }

    /**
     * Four fixed entries are shown anchored to the more button; PlanDetailItemClickListener
     * receives the selected row together with the menu.
     */
    private void showMoreMenu() {
        String[] menuItems = {
                getString(R.string.senior_plan_menu_calender),
                getString(R.string.senior_plan_menu_result),
                getString(R.string.senior_plan_menu_exit),
                getString(R.string.senior_plan_menu_cancel)
        };
        MenuPopupWindow menu = new MenuPopupWindow(this, moreButton, Arrays.asList(menuItems));
        menu.getListView().setOnItemClickListener(new PlanDetailItemClickListener(this, menu));
    }

    /**
     * Sends operate type 2 for the current sub-plan id; sendStartPlan sends type 1 instead.
     */
    final void quitPlan() {
        MobclickAgent.onEvent(this, "click_193");
        showProgressDialog();
        PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
        arg.setSchemeId(subSchemeId);
        arg.setOperateType(2);
        BaseApp.getService().getRequestManager().request(arg, new PlanStartOrQuitCallback2(this));
    }

    /**
     * Callers pass both scheme ids, the title shown in the toolbar and the sub-plan count; the
     * extra keys must match the ones read in readExtras.
     */
    public static void launch(final Context context, final int parentSchemeId,
                              final int subSchemeId, final String subSchemeName,
                              final int subCount) {
        Intent intent = new Intent(context, SeniorPlanDetailActivity.class);
        intent.putExtra("extra_senior_plan_id", parentSchemeId);
        intent.putExtra("extra_sub_senior_plan_id", subSchemeId);
        intent.putExtra("extra_sub_senior_plan_name", subSchemeName);
        intent.putExtra("extra_sub_scheme_count", subCount);
        context.startActivity(intent);
    }

    /**
     * Only a reply with code 1 and non-null data reaches the adapter; the update is posted so that
     * it runs on the main thread.
     */
    void onRecordsLoaded(final GetSeniorPlanRecordsAck ack) {
        if (ack != null && 1 == ack.getRecode() && ack.data != null) {
            BaseApp.getInstance().getMainHandler().post(new RecordsTask(this, ack));
        }
    }

    /**
     * Expects non-null info; TopAckCallback only posts the reply when its data is present.
     */
    void onTopInfoLoaded(final GetSeniorPlanTopAck.SubSeniorPlanInfo info) {
        int vis = info.isSubscribe() ? View.VISIBLE : View.GONE;

        // 如果没订阅，这几个元素都不显示
        moreButton.setVisibility(vis);
        mBottomActionLayout.setVisibility(vis);

        // Re-enables the button that submitCompletion disabled; the button stays blocked until top
        // info arrives again.
        mCompletedBtn.setClickable(true);

        final String picAddr = info.getPicAddr();
        if (!StringUtils.isEmpty(picAddr)) {
            ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(picAddr), mBannerIv, AppContext.bannerImageOptions, null);
        }

        // A finished plan shows the done bar and hides the undo bar; otherwise the reverse, so
        // exactly one of the two is visible.
        if (info.isOver()) {
            mBottomUndoLayout.setVisibility(View.GONE);
            mBottomDoneLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomDoneLayout.setVisibility(View.GONE);
            mBottomUndoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null info is ignored. Otherwise the method stores the info and its tiebaId and pushes the
     * consecutive-day count into the adapter. It then shows the completion popup and asks
     * LoginManager to refresh the user's base info.
     */
    void onRecordSaved(SaveSeniorPlanRecordAck.KeepDaysInfo info) {
        if (info != null) {
            this.keepDaysInfo = info;
            tiebaId = info.getTiebaId();
            adapter.updateKeepDays(info.getContinueDay());
            showCompletedPopup(info);
            LoginManager.getInstance().queryUserBaseInfo();
        }
    }

    /**
     * The first call inflates the popup layout and wraps it in a FinishView with close and send
     * listeners. It then builds and shows the popup. Later calls reuse that popup and only rebind
     * the keep-days info before showing it again.
     */
    void showCompletedPopup(SaveSeniorPlanRecordAck.KeepDaysInfo info) {
        if (completedPopup == null) {
            final View popupView = layoutInflater.inflate(
                    R.layout.layout_senior_plan_detail_completed, null);

            completedView = new FinishView(this, popupView);
            completedView.bindKeepDays(info);

            // The popup is as tall as the screen and is shown centered, offset downward by the
            // status bar height.
            int height = StringUtils.getScreenHeight(this);
            completedPopup = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, height);
            completedPopup.setOutsideTouchable(true);
            completedPopup.setFocusable(true);
            // A PopupWindow needs a background drawable for outside touches and the back key to
            // dismiss it.
            completedPopup.setBackgroundDrawable(new BitmapDrawable());
            completedPopup.setAnimationStyle(R.style.mypopwindow_anim_bottom_style);
            completedView.setCloseListener(new DismissDialogListener(this));

            completedView.setSendListener(new ShareMomentsListener(this));
            int offset = StringUtils.getStatusBarHeight(this);
            completedPopup.showAtLocation(mBottomActionLayout, Gravity.CENTER, 0, offset);
            completedPopup.update();
        } else {
            if (completedView == null) {
                final View popupView = layoutInflater.inflate(
                        R.layout.layout_senior_plan_detail_completed, null);
                completedView = new FinishView(this, popupView);
            }
            completedView.bindKeepDays(info);
            int offset = StringUtils.getStatusBarHeight(this);
            completedPopup.showAtLocation(mBottomActionLayout, Gravity.CENTER, 0, offset);
        }
    }

    @Override
    public void onPositionChosen(int position) {
       // The adapter reports a chosen position, and that value is sent unchanged as the scheme id
       // to start.
       sendStartPlan(position);
    }

    private void sendStartPlan(final int position) {
        MobclickAgent.onEvent(this, "click_197");
        showProgressDialog();
        PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
        arg.setSchemeId(position);
        arg.setOperateType(1);
        BaseApp.getService().getRequestManager().request(arg, new PlanStartOrQuitCallback(this));
    }

    /**
     * 获取完成弹框
     */
    final PopupWindow getCompletedPopup() {
        return completedPopup;
    }

    /**
     * Also creates the inflater that showCompletedPopup uses. Missing int extras default to 0, and
     * a missing name gives null.
     */
    private void readExtras() {
        layoutInflater = LayoutInflater.from(this);
        parentSchemeId = getIntent().getIntExtra("extra_senior_plan_id", 0);
        subSchemeId = getIntent().getIntExtra("extra_sub_senior_plan_id", 0);
        subSchemeName = getIntent().getStringExtra("extra_sub_senior_plan_name");
        subSchemeCount = getIntent().getIntExtra("extra_sub_scheme_count", 0);
    }

    private void initViews() {
        // The toolbar starts fully transparent; onScrollChanged raises its alpha as the list
        // scrolls.
        mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.theme_white_trans_90)));

        // The banner keeps a 720:347 width-to-height ratio in integer pixels; on a 1080 px wide
        // screen, 1080 * 347 / 720 = 520. The toolbar top padding is then added to both the scroll
        // distance and the banner height, so the two values end up equal.
        bannerHeight = AppContext.getScreenWidth() * 347 / 720;
        scrollDistance = bannerHeight + getResources().getDimensionPixelSize(R.dimen.toolbar_padding_top);
        bannerHeight += getResources().getDimensionPixelSize(R.dimen.toolbar_padding_top);
        mBannerIv.getLayoutParams().height = bannerHeight; //设置高度

        moreButton = (ImageView) findViewById(R.id.iv_more);
        moreButton.setOnClickListener(this);

        shareButton = (ImageView) findViewById(R.id.iv_share);
        shareButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(subSchemeName);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView = (ObservableRecyclerView) findViewById(R.id.list);
        mRecyclerView.setScrollViewCallbacks(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(false);
        // The spacer view is created from scrollDistance, so initViews must compute that value
        // before this call. The adapter reports chosen positions back through onPositionChosen.
        adapter = new SeniorPlanDetailAdapter(this, createSpacerView(scrollDistance), parentSchemeId, subSchemeId);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        final int baseColor = getResources().getColor(R.color.theme_white_trans_90);
        // Alpha grows linearly with scroll and caps at 1. With scrollDistance 520, scrollY 260
        // gives 0.5, and any value from 520 up gives full opacity.
        float alpha = Math.min(1, (float) scrollY / scrollDistance);
        mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        // The banner moves up at half the scroll speed, giving a parallax effect; integer division
        // truncates, so scrollY 301 shifts it by -150.
        ViewHelper.setTranslationY(mBannerIv, -scrollY / 2);
        // The list background starts scrollDistance below the top and follows the scroll until it
        // pins at 0; with scrollDistance 520, scrollY 200 puts it at 320.
        ViewHelper.setTranslationY(mListBackgroundView, Math.max(0, -scrollY + scrollDistance));
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Replaces the default toolbar content with this screen's custom layout after the base
        // setup.
        setToolbarCustomView(R.layout.layout_senior_detail_custom_tool_bar);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the back key both send the same update broadcast, flagged as having a
        // sub-scheme, before finishing.
        switch (v.getId()) {
            case R.id.left_iv:
                MobclickAgent.onEvent(this, "event_110");
                Intent broadcast = new Intent("com.garriza.health.updateSeniorPlan");
                broadcast.putExtra("extra_broadcast_has_sub_scheme", true);
                BaseApp.getInstance().sendBroadcast(broadcast, AppConfig.broadcastReceiverName);
                finish();
                break;
            case R.id.btn_senior_plan_action_completed:
                // A plain click only logs an analytics event; the button's ripple-complete
                // listener is set separately in setupCompletedButton.
                MobclickAgent.onEvent(this, "event_114");
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(this, "event_111");
                // Double-tap guard: a second tap in quick succession opens nothing.
                if (!isFastDoubleClick()) {
                    ShareActivity.launch(SeniorPlanDetailActivity.this,
                            "http://www.healthapp.example/CloudHealth/web/sharepage/jingzhuitiaoli/index.html?id=" + parentSchemeId);
                }
                break;
            case R.id.iv_more:
                MobclickAgent.onEvent(this, "event_112");
                if (!isFastDoubleClick()) {
                    showMoreMenu();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_plan_detail);
        // Binds the annotated fields that initViews and setupCompletedButton use.
        ButterKnife.bind(this);
        handler = new DismissDialogHandler(this);
        // Order matters here. The ids and title read here feed initViews, and initViews computes
        // scrollDistance and creates the adapter. Only after that does loadData send requests
        // whose callbacks write into the adapter.
        readExtras();
        initToolbar();
        initViews();
        setupCompletedButton();
        loadData();
    }

    Handler handler;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = true;
        // Returning true consumes the back key after the broadcast and finish; every other key
        // goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            final Intent broadcast = new Intent("com.garriza.health.updateSeniorPlan");
            broadcast.putExtra("extra_broadcast_has_sub_scheme", true);
            BaseApp.getInstance().sendBroadcast(broadcast, AppConfig.broadcastReceiverName);
            finish();
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.btn_senior_plan_action_completed:
                mCompletedBtn.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        mCompletedBtn.setOnRippleCompleteListener(new RippleClickListener(SeniorPlanDetailActivity.this));
                    }
                });
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SeniorPlanDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies the toolbar alpha and the banner and background offsets for the restored
        // scroll position, so the header matches the list.
        onScrollChanged(mRecyclerView.getCurrentScrollY(), false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SeniorPlanDetailActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * One remaining sub-plan (count 1 or less) gets the last-plan message, and a higher count gets
     * the general one; both dialogs share the same title and buttons.
     */
    protected void showExitDialog() {
        CommonDialog dialog;
        if (1 >= subSchemeCount) {
            dialog = new CommonDialog(this, R.string.plan_senior_drop_last_dialog_title,
                    getString(R.string.plan_senior_drop_last_dialog_content),
                    R.string.plan_vertebra_drop_dialog_cancel, R.string.btn_exit);
        } else {
            dialog = new CommonDialog(this, R.string.plan_senior_drop_last_dialog_title,
                    getString(R.string.plan_senior_drop_dialog_content),
                    R.string.plan_vertebra_drop_dialog_cancel, R.string.btn_exit);
        }
        // Each listener receives the dialog. Because setCancelable(false) is set, the back key and
        // outside taps cannot close the dialog, so only its buttons do.
        dialog.setSingleButtonListener(new PlanActionConfirmListener(this, dialog));
        dialog.setRightButtonListener(new PlanActionDismissListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }
}
