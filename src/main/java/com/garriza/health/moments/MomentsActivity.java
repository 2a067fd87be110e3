/*
 * Screen for writing a new post or editing an existing one, built on the compose form in
 * MomentsBaseActivity. The base onCreate calls initData here before it builds its views; initData
 * reads the launch extras, may preload one screenshot file into selectedPhotos, and sets the photo
 * limit and title. Once super.onCreate returns, onCreate switches to the bbs layout for moments
 * type 3. When the user sends, onSend runs update if a non-zero moment id was passed and publish
 * otherwise. Each of these checks the text, shows a toast on failure, or hands the data to a
 * network handler and finishes.
 */
package com.garriza.health.moments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.handler.PublishMomentHandler;
import com.garriza.healthSDK.network.handler.UpdateMomentHandler;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.Item;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MomentsActivity extends MomentsBaseActivity {

    private int mModelId = 0;
    private int mMomentsType = 0;
    private int mScreenShotId = 0;
    /**
     * Non-zero means edit mode; start and startForResult leave it 0, so only startWithMomentId
     * with a non-zero id leads to update.
     */
    private long mMomentId = 0;

    /**
     * Launches for a result with request code 0x9E and passes a screenshot id, which initData
     * later compares with 157.
     */
    public static void startForResult(Activity activity, int momentsType, int modelId, int screenShotId) {
        Intent intent = new Intent(activity, MomentsActivity.class);
        intent.putExtra("moments_type", momentsType);
        intent.putExtra("model_id", modelId);
        intent.putExtra("moment_id", 0);
        intent.putExtra("screenShot_id", screenShotId);
        activity.startActivityForResult(intent, 0x9E);
    }

    public static void start(Context context, int momentsType, int modelId) {
        MomentsActivity.startWithMomentId(context,momentsType, modelId,0);
    }

    public static void startWithMomentId(Context context, int momentsType, int modelId,
                                         long momentId) {
        Intent intent = new Intent(context, MomentsActivity.class);
        intent.putExtra("moments_type", momentsType);
        intent.putExtra("model_id", modelId);
        intent.putExtra("moment_id", momentId);
        context.startActivity(intent);
    }

    /**
     * Type 3 needs both a title and content, screens both for sensitive words, and sends without
     * the watermark bitmap. Every other type needs content or at least one photo, screens only the
     * content, sends with the img_water_mark drawable decoded as a bitmap, and broadcasts the
     * media-finish action. The screen finishes only after the handler's send call; a failed check
     * shows one toast and keeps the screen open.
     */
    private void publish(String title, String content) {
        if (mMomentsType == 3) {
            if (StringUtils.isEmpty(title)) {
                BaseApp.getInstance().showToast(R.string.bbs_title_warning);
            } else if (StringUtils.isEmpty(content)) {
                BaseApp.getInstance().showToast(R.string.bbs_content_warning);
            } else if (StringUtils.containsSensitiveWords(title) || StringUtils.containsSensitiveWords(content)) {
                BaseApp.getInstance().showToast(R.string.toast_include_sensitive_words);
            } else {
                new PublishMomentHandler(mMomentsType, mModelId, title, content, super.selectedPhotos).send();
                finish();
            }
        } else if (StringUtils.isEmpty(content) && selectedPhotos.isEmpty()) {
            BaseApp.getInstance().showToast(R.string.moments_toast);
        } else if (StringUtils.containsSensitiveWords(content)) {
            BaseApp.getInstance().showToast(R.string.toast_include_sensitive_words);
        } else {
            new PublishMomentHandler(mMomentsType, mModelId, title, content, super.selectedPhotos,
                    BitmapFactory.decodeResource(getResources(), R.drawable.img_water_mark)).send();
            BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.media.finish.mediafinish"),
                    AppConfig.broadcastReceiverName);
            finish();
        }
    }

    /**
     * Editing always uses the strict rules whatever the moments type: title and content are both
     * required and both screened for sensitive words.
     */
    private void update(String title, String content) {
        if (StringUtils.isEmpty(title)) {
            BaseApp.getInstance().showToast(R.string.bbs_title_warning);
        } else if (StringUtils.isEmpty(content)) {
            BaseApp.getInstance().showToast(R.string.bbs_content_warning);
        } else if (StringUtils.containsSensitiveWords(title) || StringUtils.containsSensitiveWords(content)) {
            BaseApp.getInstance().showToast(R.string.toast_include_sensitive_words);
        } else {
            new UpdateMomentHandler(this.mMomentId, title, content, super.selectedPhotos).send();
            finish();
        }
    }

    private void initEmoticon() {
        if (mMomentsType == 3) {
            super.showBbsLayout();
        }
    }

    /**
     * Adds as a photo the first file in the getScreenOneDir directory that ScreenOneFileFilter
     * accepts. listFiles returns null when the directory is missing or unreadable, and its order
     * is not defined, so with several matches any one of them may be picked; with no match nothing
     * is added.
     */
    private void setupKeyboardListener() {
        Item photoItem = new Item();
        File[] screenshot = new File(AppContext.getScreenOneDir()).listFiles(new ScreenOneFileFilter(this));
        if (screenshot != null && screenshot.length > 0) {
            photoItem.content = (screenshot[0].getPath());
            this.selectedPhotos.add(photoItem);
        }
    }

    /**
     * Same steps as the method above, but over getScreenShotDir with ScreenShotFileFilter.
     */
    private void initContentEdit() {
        Item photoItem = new Item();
        File[] screenShot = new File(AppContext.getScreenShotDir()).listFiles(new ScreenShotFileFilter(this));
        if (screenShot != null && screenShot.length > 0) {
            photoItem.content = (screenShot[0].getPath());
            this.selectedPhotos.add(photoItem);
        }
    }

    /**
     * Dispatch on mMomentId: an id of 42 from startWithMomentId goes to update, while the 0 left
     * by start or startForResult goes to publish.
     */
    @Override
    protected void onSend(String title, String content) {
        super.onSend(title, content);
        if (0 != this.mMomentId) {
            update(title, content);
        } else {
            publish(title, content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which has already run initData and initViews; this reads the
        // mMomentsType that initData set, and showBbsLayout needs the views built there.
        initEmoticon();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MomentsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MomentsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs from the base onCreate before initViews, so the photo limit and title resource set here
     * are in place when the grid adapter and title view are built. Model id 8 is checked first, so
     * a screenshot id of 157 is ignored when the model id is 8.
     */
    @Override
    public void initData() {
        this.mModelId = super.getIntent().getIntExtra("model_id", 0);
        this.mMomentsType = super.getIntent().getIntExtra("moments_type", 0);
        this.mMomentId = super.getIntent().getLongExtra("moment_id", 0);
        this.mScreenShotId = super.getIntent().getIntExtra("screenShot_id", 0);
        if (8 == this.mModelId) {
            setupKeyboardListener();
        } else if (157 == this.mScreenShotId) {
            initContentEdit();
        }
        // With contentRequired true, the base send click goes ahead even on an empty body and
        // never shows its empty-content toast.
        setContentRequired(true);
        setMaxPhotoCount(9);
        if (mMomentsType == 3) {
            setTitleResId(R.string.title_bbs_send);
        } else {
            setTitleResId(R.string.moments_title);
        }
    }
}
