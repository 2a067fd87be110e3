/*
 * Walks a user through filling in a profile, one screen at a time. Page 1 picks gender, weight,
 * height and birth year and month. Page 2 sets the avatar and nickname and sends the base info.
 * Page 3 turns the chosen models into one string and sends it. The top bar's left and right
 * buttons move between pages through currentPage, which is saved across recreation. The avatar
 * flow is a chain of activity results (source chooser, then camera or gallery, then crop), with
 * photoPath carrying the image file from one step to the next. Both submissions go through the
 * BaseApp API, with callback objects that are handed this activity.
 */
package com.garriza.health;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.activity.MainActivity;
import com.garriza.health.common.ActivityStack;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.util.FileUtils;
import com.garriza.health.widget.TuneWheel;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.SdkConstants;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.GetSubscriptionModelArg;
import com.garriza.healthSDK.network.model.ModBaseInfoArg;
import com.garriza.healthSDK.util2.ImageUtils;
import com.lorrivex.mtk.log.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class NewFillUserinfoActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout topBar;
    private InputMethodManager inputMethodManager;
    private ImageView leftButton;
    private TextView titleText, rightText;
    
    private ImageView womanIcon, manIcon;
    TextView weightLabel, heightLabel, yearLabel, monthLabel;
    private TuneWheel weightWheel, heightWheel, yearWheel, monthWheel;
    /**
     * These fields are package-private, so the listener and callback classes built with this
     * activity can read them; submitBaseInfo sends whatever values they hold at that moment.
     */
    boolean female = false;
    int weight = 70, height = 170, birthYear = 1993, birthMonth = 2;
    
    private ImageView cameraIcon;
    private EditText nicknameEdit;
    private RelativeLayout baseInfoLayout, moreInfoLayout;
    
    /**
     * Only 1, 2 or 3 are acted on by onClick; any other value leaves both buttons doing nothing.
     */
    private int currentPage = 1;
    
    /**
     * Slot i stands for model i + 1, and only a value of 1 counts as selected when page 3 builds
     * its submission string.
     */
    private int[] modelSelected = new int[8];
    /**
     * Holds the image file between the capture or pick step and the crop step, and is saved in the
     * instance state because the camera app may cause this activity to be recreated.
     */
    private String photoPath = null;
    
    /**
     * Swaps both icons so exactly one shows as selected, and keeps female as the inverse of
     * ismale.
     */
    void setGender(boolean ismale) {
        if (ismale) {
            manIcon.setImageResource(R.drawable.icon_man_selected);
            womanIcon.setImageResource(R.drawable.icon_woman_normal);
            this.female = false;
        } else {
            manIcon.setImageResource(R.drawable.icon_man_normal);
            womanIcon.setImageResource(R.drawable.icon_woman_selected);
            this.female = true;
        }
    }
    
    private void initViews() {
        topBar = (RelativeLayout) findViewById(R.id.topbar);
        leftButton = (ImageView) topBar.findViewById(R.id.left_iv);
        titleText = (TextView) topBar.findViewById(R.id.title_tv);
        rightText = (TextView) topBar.findViewById(R.id.right_tv);
        rightText.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        titleText.setText(getString(R.string.register_info));
        rightText.setText(getString(R.string.next));
        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        
        baseInfoLayout = (RelativeLayout) findViewById(R.id.baseinfo_layout);
        moreInfoLayout = (RelativeLayout) findViewById(R.id.moreinfo_layout);
        // currentPage may already have been restored from the saved state by onCreate, so the
        // visible layout follows the restored page rather than always page 1.
        if (currentPage == 1) {
            baseInfoLayout.setVisibility(View.VISIBLE);
            moreInfoLayout.setVisibility(View.GONE);
        } else {
            baseInfoLayout.setVisibility(View.GONE);
            moreInfoLayout.setVisibility(View.VISIBLE);
        }
        
        womanIcon = (ImageView) findViewById(R.id.woman_iv);
        manIcon = (ImageView) findViewById(R.id.man_iv);
        // A stored sex of 0 means male; submitBaseInfo uses the same mapping when it sends the
        // choice back.
        if (LoginManager.getInstance().getUserInfo().getSex() == 0) {
            setGender(true);
        } else {
            setGender(false);
        }
        
        womanIcon.setOnClickListener(new UserinfoEditClickListener(this));
        manIcon.setOnClickListener(new UserinfoSaveClickListener(this));
        
        weightLabel = (TextView) findViewById(R.id.weight_tv);
        weightLabel.setTextColor(getResources().getColor(R.color.wheel_green));
        weightWheel = (TuneWheel) findViewById(R.id.weight_wheel);
        weightWheel.configure(1, 70, 30, 230, 10, 6, getResources().getColor(R.color.wheel_green));
        weightWheel.setValueChangeListener(new UserinfoFirstSliderListener(this));
        
        heightLabel = (TextView) findViewById(R.id.height_tv);
        heightLabel.setTextColor(getResources().getColor(R.color.wheel_yellow));
        heightWheel = (TuneWheel) findViewById(R.id.height_wheel);
        heightWheel.configure(2, 170, 50, 250, 10, 6, getResources().getColor(R.color.wheel_yellow));
        heightWheel.setValueChangeListener(new UserinfoSecondSliderListener(this));
        
        yearLabel = (TextView) findViewById(R.id.year_tv);
        yearLabel.setTextColor(getResources().getColor(R.color.wheel_red));
        yearWheel = (TuneWheel) findViewById(R.id.year_wheel);
        // The year wheel's upper bound comes from SdkConstants.lastIndex, not from the current
        // date.
        yearWheel.configure(0, 1993, 1920, SdkConstants.lastIndex, 1, 40, getResources().getColor(R.color.wheel_red));
        yearWheel.setValueChangeListener(new UserinfoThirdSliderListener(this));
        
        monthLabel = (TextView) findViewById(R.id.month_tv);
        monthLabel.setTextColor(getResources().getColor(R.color.wheel_blue));
        monthWheel = (TuneWheel) findViewById(R.id.month_wheel);
        monthWheel.configure(0, birthMonth, 1, 12, 1, 40, getResources().getColor(R.color.wheel_blue));
        monthWheel.setValueChangeListener(new UserinfoFourthSliderListener(this));
        
        cameraIcon = (ImageView) findViewById(R.id.camera_iv);
        nicknameEdit = (EditText) findViewById(R.id.edittext);
        cameraIcon.setOnClickListener(new UserinfoSubmitClickListener(this));
    }
    
    /**
     * The chooser reports the source through its result code, which onActivityResult handles under
     * request 256.
     */
    final void choosePicture() {
        Intent intent = new Intent();
        intent.setClass(this, ChoosePictureActivity.class);
        startActivityForResult(intent, 256);
    }
    
    final void goToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    
    /**
     * Requires photoPath to be set first; the crop result comes back under request 259.
     */
    private void cropPhoto() {
        Intent i = new Intent();
        i.setClass(this, CropImageActivity.class);
        i.putExtra("filepath", photoPath);
        startActivityForResult(i, 259);
    }
    
    /**
     * The day is always sent as "1", because only year and month are collected. The nickname is
     * trimmed, and the signature is the default string resource.
     */
    private void submitBaseInfo() {
        showProgress("");
        ModBaseInfoArg arg = new ModBaseInfoArg();
        if (female) {
            arg.setSex(1);
        } else {
            arg.setSex(0);
        }
        arg.setWeight(weight);
        arg.setHeight(height);
        arg.setYear(Integer.toString(birthYear));
        arg.setMonth(Integer.toString(birthMonth));
        arg.setDay("1");
        arg.setNickName(nicknameEdit.getEditableText().toString().trim());
        arg.setSignature(getString(R.string.sign_default));
        BaseApp.getInstance().getApi().modBaseInfo(arg, new ModBaseInfoCallback(this));
    }
    
    /**
     * modelStr is the comma-joined "model-order" list built on page 3.
     */
    public void submitModels(String modelStr) {
        showProgress("");
        GetSubscriptionModelArg arg = new GetSubscriptionModelArg();
        arg.setSubscriptionModelList(modelStr);
        BaseApp.getInstance().getApi().getSubscriptionModel(arg, new SubscriptionModelCallback(this));
    }
    
    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        // The icons are refreshed only while page 1 is showing, and the stored sex overrides
        // whatever was tapped there.
        if (this.currentPage == 1) {
            if (LoginManager.getInstance().getUserInfo().getSex() == 0) {
                setGender(true);
            } else {
                setGender(false);
            }
        }
    }
    
    private boolean fromRegister = false;
    
    @Override
    public void finish() {
        // Only an activity started with the from_register extra is removed from ActivityStack
        // before it closes.
        if (fromRegister) {
            ActivityStack.getInstance().removeActivity(this);
        }
        super.finish();
    }
    
    // Request codes: 256 picture source chosen, 257 camera shot, 258 gallery pick, 259 crop done
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256) {
            if (resultCode == 4096) { //TAKE A PICTURE
                // Without mounted external storage, no capture is started and photoPath is left
                // unchanged.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showToast("SD card is not avaiable/writeable right now.");
                } else {
                    new DateFormat();
                    // The file is named after the current time to the second, using the
                    // yyyyMMdd_HHmmss pattern plus ".jpg".
                    String fileName = DateFormat.format("yyyyMMdd_HHmmss",
                            Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    // The camera writes into a "camera/" folder under the app storage path.
                    String path = AppContext.getStoragePath() + "camera/";
                    File imageDir = new File(path);
                    if (!imageDir.exists()) {
                        // A failure here is only logged, and the capture still starts with the
                        // same path.
                        try {
                            imageDir.mkdirs();
                        } catch (Exception e) {
                            Logger.beginInfo().p("make path failed!").p(e).end();
                        }
                    }
                    photoPath = path + fileName;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Passing EXTRA_OUTPUT makes the camera save the full image to photoPath,
                    // which request 257 then reads back.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                    startActivityForResult(intent, 257);
                }
            } else if (resultCode == 4097) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 258);
            }
        } else if (requestCode == 257) {
            if (resultCode == RESULT_OK) {
                // The compressed image's path replaces photoPath, so the crop step works on the
                // compressed file.
                photoPath = ImageUtils.compressImage(photoPath);
                Uri uri = Uri.parse("file://" + photoPath);
                // The media scan broadcast is sent with a receiver permission, so only receivers
                // holding that permission get it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri), AppConfig.broadcastReceiverName);
                cropPhoto();
            }
        } else if (requestCode == 258) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The content URI returned by the picker is turned into a path string by
                        // FileUtils before cropping.
                        photoPath = FileUtils.getPath(this, uri);
                        cropPhoto();
                    }
                }
            }
        } else if (requestCode == 259) {
            if (resultCode == RESULT_OK) {
                // After a crop, the avatar is reloaded from the stored user info rather than from
                // photoPath, and nothing is shown if that URL is empty.
                String profileUrl = LoginManager.getInstance().getUserInfo().getAvatar();
                if (!StringUtils.isEmpty(profileUrl)) {
                    ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(profileUrl),
                            cameraIcon, AppContext.displayOptions, null);
                }
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_iv:
            // Back on page 1 closes the screen, while on later pages it steps back one page and
            // swaps the layouts.
            if (currentPage == 1) {
                finish();
            } else if (currentPage == 2) {
                currentPage = 1;
                baseInfoLayout.setVisibility(View.VISIBLE);
                moreInfoLayout.setVisibility(View.GONE);
            } else if (currentPage == 3) {
                currentPage = 2;
                baseInfoLayout.setVisibility(View.GONE);
                moreInfoLayout.setVisibility(View.VISIBLE);
            }
            break;
        case R.id.right_tv:
            // Moving to page 2 fills the avatar and nickname from the logged-in user's stored
            // info, so existing values show up for editing.
            if (currentPage == 1) {
                currentPage = 2;
                baseInfoLayout.setVisibility(View.GONE);
                moreInfoLayout.setVisibility(View.VISIBLE);
                String profileUrl = LoginManager.getInstance().getUserInfo().getAvatar();
                if (!StringUtils.isEmpty(profileUrl)) {
                    ImageLoader.getInstance().displayImage(StringUtils.getImageUrl(profileUrl),
                            cameraIcon, AppContext.displayOptions, null);
                }
                nicknameEdit.setText(LoginManager.getInstance().getUserInfo().getNickName());
            } else if (currentPage == 2) {
                // The base info is sent only when the nickname is non-empty; otherwise a toast
                // asks for one and the page stays as it is.
                if (!StringUtils.isEmpty(nicknameEdit.getEditableText().toString())) {
                    submitBaseInfo();
                    // The keyboard is hidden only when a focused view with a window token exists,
                    // since hideSoftInputFromWindow needs that token.
                    if (getCurrentFocus() != null && (getCurrentFocus().getWindowToken() != null)) {
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    AppContext.getInstance().showToast("请填写昵称");
                }
            } else if (currentPage == 3) {
                StringBuilder sb = new StringBuilder();
                int count = 0;
                // Each selected model gets its number plus a running order. For example,
                // selections at indexes 0, 2, 3, 4 and 6 give "1-1,3-2,4-3,5-4,7-5,".
                for (int i = 0; i < 8; ++i) {
                    if (modelSelected[i] == 1) {
                        ++count;
                        sb.append((i + 1) + "-" + count + ",");
                    }
                }
                // At least five of the eight models must be chosen before anything is sent.
                if (count < 5) {
                    AppContext.getInstance().showToast(R.string.five_models_at_least);
                } else {
                    String modelStr = sb.toString();
                    Logger.beginInfo()
                            .p("before modelStr = ")
                            .p(modelStr)
                            .end();
                    // Drops the trailing comma. This is only reached with count of at least 5, so
                    // the string is never empty here.
                    modelStr = modelStr.substring(0, modelStr.length() - 1);
                    Logger.beginInfo()
                            .p("after modelStr = ")
                            .p(modelStr)
                            .end();
                    submitModels(modelStr);
                }
            }
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fill_userinfo_layout);
        // Read before anything else so that finish knows whether to update ActivityStack.
        fromRegister = getIntent().getBooleanExtra("from_register", false);
        // The page is restored before initViews, because initViews picks the visible layout from
        // currentPage.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("curPage");
        }
        initViews();
        // Fetched after initViews; it is only used later, in click and touch handling.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Reports the end of this page to the analytics agent, paired with the page start in
        // onResume.
        MobclickAgent.onPageEnd("NewFillUserinfoActivity");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pending image path so that a camera result arriving after recreation can
        // still be compressed and cropped.
        photoPath = savedInstanceState.getString("filepath");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewFillUserinfoActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //SAVE PHOTO PATH IF ANY
        outState.putString("filepath", photoPath);
        // Read back in onCreate, not in onRestoreInstanceState, so the page is known before the
        // views are set up.
        outState.putInt("curPage", currentPage);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself, without being consumed by a view, hides the
        // keyboard on press-down.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && (getCurrentFocus() != null)
                && (getCurrentFocus().getWindowToken() != null)) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

}
