/*
 * Fetches an exercise's details from the server into views supplied by the caller, and records the
 * exercise as completed. initView and initVideoThumb must have stored their views before a detail
 * reply arrives, because updateView writes into those fields. updateView also saves the video file
 * name in UserConfig and the URL in SharedPreferences, and getVideoLocalPath uses them to find the
 * downloaded file under the SD card root.
 */
package com.garriza.health.plan.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.AppContext;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdAck;
import com.garriza.healthSDK.network.model.getSubSchemeSportByIdArg;
import com.garriza.healthSDK.network.model.insertSportRecordAck;
import com.garriza.healthSDK.network.model.insertSportRecordArg;
import com.garriza.healthSDK.service.MainProxy;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.garriza.healthSDK.user.UserConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrivex.mtk.log.Logger;

public class VideoDataLogic {
    private TextView mVideoTitle;
    private TextView actionTxt;
    private ImageView mVideoThumb;
    private TextView actionIntroduce;
    private TextView videoTime;

    /**
     * Kept for SharedPreferences and cast to Activity in insertSportRecord to close the screen, so
     * it must be an Activity when that method is used.
     */
    private Context mContext;

    public VideoDataLogic(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param videoURL 视频地址
     * @return 地址中最后一个"/"之后的文件名，地址为空时返回空串
     */
    public static String getVideoName(String videoURL) {
        String videoName = "";
        if (!Tools.isStrEmpty(videoURL)) {
            // With no slash, lastIndexOf gives -1 and the whole string is kept; for
            // videos/clip.mp4 the slash is at 6, so substring(7) gives clip.mp4.
            int lastSlash = videoURL.lastIndexOf("/");
            videoName = videoURL.substring(lastSlash + 1, videoURL.length());
        }
        return videoName;
    }

    public static String getVideoLocalPath(String videoURL) {
        // Both candidates sit in the same app folder under the SD card root; the first uses the
        // name that updateView last saved in UserConfig.
        String localPath = AppContext.sdCardRootDir + "/com.garriza.health/" + UserConfig.getConfig().getVideoName();
        String videoPath = AppContext.sdCardRootDir + "/com.garriza.health/" + getVideoName(videoURL);
        // An empty URL makes getVideoName return an empty string, which would leave only the
        // folder, so the saved name is used instead.
        if (Tools.isStrEmpty(videoURL)) {
            //如果网络路径为空，则使用存在本地的路径
            videoPath = localPath;
        }
        return videoPath;
    }

    public void initView(TextView videoTitle, TextView actionTxt, TextView actionIntroduce, TextView videoTime) {
        this.mVideoTitle = videoTitle;
        this.actionTxt = actionTxt;
        this.actionIntroduce = actionIntroduce;
        this.videoTime = videoTime;
    }

    public void initVideoThumb(ImageView videoThumb) {
        this.mVideoThumb = videoThumb;
    }

    /**
     * 获取运动详情
     *
     * @param type
     * @param sportId
     */
    public void getSubSchemeSportById(int type, int sportId) {
        getSubSchemeSportByIdArg arg = new getSubSchemeSportByIdArg();
        arg.setType(type);
        arg.setSportId(sportId);
        Logger.beginInfo().p("getSubSchemeSportByIdArg data ").end();
        BaseApp.getProxy().getMainProxy().getSubSchemeSportById(arg, new MainProxy.RequestNotify<getSubSchemeSportByIdAck>() {
            @Override
            public void onMsg(final getSubSchemeSportByIdAck ack) {
                // Only a recode of 1 with non-null data updates the views; any other recode shows
                // the server message as a toast, and a null reply is ignored.
                if (ack != null && ack.getRecode() == 1) {
                    if (ack.getData() != null) {
                        // View updates are posted to the app handler instead of running inside the
                        // callback.
                        AppContext.getApp().getAppHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                updateView(ack.getData());
                            }
                        });
                    }
                } else if (ack != null) {
                    BaseApp.getApp().showtoast(ack.getMsg());
                }
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateView(getSubSchemeSportByIdAck.VideoData data) {
        //初始化缩略图
        String imgUrl = data.getPicAddr();
        if (!Tools.isStrEmpty(imgUrl)) {
            ImageLoader.getInstance().displayImage(Tools.getLargeImageUrl(imgUrl), mVideoThumb, AppContext.options_img_default, null);
        }
        //存储视频名称
        String videoName = getVideoName(data.getVideoAddr());
        // The URL is stored in SharedPreferences together with this name, and the activity reads
        // it back by the same name to find the local file to delete.
        UserConfig.getConfig().setVideoName(videoName);
        //存储视频地址
        SharedPreferencesUtils.setVideoURL(mContext, data.getVideoAddr(), videoName);
        mVideoTitle.setText(data.getName());
        actionTxt.setText(data.getIntroduce());
        actionIntroduce.setText(data.getUsages());
        // switchVideoTime treats the duration as seconds.
        String time = switchVideoTime(data.getDuration());
        videoTime.setText(time);
    }

    /**
     * 完成按钮操作
     */
    public void insertSportRecord(int schemeId, int type, int sportId, int day) {
        insertSportRecordArg arg = new insertSportRecordArg();
        arg.setDay(day);
        arg.setSchemeId(schemeId);
        arg.setSportId(sportId);
        arg.setType(type);
        BaseApp.getProxy().getMainProxy().insertSportRecord(arg, new MainProxy.RequestNotify<insertSportRecordAck>() {
            @Override
            public void onMsg(insertSportRecordAck ack) {
                // A recode of 1 tells the vertebra home screen to refresh through a broadcast and
                // closes this screen; other recodes toast the message, and a null reply does
                // nothing.
                if (ack != null) {
                    if (1 == ack.getRecode()) {
                        Intent intent = new Intent("com.garriza.health.updateVertebraHome");
                        BaseApp.getApp().sendBroadcast(intent);
                        ((Activity) mContext).finish();
                    } else {
                        BaseApp.getApp().showtoast(ack.getMsg());
                    }
                }

            }
        });
    }

    private String switchVideoTime(int duration) {
        int minute = 0;
        int second = 0;
        // Minutes and seconds come from duration for an hour or less, and from the remainder after
        // whole hours above that; seconds are not padded, so 125 gives 2'5" and exactly 3600 gives
        // 60'0".
        int tmp = duration % (60 * 60);
        if (duration > 60 * 60) {
            int hour = duration / (60 * 60);
            if (tmp != 0) {
                if (tmp >= 60) {
                    minute = tmp / 60;
                    if (tmp % 60 != 0) {
                        second = tmp % 60;
                    }
                } else {
                    second = tmp;
                }
            }
        } else {
            minute = duration / 60;
            if (duration % 60 != 0) {
                second = duration % 60;
            }
        }
        return minute + "'" + second + "\"";
    }


}
