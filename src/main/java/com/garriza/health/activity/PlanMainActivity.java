/*
 * Shows one plan's detail screen, lets the user download and unpack the plan's audio and video
 * archive, starts playback, and edits the plan's daily reminder. onCreate reads the plan id, then
 * asks the server for plan detail and for unread medals; the listener for the plan detail calls
 * updatePlanDetail. updatePlanDetail fills every field the click handlers rely on: the archive
 * link, the local zip path, the video list, heart-rate bounds, move time and alarm state. The band
 * views and the alarm views read those fields, so they are only meaningful after updatePlanDetail
 * has run, which the dataLoaded flag records.
 */
package com.garriza.health.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.ble.BindBraceletActivity;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.mediaplayer.MediaAlarmDialogActivity;
import com.garriza.health.mediaplayer.MediaPlayerActivity;
import com.garriza.health.mediaplayer.PlayerPlanData;
import com.garriza.health.plan.widget.ImageOverlayLayout;
import com.garriza.health.util.FileUtils;
import com.garriza.health.widget.AchievementDialog;
import com.garriza.health.widget.CircularProgressButton;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.network.model.GetPlanDetailArg;
import com.garriza.healthSDK.network.model.UpdateMediaAlarmArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.widget.dialog.HeartRateBandDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlanMainActivity extends BaseActivity implements View.OnClickListener {
    private ImageView bannerImage;
    private TextView descriptionText;
    private TextView durationText;
    private TextView totalTimesText;
    private TextView totalDurationText;
    CircularProgressButton downloadButton;
    ImageOverlayLayout imageOverlay;
    TextView attendNumText;
    private TextView heartRateText;
    private LinearLayout bandConnectedLayout;
    private LinearLayout bandDisconnectedLayout;
    private LinearLayout bandBindBuyLayout;
    private TextView bandBindText;
    private TextView bandBuyText;
    private TextView alarmHourText;
    private TextView alarmMinutesText;
    /**
     * Last reminder time as shown text. It is refreshed from the two text views before the time
     * dialog opens, and from the extras returned through onActivityResult.
     */
    private String alarmHour;
    private String alarmMinutes;

    /**
     * Heart-rate bounds, move time in seconds and background music link are copied from the plan
     * detail in updatePlanDetail and handed to the player in openMediaPlayer.
     */
    private int heartrateLower;
    private int heartrateUpper;
    private int moveTime;
    private String bgMusicUrl;
    private String audioVideoZipLink; // Download URL
    private String zipFilePath;       // Download file path

    ImageView mediaAlarmSwitch;
    private RelativeLayout mediaEditAlarmLayout;
    private LinearLayout timeLinear;
    private BroadcastReceiver updateReceiver;

    /**
     * True when the server's reminder switch is 0. A tap on the switch sends the opposite state
     * and flips this at once, without waiting for the server's answer.
     */
    protected boolean alarmOff;
    int planId;
    /**
     * Clock time taken once in initViews. It stands in for the reminder time when the shown value
     * is "00".
     */
    private int currentHour;
    private int currentMinute;

    /**
     * Replaced by the server list in updatePlanDetail, then passed to the menu and to the player.
     */
    List<GetPlanDetailAck.PlanInfo> videoList = new ArrayList<>();
    /**
     * Read here to decide whether a tap on the download button starts or cancels a download; this
     * class never sets it.
     */
    boolean downloading = false;
    AchievementDialog achievementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_main);

        // Without an "id" extra the plan id is 0, and that 0 is still sent in the detail request.
        planId = getIntent().getIntExtra("id", 0);
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("com.garriza.health.updateSeniorPlan");
        updateReceiver = new PlanUpdateReceiver(this);
        // Delivery is limited to senders that hold the permission named by
        // AppConfig.broadcastReceiverName. The receiver must stay registered until onDestroy
        // unregisters it.
        registerReceiver(updateReceiver, updateFilter, AppConfig.broadcastReceiverName, null);
        initViews();
        // Both requests are asynchronous and their answers can arrive in either order.
        requestPlanDetail();
        loadAlarmSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running archive download so its listener no longer reports to a finished
        // screen.
        cancelDownload();
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Band state can change while another screen is open, for example after binding. The band
        // views are only refreshed once updatePlanDetail has run.
        if (dataLoaded) {
            updateBandLayout();
        }
    }

    /**
     * Set only by updatePlanDetail. Until then the band layouts are left as the layout file
     * declares them.
     */
    private boolean dataLoaded = false;

    @Override
    public void onClick(View view) {
        // Drops taps that arrive too soon after the previous one, so one gesture cannot open two
        // screens or send two reminder updates.
        if (StringUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.more:
                openMenu();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.circular_progress_bar:
                // If the zip is already on disk but the unzip folder named after the plan id is
                // missing, the zip is unpacked first. If both exist, playback starts directly.
                if (FileUtils.fileExists(zipFilePath)) {
                    if (!FileUtils.fileExists(BaseApp.getVideoPath() + Integer.toString(planId))) {
                        playOrDownload();
                    } else {
                        openMediaPlayer();
                    }
                } else if (audioVideoZipLink != null && audioVideoZipLink.contains("/")) {
                    if (!downloading) {
                        // With no network, a toast is shown. On Wi-Fi the download starts at once.
                        // On any other connection the user must confirm in showFlowDownloadDialog.
                        if (!AppContext.getInstance().isNetworkConnected()) {
                            showToast(getString(R.string.network_not_available));

                        } else if (AppContext.isWifiConnected(this)){
                            downloadAudioVideo();
                        } else {
                            showFlowDownloadDialog();
                        }

                    } else {
                        // A second tap while downloading is true cancels the running download.
                        cancelDownload();
                    }
                } else {
                    showToast("下载链接错误");
                }
                break;
            case R.id.band_bind:
                openBindBracelet();
                break;
            case R.id.band_buy:
                showBuyBandDialog();
                break;
            case R.id.time_linear:
                alarmHour = alarmHourText.getText().toString();
                alarmMinutes = alarmMinutesText.getText().toString();
                // A displayed "00" stands for an unset time, so the current hour or minute is
                // offered instead. That fallback is not zero-padded, for example "7" rather than
                // "07". The last argument is 0 when the reminder is off and 1 when it is on.
                MediaAlarmDialogActivity.start(this, "00".equals(alarmHour) ? currentHour + "" : alarmHour,
                        "00".equals(alarmMinutes) ? currentMinute + "" : alarmMinutes, planId + "", alarmOff ? 0 : 1);
                break;
            case R.id.media_alarm_switch:
                // Without a network the switch keeps its state, and no request is sent.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    BaseApp.getInstance().showToastRes(R.string.network_not_available);
                    break;
                }

                String mHour = alarmHourText.getText().toString();
                String mMinutes = alarmMinutesText.getText().toString();
                // Sends the time that is currently shown, together with the new switch value: "1"
                // to turn the reminder on when it is off, and "0" otherwise.
                if (alarmOff) {
                    updateMediaAlarm(mHour, mMinutes, "1");
                } else {
                    updateMediaAlarm(mHour, mMinutes, "0");
                }
                alarmOff = !alarmOff;
                break;

        }
    }

    /** update the layout when read data net, and change the band status  */
    private void updateBandLayout() {
        // Band state 3 shows the connected layout. Any other value shows the disconnected layout
        // together with the bind and buy options.
        if (LoginManager.getInstance().getUserInfo().getBandState() == 3) {
            bandConnectedLayout.setVisibility(View.VISIBLE);
            bandDisconnectedLayout.setVisibility(View.GONE);
            bandBindBuyLayout.setVisibility(View.GONE);
        } else {
            bandConnectedLayout.setVisibility(View.GONE);
            bandDisconnectedLayout.setVisibility(View.VISIBLE);
            bandBindBuyLayout.setVisibility(View.VISIBLE);
        }
    }

    /** find the views and set their click listeners */
    @SuppressLint("StringFormatInvalid")
    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);

        bannerImage = (ImageView) findViewById(R.id.plan_bg);
        downloadButton = (CircularProgressButton) findViewById(R.id.circular_progress_bar);
        downloadButton.setOnClickListener(this);

        descriptionText = (TextView) findViewById(R.id.plan_description);
        durationText = (TextView) findViewById(R.id.duration_count);
        imageOverlay = (ImageOverlayLayout) findViewById(R.id.image_overlay);
        imageOverlay.setOnClickListener(this);
        attendNumText = (TextView) findViewById(R.id.number_attend);
        totalTimesText = (TextView) findViewById(R.id.total_times);
        totalDurationText = (TextView) findViewById(R.id.total_duration);
        alarmHourText = (TextView) findViewById(R.id.alarm_hour);
        alarmMinutesText = (TextView) findViewById(R.id.alarm_minutes);

        heartRateText = (TextView) findViewById(R.id.heart_rate);

        mediaAlarmSwitch = (ImageView) findViewById(R.id.media_alarm_switch);
        mediaEditAlarmLayout = (RelativeLayout) findViewById(R.id.media_edit_alarm);
        timeLinear = (LinearLayout) findViewById(R.id.time_linear);
        timeLinear.setOnClickListener(this);
        mediaAlarmSwitch.setOnClickListener(this);
        // Captured once, so a screen left open for a long time keeps offering the time at which it
        // was created.
        Calendar calendar = Calendar.getInstance();
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        bandConnectedLayout = (LinearLayout) findViewById(R.id.band_connected_layout);
        bandDisconnectedLayout = (LinearLayout) findViewById(R.id.band_disconnected_layout);
        bandBindBuyLayout = (LinearLayout) findViewById(R.id.band_bind_buy_layout);
        bandBindText = (TextView) findViewById(R.id.band_bind);
        bandBuyText = (TextView) findViewById(R.id.band_buy);
        bandBindText.setOnClickListener(this);
        bandBuyText.setOnClickListener(this);
    }

    /** request for the plan detail from internet */
    final void requestPlanDetail() {
        // GetPlanDetailListener receives the answer for this plan id.
        GetPlanDetailArg arg = new GetPlanDetailArg();
        arg.setPlanId(planId);
        BaseApp.getService().getApi().getPlanDetail(arg, new GetPlanDetailListener(this));
    }

    /** download the Zip file of the plan's audio and video */
    final void downloadAudioVideo() {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(audioVideoZipLink);
        // Auto resume lets a later download to the same saved file continue rather than restart.
        request.setAutoResume(true);
        request.setSaveFilePath(zipFilePath);
        // The handle is kept so cancelDownload can stop it from onClick or onDestroy.
        downloadTask = org.xutils.x.http().get(request, new PlanDownloadListener(this));
    }

    private org.xutils.common.Callback.Cancelable downloadTask;
    private void cancelDownload() {
        // Does nothing if no download was ever started.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    final void playOrDownload() {
        String unzipPath = BaseApp.getVideoPath() + Integer.toString(planId);
        // If unzipping fails, the zip is deleted, so the next tap finds no archive and downloads
        // it again instead of retrying a bad file.
        if (!FileUtils.unzipFile(zipFilePath, unzipPath)) {
            FileUtils.deleteRecursively(new File(zipFilePath));
        } else {
            openMediaPlayer();
        }
    }

    final void loadAlarmSettings() {
        // Despite its name, this asks the server for unread medals.
        BaseApp.getService().getApi().getUnreadMedals(new GetUnReadMedalsListener(this));
    }
    final void loadSeniorInfo() {
        // Despite its name, this marks medals as read on the server.
        BaseApp.getService().getApi().setMedalsRead(new SetMedalsReadedListener(this));
    }

    final void showAchievementDialog(String url, String content1, String content2) {
        // Builds the dialog around a freshly inflated view. The medal image is loaded into it, and
        // the two texts are shown under it. Only the close view gets a listener; the dialog object
        // is kept in achievementDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.achievement_dialog, null);
        achievementDialog = new AchievementDialog(this, view, R.style.Dialog);
        ImageView pic = (ImageView) view.findViewById(R.id.pic);
        ImageLoader.getInstance().displayImage(url, pic, AppContext.achievementOptions, null);
        TextView txview1 = (TextView)view.findViewById(R.id.text1);
        TextView txview2 = (TextView)view.findViewById(R.id.text2);
        txview1.setText(content1);
        txview2.setText(content2);
        view.findViewById(R.id.close).setOnClickListener(new AchievementDialogDismissListener(this));

        achievementDialog.show();
    }

    private void openMediaPlayer() {

        // Bundles everything the player needs. Every value comes from updatePlanDetail, so calling
        // this earlier would pass zeros and nulls.
        PlayerPlanData playerPlanData = new PlayerPlanData();
        playerPlanData.setPlanId(planId);
        playerPlanData.setDurationSeconds(moveTime);
        playerPlanData.setPlanInfoList(videoList);
        playerPlanData.setHeartrateUpper(heartrateUpper);
        playerPlanData.setHeartrateLower(heartrateLower);
        playerPlanData.setBgMusicUrl(bgMusicUrl);
        MediaPlayerActivity.start(this, playerPlanData);
    }

    /** open the plan menu */
     private void openMenu() {
        Intent intent = new Intent();
        intent.setClass(this,PlanMenuActivity.class);
        intent.putExtra("id", planId);
        Bundle bundle = new Bundle();
        // The cast throws a ClassCastException if the list from the server does not implement
        // Serializable.
        bundle.putSerializable("videoList", (Serializable) videoList);
        intent.putExtra("videoinfoList", bundle);
        // Request code 301 lets onActivityResult recognise a result coming from the menu.
        startActivityForResult(intent, 301);
    }

    /** start a new activity for bind the bracelet*/
    private void openBindBracelet() {
        Intent intent = new Intent();
        intent.setClass(this, BindBraceletActivity.class);
        intent.putExtra("whichBand", 3);
        startActivity(intent);
    }

    /** show the dialog for buying the band */
    private void showBuyBandDialog() {
        HeartRateBandDialog dialog = new HeartRateBandDialog(this);
        // The right button and the single button of the band dialog each get their own listener,
        // and both receive the dialog.
        dialog.setRightButtonListener(new CallBuyPhoneListener(this, dialog));
        dialog.setSingleButtonListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    private void showFlowDownloadDialog() {
        CommonDialog dialog = new CommonDialog(this, "是否使用流量下载视频？", R.string.dialog_tips_btn_cancel,
                R.string.btn_continue);
        // The right button uses the dismiss listener and the single button uses the confirm
        // listener, which is the only path from here to a download over mobile data.
        dialog.setRightButtonListener(new DialogDismissClickListener(this, dialog));
        dialog.setSingleButtonListener(new DialogConfirmClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 155 with alarmHour and alarmMinutes extras updates both the shown time and
        // the cached strings. A null data intent leaves them unchanged.
        if (resultCode == 155) {
            if (data != null) {
                String hours = data.getStringExtra("alarmHour");
                String minutes = data.getStringExtra("alarmMinutes");
                alarmHourText.setText(hours);
                alarmMinutesText.setText(minutes);
                alarmHour = hours;
                alarmMinutes = minutes;
            }
        } else if (resultCode == 302) {
            // Result 302 ends this screen only when it comes back from the menu request 301.
            if (requestCode == 301) {
                finish();
            }
        }
    }

    /** after get the plan detail, show all the main information */
    void updatePlanDetail(GetPlanDetailAck.Data data) {
        // Set first, so later onResume calls refresh the band layout.
        dataLoaded = true;
        heartrateLower = data.getHeartrateZonesLower();
        heartrateUpper = data.getHeartrateZonesUpper();
        moveTime = data.getMoveTime();
        bgMusicUrl = data.getBgMusicUrl();
        audioVideoZipLink = data.getAudioVideoZiplink();
        // The zip is stored beside the unzip folder, for example with plan id 12 as
        // <videoPath>12.zip next to <videoPath>12.
        zipFilePath = BaseApp.getVideoPath() + Integer.toString(planId) + ".zip";

        downloadButton.setVisibility(View.VISIBLE);
        mediaEditAlarmLayout.setVisibility(View.VISIBLE);

        updateBandLayout();

        if (!StringUtils.isEmpty(data.getBannerPicUrl())) {
            ImageLoader.getInstance().displayImage(data.getBannerPicUrl(), bannerImage, AppContext.bannerOptions, null);
        }

        descriptionText.setText(data.getTitle());
        durationText.setText(getString(R.string.plan_duration_count, data.getMoveTime() / 60, data.getActionsNum()));
        attendNumText.setText(getString(R.string.plan_attend_num, data.getPeopleNum()));
        // Runs half a second later on the main handler with the same data object.
        BaseApp.getInstance().getMainHandler().postDelayed(new PlanUserAvatarRunnable(this, data), 500);

        showTotalTimes(data.getPlanCount());
        int totalSeconds = data.getPlanSecond();
        // For example, 3599 seconds gives (3599 + 59) / 3600 = 1 hour, while 125 seconds gives 184
        // / 3600 = 0 hours.
        int hours = (totalSeconds + 59) / 3600;
        // round the remaining seconds up to whole minutes
        int minutes = (totalSeconds % 3600 + 59) / 60 % 60;
        showTotalDuration(hours, minutes);

        heartRateText.setText(getString(R.string.suggest_heartrate, data.getHeartrateZonesLower(), data.getHeartrateZonesUpper()));

        videoList = data.getPlanVideoList();

        // get alarm time and alarm status
        int alarmHour = data.getWarningHours();
        int alarmMinutes = data.getWarningMinutes();
        int hourSwitch = data.getWarningSwitch();


        // Values 1 to 9 are padded, so 7 becomes "07" and 12 stays "12". Zero is handled just
        // below and is written as "00".
        alarmHourText.setText(alarmHour > 0 && alarmHour < 10 ? "0" + alarmHour : alarmHour + "");
        alarmMinutesText.setText(alarmMinutes > 0 && alarmMinutes < 10 ? "0" + alarmMinutes : alarmMinutes + "");
        if (alarmHour == 0) {
            alarmHourText.setText("00");
        }
        if (alarmMinutes == 0) {
            alarmMinutesText.setText("00");
        }
        // Only a switch value of 1 shows the on image.
        mediaAlarmSwitch.setImageResource(hourSwitch == 1 ? R.drawable.habit_switch_on : R.drawable.habit_switch_off);


        // The time is read back from the views, so it is always the padded text, and
        // Integer.parseInt below gets digits such as "07".
        String hour = alarmHourText.getText().toString();
        String minute = alarmMinutesText.getText().toString();

        // Switch 0 cancels the local plan alarm. Any other value schedules it at the shown time
        // under this plan id.
        if (hourSwitch == 0) {
            BaseApp.getService().getPlanAlarm().cancelAlarm();
            alarmOff = true;
        } else {
            BaseApp.getService().getPlanAlarm().setAlarm(Integer.parseInt(hour), Integer.parseInt(minute), planId + "");
            alarmOff = false;
        }
    }

    private void showTotalTimes(int totalTimes) {
        int textSize14 = StringUtils.dipToPx(this, 14.0F);
        int textSize25 = StringUtils.dipToPx(this, 25.0F);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String totalTimesString = Integer.toString(totalTimes);
        String s;

        // 文字部分
        s = "累计完成： ";
        builder.append(s);
        int start = s.length();
        // Label, count and unit each get their own size span. With a count of 12, the 6-character
        // label covers 0 to 6, the count covers 6 to 8, and " 次" covers 8 to 10.
        builder.setSpan(new AbsoluteSizeSpan(textSize14), 0, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 加数字部分
        builder.append(totalTimesString);
        int num = start + totalTimesString.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize25), start, num, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 加次数部分
        s = " 次";
        builder.append(s);
        // start now marks the end of the whole text.
        start = num + s.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize14), num, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        totalTimesText.setText(builder);
    }

    private void showTotalDuration(int hours, int minutes) {
        int textSize14 = StringUtils.dipToPx(this, 14.0F);
        int textSize25 = StringUtils.dipToPx(this, 25.0F);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String hoursString = Integer.toString(hours);
        String minutesString = Integer.toString(minutes);
        String s;

        // 文字部分
        s = "累计时长： ";
        builder.append(s);
        int start = s.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize14), 0, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // hours 数字部分
        builder.append(hoursString);
        // With 1 hour and 5 minutes, the spans are: label 0 to 6, "1" 6 to 7, " h " 7 to 10, "5"
        // 10 to 11, " m" 11 to 13.
        int num = start + hoursString.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize25), start, num, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // hours unit
        s = " h ";
        builder.append(s);
        start = num + s.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize14), num, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // minutes 数字部分
        builder.append(minutesString);
        num = start + minutesString.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize25), start, num, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // minutes unit
        s = " m";
        builder.append(s);
        start = num + s.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize14), num, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        totalDurationText.setText(builder);
    }

    /**
     * The hour and minute are sent as shown text, for example "07", and the listener gets the same
     * switch value and time.
     */
    private void updateMediaAlarm(String hour, String minute, String openCloseSwitch) {
        UpdateMediaAlarmArg arg = new UpdateMediaAlarmArg();
        arg.setPlanId(planId + "");
        arg.setWarningHours(hour);
        arg.setWarningMinutes(minute);
        arg.setWarningSwitch(openCloseSwitch);
        BaseApp.getService().getApi().updateMediaAlarm(arg, new UpdateMediaAlarmListener(this, openCloseSwitch, hour, minute));
    }

    public static void start(Context context, int plainId) {
        Intent intent = new Intent();
        intent.setClass(context, PlanMainActivity.class);
        intent.putExtra("id", plainId);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces all flags on the intent with the given ones; it does not add to them.
     */
    public static void startWithFlags(Context context, int plainId, int flags) {
        Intent intent = new Intent();
        intent.setFlags(flags);
        intent.setClass(context, PlanMainActivity.class);
        intent.putExtra("id", plainId);
        context.startActivity(intent);
    }
}
