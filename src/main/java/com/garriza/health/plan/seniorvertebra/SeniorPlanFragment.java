/*
 * Shows one senior plan inside SeniorHomeActivity, as either a tested view with a list of
 * sub-schemes or an untested view with a start-test button. onCreateView binds the views and calls
 * loadPlanList. The reply passes through GetSeniorPlanListCallback, PlanListReadyTask and
 * ReloadPlanTask, then back to showPlan on the main thread. The more menu and the drop dialog lead
 * to dropPlan, whose successful reply reloads the list. Listener classes in this package read the
 * package-private fields directly.
 */
package com.garriza.health.plan.seniorvertebra;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.activity.listener.ItemClickListener;
import com.garriza.health.plan.seniorvertebra.adapter.SeniorVertebraListAdapter;
import com.garriza.health.plan.widget.MenuPopupWindow;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSeniorPlanListAck;
import com.garriza.healthSDK.network.model.GetSeniorPlanListArg;
import com.garriza.healthSDK.network.model.PlanStartOrQuitArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class SeniorPlanFragment extends Fragment implements View.OnClickListener,View.OnLongClickListener, ItemClickListener{

    private static final String ARG_SCHEME_ID = "arg_senior_scheme_id";
    private static final String ARG_IS_TEST = "arg_senior_plan_is_tested";

    /**
     * Scheme id from the arguments, 0 by default; it is sent in the list and quit requests and
     * passed to the quiz, detail and sickness screens.
     */
    int schemeId;
    /**
     * Tested flag from the arguments, used only by the first loadPlanList call in onCreateView.
     */
    private boolean isTested;
    /**
     * Null until the first showPlan; both item listeners skip taps while it is null.
     */
    GetSeniorPlanListAck.SeniorPlanInfo planInfo;

    private ListView vertebraList;
    private LinearLayout testedLayout, untestedLayout;
    private RelativeLayout desLayout;
    private RippleView startTestButton;
    private ImageView moreButton;

    private TextView desText, nameText;
    private ImageView bannerImage;

    /**
     * Recomputed by countSubscribed on each showPlan and passed to the detail screen on item taps.
     */
    private int subscribedCount = 0;
    /**
     * Both are created on first use and then reused; their listeners reach back through these
     * fields to dismiss them.
     */
    CommonDialog dropDialog;
    MenuPopupWindow moreMenu;
    SeniorVertebraListAdapter adapter;

    /**
     * Host activity, cast in onCreateView; while its progress indicator is showing, new list
     * requests and clicks are refused.
     */
    SeniorHomeActivity homeActivity;

    /**
     * The arguments keep the id and the tested flag when the system recreates the fragment.
     */
    public static SeniorPlanFragment newInstance(int id, boolean isTest) {
        SeniorPlanFragment fragment = new SeniorPlanFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SCHEME_ID, id);
        args.putBoolean(ARG_IS_TEST, isTest);
        fragment.setArguments(args);
        return fragment;
    }

    public SeniorPlanFragment() {
        // Required empty public constructor
    }

    /**
     * The fragment handles clicks on the start button, description area and more button, long
     * clicks on the start button, and adapter item callbacks; ListView row taps go to
     * SubSchemeItemClickListener.
     */
    private void bindViews(View rootView) {
        testedLayout = (LinearLayout)rootView.findViewById(R.id.plan_vertebra_tested);
        untestedLayout = (LinearLayout)rootView.findViewById(R.id.plan_vertebra_untested);
        startTestButton = (RippleView)rootView.findViewById(R.id.btn_plan_vertebra_start_test);
        startTestButton.setOnClickListener(this);
        startTestButton.setOnLongClickListener(this);

        desLayout = (RelativeLayout)rootView.findViewById(R.id.layout_senior_plan_des);
        desLayout.setOnClickListener(this);
        desText = (TextView)rootView.findViewById(R.id.tv_senior_plan_des);
        nameText = (TextView)rootView.findViewById(R.id.tv_senior_plan_name);
        bannerImage = (ImageView)rootView.findViewById(R.id.iv_senior_plan_banner);

        moreButton = (ImageView)rootView.findViewById(R.id.iv_senior_plan_more);
        moreButton.setOnClickListener(this);

        vertebraList = (ListView)rootView.findViewById(R.id.list_senior_vertebra);
        adapter = new SeniorVertebraListAdapter(getActivity());
        adapter.setListener(this);
        vertebraList.setAdapter(adapter);
        vertebraList.setOnItemClickListener(new SubSchemeItemClickListener(SeniorPlanFragment.this));
    }

    /**
     * Called on the main thread from ReloadPlanTask. The tested flag picks which of the two
     * layouts becomes visible, and only the tested case fills the sub-scheme list.
     */
    void showPlan(boolean isTested, GetSeniorPlanListAck.SeniorPlanInfo plan) {
        // Set before countSubscribed, which reads planInfo.
        planInfo = plan;
        countSubscribed();
        nameText.setText(plan.getName());
        desText.setText(plan.getDesc1());
        String picAddr = plan.getPicAddr();
        // A null picture address leaves the banner unchanged.
        if (null != picAddr) {
            ImageLoader.getInstance().displayImage(StringUtils.getPicUrl(picAddr), bannerImage, AppContext.bigImageOptions, null);
        }

        if (isTested) {
            testedLayout.setVisibility(View.VISIBLE);
            untestedLayout.setVisibility(View.GONE);
            adapter.setItems(plan.getHomeSubSchemeList());
        }
        else {
            testedLayout.setVisibility(View.GONE);
            untestedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts from 0 on each call and counts sub-schemes whose isSubscribe is true. A null list
     * gives 0; a list of three with two subscribed gives 2.
     */
    private void countSubscribed() {
        subscribedCount = 0;
        List<GetSeniorPlanListAck.SeniorSubSchemeInfo> subSchemeList = planInfo.getHomeSubSchemeList();
        if (null != subSchemeList) {
            for (GetSeniorPlanListAck.SeniorSubSchemeInfo scheme : subSchemeList) {
                if (scheme.isSubscribe()) {
                    subscribedCount ++;
                }
            }
        }
    }

    /**
     * Builds the menu on the first call and reuses it afterwards. Only the branch for an existing
     * menu dims the host window to alpha 0.3 and shows the menu in the centre.
     * PopupMenuItemListener's positions follow the order of menuItems.
     */
    private void showMoreMenu() {
        if (null == moreMenu) {
            String[] menuItems = {
                    getString(R.string.senior_plan_menu_retest),
                    getString(R.string.senior_plan_menu_drop),
                    getString(R.string.senior_plan_menu_cancel)
            };
            moreMenu = new MenuPopupWindow(getActivity(), moreButton, Arrays.asList(menuItems));
            moreMenu.getListView().setOnItemClickListener(new PopupMenuItemListener(SeniorPlanFragment.this));
        }
        else{
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.alpha = 0.3f;
            getActivity().getWindow().setAttributes(layoutParams);

            moreMenu.showAtLocation(moreButton, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Shows progress, then sends a start-or-quit request for this scheme with operate type 2; on
     * success PlanQuitCallback hides progress and reloads the list.
     */
    final void dropPlan() {
        MobclickAgent.onEvent(getActivity(), "click_196");
        homeActivity.showProgress();

        PlanStartOrQuitArg arg = new PlanStartOrQuitArg();
        arg.setSchemeId(schemeId);
        arg.setOperateType(2);
        BaseApp.getService().getApi().startOrQuitPlan(arg, new PlanQuitCallback(SeniorPlanFragment.this));
    }

    /**
     * Creates the dialog once, wiring its single button to DropConfirmListener and its right
     * button to DropCancelListener, and marks it non-cancelable.
     */
    protected void showDropDialog() {
        if (null == dropDialog) {
            dropDialog = new CommonDialog(getActivity(),
                    R.string.plan_vertebra_drop_dialog_title,
                    getString(R.string.plan_vertebra_drop_dialog_content),
                    R.string.plan_vertebra_drop_dialog_cancel,
                    R.string.btn_exit
            );
            dropDialog.setSingleButtonListener(new DropConfirmListener(SeniorPlanFragment.this));
            dropDialog.setRightButtonListener(new DropCancelListener(SeniorPlanFragment.this));
            dropDialog.setCancelable(false);
        }

        // Skips showing while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            dropDialog.show();
        }
    }

    /**
     * Adapter item callback: it ignores fast repeat taps and taps made before a plan is loaded,
     * then opens the detail screen with the tapped sub-scheme's id and name and the current
     * subscribed count.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (StringUtils.isFastDoubleClick()) {
            return;
        }

        if (null != planInfo) {
            GetSeniorPlanListAck.SeniorSubSchemeInfo subScheme = adapter.getItemInfo(position);
            SeniorPlanDetailActivity.launch(
                    getActivity(), schemeId,subScheme.getSubSchemeId() ,subScheme.getSubSchemeName(), subscribedCount);
        }
    }

    /**
     * Hides both layouts, then sends a list request only when no progress is showing. While
     * progress shows, no new request goes out and the layouts stay hidden until a later showPlan.
     * The isTest flag travels on the callback to showPlan.
     */
    public void loadPlanList(boolean isTest) {
        testedLayout.setVisibility(View.GONE);
        untestedLayout.setVisibility(View.GONE);

        if (!homeActivity.isProgressShowing()) {
            homeActivity.showProgress();

            GetSeniorPlanListArg arg = new GetSeniorPlanListArg();
            arg.setSchemeId(schemeId);
            BaseApp.getService().getApi().getSeniorPlanList(arg, new GetSeniorPlanListCallback(SeniorPlanFragment.this, isTest));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Ignores fast repeat taps and any tap while progress is showing. The start button does not
     * open the quiz here: it becomes unclickable and gets an OpenQuizListener, which opens the
     * quiz when the ripple finishes.
     */
    @Override
    public void onClick(View v) {
        if (StringUtils.isFastDoubleClick() || homeActivity.isProgressShowing()) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_senior_plan_des:
                SicknessActivity.launch(getActivity(), schemeId);
                break;
            case R.id.iv_senior_plan_more:
                showMoreMenu();
                break;
            case R.id.btn_plan_vertebra_start_test:
                //添加友盟统计开始测试ripple的事件，id为184
                MobclickAgent.onEvent(getActivity(),"click_184");
                startTestButton.setClickable(false);
                startTestButton.setOnRippleCompleteListener(new OpenQuizListener(SeniorPlanFragment.this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When an argument is missing the defaults are scheme 0 and untested.
            schemeId = getArguments().getInt(ARG_SCHEME_ID, 0);
            isTested = getArguments().getBoolean(ARG_IS_TEST, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_senior_plan, container, false);
        // The host must be a SeniorHomeActivity or this cast throws. It has to run before
        // loadPlanList, which checks homeActivity's progress.
        homeActivity = (SeniorHomeActivity)getActivity();
        bindViews(rootView);

        loadPlanList(isTested);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onLongClick(final View v) {
        // A long press drops the pending ripple completion action
        switch (v.getId()){
            case R.id.btn_plan_vertebra_start_test:
                startTestButton.setOnRippleCompleteListener(null);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if ( null != startTestButton)
            startTestButton.setClickable(true);
    }
}
