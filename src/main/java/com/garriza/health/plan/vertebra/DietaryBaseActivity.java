/*
 * Shows one day's four meals of a scheme, each in a DietaryView with a matching radio tab, and
 * lets the user mark a meal done by publishing a photo. onCreate reads the intent extras, builds
 * the views and loads the day's MealsInfo. onComplete and onOther open PhotoPickPopup with a
 * request code pair for the tapped meal, and the chosen photo returns through addCameraPhoto or
 * addSelectedPhotos into submitMeal, where the request code picks the meal and status group for
 * PublishMealHandler. Mode 1 shows a next-day button and broadcasts a home refresh on leaving;
 * subclasses set mode and title before onCreate.
 */
package com.garriza.health.plan.vertebra;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.moments.LoadPhotoBaseActivity;
import com.garriza.health.moments.PhotoPickPopup;
import com.garriza.health.plan.vertebra.view.CompleteListener;
import com.garriza.health.plan.vertebra.view.DietaryView;
import com.garriza.health.plan.vertebra.view.OtherListener;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.handler.PublishMealHandler;
import com.garriza.healthSDK.network.model.GetDietaryInfoAck;
import com.garriza.healthSDK.network.model.GetDietaryInfoArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

public class DietaryBaseActivity extends LoadPhotoBaseActivity implements View.OnClickListener, CompleteListener,
        OtherListener {

    private RadioGroup mealGroup;
    private RadioButton breakfastRadio, lunchRadio, dinnerRadio, otherRadio;

    /**
     * Every switch below maps meal type 1 to breakfastView, 2 to lunchView, 3 to dinnerView and 4
     * to otherView, and the radio tabs follow the same numbering.
     */
    DietaryView breakfastView, lunchView, dinnerView, otherView;

    /**
     * Screen positions of the four meal views, with x at index 0 and y at index 1. They are filled
     * by getLocationOnScreen in onWindowFocusChanged after layout and stay {0, 0} until the window
     * first gains focus.
     */
    int breakfastLocation[] = { 0, 0 }, lunchLocation[] = { 0, 0 }, dinnerLocation[] = { 0, 0 }, otherLocation[] = { 0,
            0 };
    private ImageView leftIcon;
    private TextView titleView;

    /**
     * Request code of the last camera photo. onSaveInstanceState saves it so a recreated activity
     * can pass it back to submitMeal; album picks do not update it.
     */
    private int photoRequestCode;
    private Button nextDayButton;

    /**
     * schemeId and currentDay come from the intent and go with every load and publish request;
     * mealType only chooses the tab checked when the window gains focus.
     */
    private int schemeId, currentDay, mealType;
    /**
     * Cached copy of the day's meals. markMealPhoto keeps it in step with published photos, and it
     * is saved as a Serializable so recreation can redraw it without a reload.
     */
    GetDietaryInfoAck.MealsInfo mealsInfo;
    private boolean isLastDay;

    /** 引导图片 */
    private ImageView guideView;
    ScrollView scrollView;

    /**
     * 1 is the default screen, and only mode 1 shows the next-day button and sends the home update
     * broadcast on leaving. The value is also passed to every DietaryView.setMeal call.
     */
    private int mode = 1;

    /**
     * initTopBar reads this during onCreate, so setTitleRes only takes effect when called before
     * super.onCreate.
     */
    private int titleRes = R.string.dietary_today;

    @Override
    protected void addCameraPhoto(int requestCode, int resultCode) {
        super.addCameraPhoto(requestCode, resultCode);
        this.photoRequestCode = requestCode;
        submitMeal(requestCode);
    }

    @Override
    protected void addSelectedPhotos(int requestCode, Intent data) {
        super.addSelectedPhotos(requestCode, data);
        submitMeal(requestCode);
    }

    @Override
    public void onOther(View v, View anchor) {
        int requestCode;
        int requestCodeAlbum;
        switch (v.getId()) {
            case R.id.dietary_breakfast:
                requestCode = 4112;
                requestCodeAlbum = 4120;
                break;
            case R.id.dietary_lunch:
                requestCode = 4113;
                requestCodeAlbum = 4121;
                break;
            case R.id.dietary_dinner:
                requestCode = 4114;
                requestCodeAlbum = 4128;
                break;
            case R.id.dietary_other:
                requestCode = 4115;
                requestCodeAlbum = 4129;
                break;
            default:
                requestCode = 4112;
                requestCodeAlbum = 4120;
                break;
        }
        new PhotoPickPopup(this, anchor, getRemainingCount(), requestCode, requestCodeAlbum);
    }

    @Override
    public void onComplete(View v, View anchor) {
        int requestCode;
        int requestCodeAlbum;
        switch (v.getId()) {
            case R.id.dietary_breakfast:
                requestCode = 4102;
                requestCodeAlbum = 4116;
                break;
            case R.id.dietary_lunch:
                requestCode = 4103;
                requestCodeAlbum = 4117;
                break;
            case R.id.dietary_dinner:
                requestCode = 4104;
                requestCodeAlbum = 4118;
                break;
            case R.id.dietary_other:
                requestCode = 4105;
                requestCodeAlbum = 4119;
                break;
            default:
                requestCode = 4102;
                requestCodeAlbum = 4116;
                break;
        }
        new PhotoPickPopup(this, anchor, getRemainingCount(), requestCode, requestCodeAlbum);
    }

    protected void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    protected void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_dietary);
        initGuideView();
        // Extras must be read before initViews, because initNextDayButton uses both mode and
        // isLastDay.
        readExtras();
        initViews();
        // On recreation the cached meals are redrawn, or reloaded if none were cached. submitMeal resends
        // a photo chosen before recreation, or returns early if none is selected.
        if (savedInstanceState != null) {
            photoRequestCode = savedInstanceState.getInt("take_photo_request_code");
            mealsInfo = (GetDietaryInfoAck.MealsInfo) savedInstanceState.getSerializable("meals_info");
            showMeals(mealsInfo);
            submitMeal(photoRequestCode);
            if (mealsInfo == null) {
                loadDietaryInfo();
            }
        } else {
            loadDietaryInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goBack, so a mode 1 screen still sends the home refresh broadcast
        // before finishing.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goBack();
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("take_photo_request_code", photoRequestCode);
        outState.putSerializable("meals_info", mealsInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void readExtras() {
        // Limits the picker to one photo per meal submission.
        setMaxPhotoCount(1);
        // Missing extras fall back to scheme 1, day 1, the breakfast tab and not the last day.
        schemeId = getIntent().getIntExtra("extra_scheme_id", 1);
        currentDay = getIntent().getIntExtra("extra_current_day", 1);
        mealType = getIntent().getIntExtra("extra_meal_type", 1);
        isLastDay = getIntent().getBooleanExtra("extra_is_last_day", false);
    }

    private void initViews() {
        initTopBar();
        initDietaryViews();
        initNextDayButton();
        initMealTabs();
    }

    private void initTopBar() {
        leftIcon = (ImageView) findViewById(R.id.left_iv);
        leftIcon.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(titleRes);
    }

    private void initDietaryViews() {
        breakfastView = (DietaryView) findViewById(R.id.dietary_breakfast);
        breakfastView.setOnCompleteListener(this);

        breakfastView.setOnCompleteOtherListener(this);

        lunchView = (DietaryView) findViewById(R.id.dietary_lunch);
        lunchView.setOnCompleteListener(this);
        lunchView.setOnCompleteOtherListener(this);

        dinnerView = (DietaryView) findViewById(R.id.dietary_dinner);
        dinnerView.setOnCompleteListener(this);
        dinnerView.setOnCompleteOtherListener(this);

        otherView = (DietaryView) findViewById(R.id.dietary_other);
        otherView.setOnCompleteListener(this);
        otherView.setOnCompleteOtherListener(this);

    }

    private void initNextDayButton() {
        nextDayButton = (Button) findViewById(R.id.btn_dietary_next_day);
        nextDayButton.setOnClickListener(this);
        // The button is hidden on the last day and in any mode other than 1.
        if (1 == mode && !isLastDay) {
            nextDayButton.setVisibility(View.VISIBLE);
        } else {
            nextDayButton.setVisibility(View.GONE);
        }
    }

    private void initMealTabs() {
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        mealGroup = (RadioGroup) findViewById(R.id.rg_dietary);
        breakfastRadio = (RadioButton) findViewById(R.id.rb_breakfast);
        lunchRadio = (RadioButton) findViewById(R.id.rb_lunch);
        dinnerRadio = (RadioButton) findViewById(R.id.rb_dinner);
        otherRadio = (RadioButton) findViewById(R.id.rb_other);
        // Tab labels are set in code, replacing any text from the layout.
        breakfastRadio.setText("早餐");
        lunchRadio.setText("午餐");
        dinnerRadio.setText("晚餐");
        otherRadio.setText("热饮");
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isFastClick reports as too quick are dropped, so a double tap does
        // not open two next-day screens.
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_dietary_next_day:
                MobclickAgent.onEvent(DietaryBaseActivity.this, "click_166");
                // The next day opens as TomorrowDietaryActivity with currentDay + 1, so day 3
                // leads to day 4. This screen stays open underneath.
                TomorrowDietaryActivity.start(this, schemeId, currentDay + 1);
                break;
            case R.id.left_iv:
                MobclickAgent.onEvent(DietaryBaseActivity.this, "click_163");
                goBack();
                break;
            default:
                break;
        }
    }

    private void goBack() {
        // Only a mode 1 screen tells the vertebra home to refresh. Delivery is limited to
        // receivers holding the AppConfig.broadcastReceiverName permission.
        if (1 == mode) {
            BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.updateVertebraHome"),
                    AppConfig.broadcastReceiverName);
        }
        finish();
    }

    private void loadDietaryInfo() {
        // Returns early while the loading indicator is up, the same guard submitMeal uses. The
        // answer goes to DietaryInfoListener.
        if (isLoading()) {
            return;
        }
        showLoading("");
        GetDietaryInfoArg arg = new GetDietaryInfoArg();
        arg.setSchemeId(schemeId);
        arg.setDay(currentDay);
        BaseApp.getRequestManager().getApi().getDietaryInfo(arg, new DietaryInfoListener(this));
    }

    private void markMealPhoto(int mealType, String url) {
        // Updates every cached entry of the given type, so a saved and restored mealsInfo shows
        // the new photo without a reload. A null cache or list leaves nothing to update.
        if (mealsInfo != null && mealsInfo.getMealList() != null) {
            for (GetDietaryInfoAck.MealDetail m : mealsInfo.getMealList()) {
                if (m.getMealType() == mealType) {
                    m.setIsOK(1);
                    m.setPicAddr(url);
                }
            }
        }
    }

    void showMeals(GetDietaryInfoAck.MealsInfo mealsInfo) {
        // Draws each meal into its view and marks its tab. Types outside 1 to 4 are skipped, and a
        // null info or list leaves the screen unchanged.
        if (mealsInfo != null && mealsInfo.getMealList() != null) {
            for (GetDietaryInfoAck.MealDetail m : mealsInfo.getMealList()) {
                switch (m.getMealType()) {
                    case 1:
                        breakfastView.setMeal(mode, m);
                        markMealDone(1, m.isOK());
                        break;
                    case 2:
                        lunchView.setMeal(mode, m);
                        markMealDone(2, m.isOK());
                        break;
                    case 3:
                        dinnerView.setMeal(mode, m);
                        markMealDone(3, m.isOK());
                        break;
                    case 4:
                        otherView.setMeal(mode, m);
                        markMealDone(4, m.isOK());
                        break;
                }
            }
        }
    }

    private void showMealPhoto(int mealType, int status, String url) {
        // VertebraUtils turns status into a text resource. The other meal passes false as the last
        // argument, where the three main meals pass true.
        int victoryText = VertebraUtils.getVictoryTextForGroup(status);
        switch (mealType) {
            case 1:
                breakfastView.markCompleted(url, victoryText, true);
                markMealDone(1, true);
                break;
            case 2:
                lunchView.markCompleted(url, victoryText, true);
                markMealDone(2, true);
                break;
            case 3:
                dinnerView.markCompleted(url, victoryText, true);
                markMealDone(3, true);
                break;
            case 4:
                otherView.markCompleted(url, victoryText, false);
                markMealDone(4, true);
                break;
        }
    }

    @Override
    public void onMealCompleted(int mealType, int status, String url) {
        markMealPhoto(mealType, url);
        showMealPhoto(mealType, status, url);
    }

    /**
     * Shows or hides a meal view's action buttons. submitMeal hides them while that meal's photo
     * is being published.
     */
    private void setMealEnabled(int mealType, boolean enabled) {
        switch (mealType) {
            case 1:
                breakfastView.setButtonsVisible(enabled);
                break;
            case 2:
                lunchView.setButtonsVisible(enabled);
                break;
            case 3:
                dinnerView.setButtonsVisible(enabled);
                break;
            case 4:
                otherView.setButtonsVisible(enabled);
                break;
        }
    }

    void markMealDone(int mealType, boolean done) {
		/* 获取res中的图片,并设置大小 */
        Drawable drawable = getResources().getDrawable(R.drawable.icon_dietary_his_ok);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (done) {
            switch (mealType) {
                case 1:
                    // The negative 16dp padding pulls the check icon onto the tab text instead of
                    // beside it.
                    breakfastRadio.setCompoundDrawablePadding(0 - StringUtils.dip2px(this, 16.0F));
                    breakfastRadio.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 2:
                    lunchRadio.setCompoundDrawablePadding(0 - StringUtils.dip2px(this, 16.0F));
                    lunchRadio.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 3:
                    dinnerRadio.setCompoundDrawablePadding(0 - StringUtils.dip2px(this, 16.0F));
                    dinnerRadio.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 4:
                    otherRadio.setCompoundDrawablePadding(0 - StringUtils.dip2px(this, 16.0F));
                    otherRadio.setCompoundDrawables(drawable, null, null, null);
                    break;
            }

            // After each mark, LocationCaptureRunnable is posted to this thread's looper one
            // second later. Marking several meals, as showMeals can, queues one run per meal.
            new Handler().postDelayed(new LocationCaptureRunnable(this), 1000);
        }
    }

    private void submitMeal(int requestCode) {
        // Does nothing while loading or when no photo is selected. This also makes the call in
        // onCreate a no-op when nothing was chosen before recreation.
        if (isLoading()) {
            return;
        }

        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            return;
        }
        showLoading("");
        // VertebraUtils decodes the picker request code into the meal type and status group sent
        // with the publish request.
        int mealType = VertebraUtils.getMealIndex(requestCode);
        int status = VertebraUtils.getStatusGroup(requestCode);
        // The meal's buttons are hidden before sending, so that meal is not offered again while
        // the upload is running. Both listeners receive mealType so they can act on the right meal
        // afterwards.
        setMealEnabled(mealType, false);
        PublishMealHandler handler = new PublishMealHandler(schemeId, currentDay, mealType, status, selectedPhotos);
        handler.send();
        handler.setOnSucceedListener(new PublishSucceedListener(this, mealType));
        handler.setOnFailedListener(new PublishFailedListener(this, mealType));
    }

    /** 如果有引导图片则显示相应的引导图片 */
    private void initGuideView() {
        guideView = (ImageView) findViewById(R.id.dietary_guide);
        // The guide shows only while the stored flag is set, and the flag is cleared straight
        // away. Later launches skip the guide even if this one is closed without tapping it.
        if (PreferenceStore.isDietaryGuideShow(this)) {
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(new HideOnClickListener(this));
            PreferenceStore.setDietaryGuideShow(this, false);
        } else {
            guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, since view positions are only valid after layout. The tab
        // listener is attached before the starting tab is checked, so that first check also
        // reaches MealTabCheckListener.
        if (hasFocus) {
            breakfastView.getLocationOnScreen(breakfastLocation);
            lunchView.getLocationOnScreen(lunchLocation);
            dinnerView.getLocationOnScreen(dinnerLocation);
            otherView.getLocationOnScreen(otherLocation);
            mealGroup.setOnCheckedChangeListener(new MealTabCheckListener(this));
            // A mealType outside 1 to 4 leaves no tab checked.
            switch (mealType) {
                case 1:
                    mealGroup.check(R.id.rb_breakfast);
                    break;
                case 2:
                    mealGroup.check(R.id.rb_lunch);
                    break;
                case 3:
                    mealGroup.check(R.id.rb_dinner);
                    break;
                case 4:
                    mealGroup.check(R.id.rb_other);
                    break;
            }
        }
    }

}
