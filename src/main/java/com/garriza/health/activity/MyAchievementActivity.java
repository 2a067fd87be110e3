/*
 * Shows a user's medals in three grids (sport, activity and contribution), each headed by an
 * owned/total count, and opens a detail dialog when a medal is tapped. onCreate resolves which
 * user to show, binds the views and then sends two requests: one for unread medals and one for the
 * full medal list. Each callback object is given this activity, and the package-visible final
 * methods bindAchievementList, showMedalDetail and refreshAchievements are the points they can
 * call back into. Grid click listeners lead to loadMedalDetail, whose response is rendered by
 * showMedalDetail. The dialog field is replaced each time a dialog is built.
 */
package com.garriza.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.adapter.AchievementAdapter;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.widget.AchievementDialog;
import com.garriza.health.widget.MyGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetAchievementListAck;
import com.garriza.healthSDK.network.model.GetAchievementListArg;
import com.garriza.healthSDK.network.model.GetMedalDetailAck;
import com.garriza.healthSDK.network.model.GetMedalDetailArg;
import com.garriza.healthSDK.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的成就信息界面
 * 
 */
public class MyAchievementActivity extends BaseToolBarActivity {
    // 左侧标题图
	private ImageView leftImage;
    // 中间标题
    private TextView titleText;
    // 运动成就标题
    private TextView sportCountText;
    // 运动成就
    private MyGridView sportGrid;
    // 活动成就标题
    private TextView activeCountText;
    // 活动成就
    private MyGridView activeGrid;
    //贡献成就标题
    private TextView contriCountText;
    //贡献成就
    private MyGridView contriGrid;
    /**
     * Id of the user whose medals are shown. It is sent with both the list request and the detail
     * request, and onCreate replaces the default 0 with the logged-in user's id.
     */
    private int userId;
    /**
     * 成就信息弹出dialog
     */
    AchievementDialog dialog;
    /**
     * 加载勋章详情
     * @param medalCode
     */
    final void loadMedalDetail(int medalCode) {
        // The request is sent only when isFastClick returns false; otherwise the tap is dropped
        // without any feedback.
        if (!StringUtils.isFastClick()) {
            GetMedalDetailArg arg = new GetMedalDetailArg();
            arg.setMedalCode(medalCode);
            arg.setUserId(userId);
            // Detail is requested for this screen's userId rather than the logged-in user, so the
            // owned flag in the reply matches the counts shown in the grids.
            BaseApp.getService().getApi().getMedalDetail(arg, new MedalDetailCallback(this));
        }
    }

    /**
     * Passing a userId of 0 makes onCreate fall back to the logged-in user, so the caller does not
     * need to look it up.
     */
    public static void start(Context context,int userId) {
        Intent intent = new Intent();
        intent.setClass(context, MyAchievementActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private void loadAchievementList() {
        GetAchievementListArg arg = new GetAchievementListArg();
        arg.setUserId(userId);
        // This is the only source of grid data on this screen; the callback gets this activity so
        // the result can reach bindAchievementList.
        BaseApp.getService().getApi().getAchievementList(arg, new AchievementListCallback(this));
    }

    /**
     * Splits the medals by getRewardType1 into three lists and counts owned (getOwn() == 1)
     * against total per category; the list must be non-null for the loop. Example: types [1 owned,
     * 1 not owned, 2 owned, 4] give sport "1/2", activity "1/1", contribution "0/0", and the
     * type-4 medal appears in no grid.
     */
    final void bindAchievementList(GetAchievementListAck.Data data){
        List<GetAchievementListAck.UserMedal> list = data
                .getUserMedalList();
        List<GetAchievementListAck.UserMedal> sportMedals = new ArrayList<>();
        List<GetAchievementListAck.UserMedal> activeMedals = new ArrayList<>();
        List<GetAchievementListAck.UserMedal> contriMedals = new ArrayList<>();
        int sportCount = 0;
        int sportTotal = 0;
        int activeCount = 0;
        int activeTotal = 0;
        int contriCount = 0;
        int contriTotal = 0;
        // The else-if chain puts each medal into at most one category; any other type value is
        // neither counted nor shown.
        for (GetAchievementListAck.UserMedal userMedal : list) {
            if (userMedal.getRewardType1() == 1) {
                sportTotal++;
                if (userMedal.getOwn() == 1) {
                    sportCount++;
                }
                sportMedals.add(userMedal);
            } else if (userMedal.getRewardType1() == 2) {
                activeTotal++;
                if (userMedal.getOwn() == 1) {
                    activeCount++;
                }
                activeMedals.add(userMedal);
            } else if (userMedal.getRewardType1() == 3) {
                contriTotal++;
                if (userMedal.getOwn() == 1) {
                    contriCount++;
                }
                contriMedals.add(userMedal);
            }
        }
        // The count label reads owned/total, for example "3/10"; with no medals in a category it
        // reads "0/0".
        sportCountText.setText(sportCount + "/" + sportTotal);
        AchievementAdapter sportAdapter = new AchievementAdapter(this, sportMedals);
        sportGrid.setAdapter(sportAdapter);
        activeCountText.setText(activeCount + "/" + activeTotal);
        AchievementAdapter activeAdapter = new AchievementAdapter(this, activeMedals);
        activeGrid.setAdapter(activeAdapter);
        contriCountText.setText(contriCount + "/" + contriTotal);
        AchievementAdapter contriAdapter = new AchievementAdapter(this, contriMedals);
        contriGrid.setAdapter(contriAdapter);
        // Each listener receives the same list its grid's adapter was built from, so a click
        // position indexes the medal that was tapped. Calling this method again replaces all three
        // adapters and listeners.
        sportGrid.setOnItemClickListener(new MedalGridClickListener(this,sportMedals));
        activeGrid.setOnItemClickListener(new MedalListClickListener(this,activeMedals));
        contriGrid.setOnItemClickListener(new MedalItemClickListener(this,contriMedals));
    }

    /**
     * 显示成就勋章的详情弹窗
     */
    final void showMedalDetail(GetMedalDetailAck.Data data) {
        // A new layout and dialog are built on every call, and the dialog field is overwritten, so
        // the field only refers to the most recent dialog.
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.achievement_dialog,null);
        dialog = new AchievementDialog(this, dialogView, R.style.Dialog);
        ImageView picImg = (ImageView) dialogView.findViewById(R.id.pic);
        TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
        TextView text2 = (TextView) dialogView.findViewById(R.id.text2);
        GifImageView gifImageView = (GifImageView) dialogView.findViewById(R.id.gif_view);
        text1.setText(data.getRewardType3());
        // An owned medal shows its colour image, its creation time, theme-coloured text and the
        // visible GIF. Otherwise the grey image, an encouragement line and light text are shown;
        // INVISIBLE keeps the GIF's space in the layout.
        if(data.getOwn() == 1){
            ImageLoader.getInstance().displayImage(data.getMedalImageUrl(), picImg, AppContext.imageOptions, null);
            text2.setText(data.getCreateTime());
            text1.setTextColor(getResources().getColor(R.color.theme_color));
            text2.setTextColor(getResources().getColor(R.color.theme_color));
            gifImageView.setVisibility(View.VISIBLE);
        }else{
            ImageLoader.getInstance().displayImage(data.getGrayMedalImageUrl(), picImg, AppContext.imageOptions, null);
            text2.setText("还未完成哦，加油！");
            text1.setTextColor(getResources().getColor(R.color.theme_text_black_light));
            text2.setTextColor(getResources().getColor(R.color.theme_text_black_light));
            gifImageView.setVisibility(View.INVISIBLE);
        }

        dialogView.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 显示信息弹窗
     */
    final void showInfoDialog(String imgUrl,String text1, String text2) {
        // Reuses the medal dialog layout for arbitrary image and text. The GIF view is not touched
        // here, so it keeps whatever visibility the layout gives it, and the close button gets a
        // CloseClickListener instead of the DismissClickListener used by showMedalDetail.
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.achievement_dialog,null);
        dialog = new AchievementDialog(this, dialogView, R.style.Dialog);
        ImageView picImg = (ImageView) dialogView.findViewById(R.id.pic);
        ImageLoader.getInstance().displayImage(imgUrl, picImg, AppContext.imageOptions, null);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.text1);
        TextView textView2 = (TextView) dialogView.findViewById(R.id.text2);
        textView1.setText(text1);
        textView2.setText(text2);

        dialogView.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));

        dialog.show();
    }
    private void initTitleBar() {
        // initCustomToolbar runs first so that title_tv and left_iv can be found by the lookups
        // below.
        initCustomToolbar();
        titleText = (TextView) this.findViewById(R.id.title_tv);
        leftImage = (ImageView) this.findViewById(R.id.left_iv);
        titleText.setText("我的成就");
        leftImage.setOnClickListener(new FinishClickListener(this));
    }
    private void initViews() {
        // Must run after setContentView; bindAchievementList later writes to these fields.
        sportCountText = (TextView) this.findViewById(R.id.sport_count_tv);
        sportGrid = (MyGridView) this.findViewById(R.id.sport_grid);

        activeCountText = (TextView) this.findViewById(R.id.active_count_tv);
        activeGrid = (MyGridView) this.findViewById(R.id.active_grid);

        contriCountText = (TextView) this.findViewById(R.id.contri_count_tv);
        contriGrid = (MyGridView) this.findViewById(R.id.contri_grid);
    }
    /**
     * 加载未读勋章
     */
    private void loadSummary() {
        // Unlike the list request, this call carries no userId argument.
        BaseApp.getService().getApi().getUnreadMedals(new UnReadMedalsCallback(this));
    }

    /**
     * 将勋章设为已读
     */
    final void refreshAchievements() {
        // Takes no user or medal argument; the SetMedalsReadedCallback is given this activity.
        BaseApp.getService().getApi().setMedalsRead(new SetMedalsReadedCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        // A missing extra defaults to 0, which means the current user.
        userId = getIntent().getIntExtra("userId",0);//为0时查看本人
        if(userId==0){
            // This requires LoginManager to hold user info; when viewing another user, the passed
            // id is used as is.
            userId = LoginManager.getInstance().getUserInfo().getUserId();
        }
        // Views are initialised before the requests are sent, so the fields exist by the time any
        // response is bound.
        initTitleBar();
        initViews();
        loadSummary();
        loadAchievementList();
    }
}
