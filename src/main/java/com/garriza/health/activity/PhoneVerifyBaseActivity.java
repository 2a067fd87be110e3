/*
 * Base screen for a step that takes a phone number and an SMS code, shared by flows that a
 * subclass selects through getVerifyType: 0 or 1 register, 2 recovers a password and 3 rebinds a
 * phone. The verify-code button validates the number, shows progress and sends the request for
 * that flow; startCountdown then disables the button while a 60-second timer runs. The Next button
 * checks the network and both inputs, then hands the values to the subclass's submitVerify.
 * onCreate binds the views with ButterKnife before the title bar and listeners are set up.
 * phoneNumber and verifyCode are filled in by the validators, not by the text watchers.
 */
package com.garriza.health.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.health.emoticon.util.EmoticonHelper;
import com.garriza.health.util.FileUtils;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.AckMsg;
import com.garriza.healthSDK.network.model.FindPasswordArg;
import com.garriza.healthSDK.network.model.RebindPhoneVericodeArg;
import com.garriza.healthSDK.network.model.RegisterArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Subclasses must implement getVerifyType and submitVerify, and may call initAgreement or
 * initSkipButton once super.onCreate has run so that the bound views and the toolbar exist.
 */
public abstract class PhoneVerifyBaseActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * The bound fields below stay null until ButterKnife.bind in onCreate, so nothing may touch
     * them earlier.
     */
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;

    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;

    @Bind(R.id.tv_warning_phone)
    TextView tvWarningPhone;

    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;

    @Bind(R.id.tv_warning_vericode)
    TextView tvWarningVericode;

    @Bind(R.id.btn_next)
    Button btnNext;

    @Bind(R.id.ll_agreement)
    LinearLayout llAgreement;


    private TextView titleText;

    //计时长度，不能直接修改倒数
    int countdownSeconds = 60;
    /**
     * Set to true when startCountdown runs.
     */
    boolean isCounting = false;
    private TextView skipText;
    //点击输入框外取消输入法
    InputMethodManager inputMethodManager;

    /**
     * 已输入的电话号码
     */
    protected String phoneNumber;
    /**
     * Refreshed from getVerifyType on every verify-code request, so a subclass may return
     * different values over time.
     */
    protected int verifyType;
    /**
     * 已输入的验证码
     */
    protected String verifyCode;

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        //检测手机号码的合法性
        if (validatePhone()) {
            // validatePhone returns true when there is an error, so this returns early on an
            // invalid number before any progress dialog is shown.
            return;
        }
        //设置获取验证码的类型
        verifyType = getVerifyType();
        showProgressDialog("");
        //注册用户验证码
        if (verifyType == 0 || verifyType == 1) {
            //注册用户查重并请求验证码（手机号码）
            if(verifyType == 0){
                // Types 0 and 1 log different analytics events but send the same register request.
                MobclickAgent.onEvent(this, "event_183");
            }else{
                MobclickAgent.onEvent(this, "event_180");
            }
            registerPhone();
            //忘记密码
        } else if (verifyType == 2) {
        	MobclickAgent.onEvent(this, "event_189");
            findPasswordVerifyCode();
            //更换手机号
        } else if (verifyType == 3) {
        	MobclickAgent.onEvent(this, "event_196");
            rebindPhoneVerifyCode();
        }

    }

    /**
     * Called from Next only after both validators pass, with the values they just read. The
     * progress dialog is shown after this call returns.
     */
    protected abstract void submitVerify(String phoneNumber,String verifyCode);

    /**
     * 注册用户查重并请求验证码（手机号码）
     */
    private void registerPhone() {
        RegisterArg arg = new RegisterArg();
        arg.setPhoneNumber(phoneNumber);
        // Source account type 0 is sent with every register request from this screen.
        arg.setSourceAccountType(0);
        BaseApp.getService().getApi().register(arg, new RegisterCallback(this));
    }

    /**
     * 更换手机号请求验证码（手机号码）
     */
    private void rebindPhoneVerifyCode() {
        RebindPhoneVericodeArg arg = new RebindPhoneVericodeArg();
        arg.setMobile(phoneNumber);
        // The rebind request always uses type 3.
        arg.setType(3);
        BaseApp.getService().getApi().rebindPhoneVericode(arg, new RebindPhoneVerifyListener(this));
    }

    /**
     * 忘记密码请求验证码（手机号码）
     */
    private void findPasswordVerifyCode() {
        FindPasswordArg arg = new FindPasswordArg();
        arg.setPhoneNumber(phoneNumber);
        // The password-recovery request passes its type as the string "1".
        arg.setType("1");
        BaseApp.getService().getApi().findPassword(arg, new FindPasswordListener(this));
    }


    /**
     * 启动验证码倒计时
     */
    final void startCountdown() {
        // The button is disabled before the timer starts. 60000 ms with a 1000 ms interval gives
        // about sixty ticks.
        setVerifyButtonEnabled(false);
        isCounting = true;
        new VerifyCodeCountDownTimer(this, 60000L, 1000L).start();
    }

    /**
     * 控制验证码按钮的状态
     */
    void setVerifyButtonEnabled(boolean enabled) {
        // setActivated and setClickable are switched together; while disabled, the listener stays
        // attached but clicks are not delivered.
        btnVerifyCode.setActivated(enabled);// 设置可用
        btnVerifyCode.setClickable(enabled);// 设置可点击
        if (enabled) {
            tvWarningPhone.setVisibility(View.INVISIBLE);
            tvWarningVericode.setVisibility(View.INVISIBLE);
            // Re-enabling sets countdownSeconds to 61, one more than its initial value of 60, and
            // clears both warnings.
            countdownSeconds = 61;
            btnVerifyCode.setBackgroundResource(R.drawable.textview_button_rect_style_blue_selector);
        } else {
            btnVerifyCode.setBackgroundResource(R.drawable.textview_button_style_gray_selector);

        }

    }

    /**
     * 初始化标题
     */
    private void initToolBar() {
        setCustomToolbarLayout(R.layout.layout_acct_tool_bar);
    }

    private void initTitleBar() {
        initToolBar();
        titleText = (TextView) this.findViewById(R.id.title_tv);
        findViewById(R.id.left_iv).setOnClickListener(this);
        // Empty titles are ignored by showTitle, so this leaves the layout's own title text in
        // place.
        showTitle("");
    }

    private void initViews() {
        btnNext.setOnClickListener(this);
        // Next starts non-clickable; the watchers attached below are the only code here that
        // reacts to typing.
        btnNext.setClickable(false);
        // Used by onTouchEvent to close the keyboard.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        initDelayed();
        btnVerifyCode.setOnClickListener(this);
        btnVerifyCode.setActivated(false);
        // The verify button starts inactive with the disabled background, although its click
        // listener is already set.
        btnVerifyCode.setBackgroundResource(R.drawable.textview_button_rect_style_blue_disable);
        etPhoneNumber.addTextChangedListener(new PhoneInputWatcher(this));
        etVerifyCode.addTextChangedListener(new VerifyCodeInputWatcher(this));
    }

    /**
     * 输入界面初始化
     */
    private void initDelayed() {
        // The Handler is created on the main thread in onCreate, so ShowKeyboardRunnable runs on
        // it 300 ms later.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    /**
     * 验证用户手机号码
     *
     * @return 号码是否有误
     */
    private boolean validatePhone() {
        // Stores the typed text in phoneNumber even when it is invalid. Only length is checked: ""
        // gives phone_null, "1380013" (7 chars) gives phone_number_short, and any text of 11 or
        // more characters passes.
        boolean hasError = false;
        this.phoneNumber = etPhoneNumber.getEditableText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            tvWarningPhone.setText(R.string.phone_null);
            tvWarningPhone.setVisibility(View.VISIBLE);
            hasError = true;
        } else if (phoneNumber.length() < 11) {
            tvWarningPhone.setText(R.string.phone_number_short);
            tvWarningPhone.setVisibility(View.VISIBLE);
            hasError = true;
        }

        return hasError;
    }

    /**
     * 验证用户输入的验证码
     *
     * @return 验证码是否为空
     */
    private boolean validateVerifyCode() {
        // Only emptiness is checked; any non-empty code passes and is stored in verifyCode.
        boolean hasError = false;
        this.verifyCode = etVerifyCode.getEditableText().toString();
        if (StringUtils.isEmpty(verifyCode)) {
            tvWarningVericode.setText(R.string.code_null);
            tvWarningVericode.setVisibility(View.VISIBLE);
            hasError = true;
        }

        return hasError;
    }

    /**
     * 用户注册协议视图
     */
    Dialog agreementDialog;

    /**
     * 显示用户协议
     */
    private void showUserAgreement() {
        // Any earlier agreement dialog is dismissed and dropped so that only one exists at a time.
        if (agreementDialog != null) {
            if (agreementDialog.isShowing()) {
                agreementDialog.dismiss();
            }
            agreementDialog = null;
        }
        agreementDialog = new Dialog(this, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_user_agreement, null);
        agreementDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The agreement text is read from the raw resource on every open.
        String agreement = FileUtils.readRawResource(getApplicationContext(), R.raw.user_agreement);
        ((TextView) dialogView.findViewById(R.id.detail)).setText(agreement);
        Button positiveButton = (Button) dialogView.findViewById(R.id.positiveButton);
        positiveButton.setOnClickListener(new DismissPhoneClickListener(this));
        agreementDialog.setCancelable(true);

        // The back key cancels the dialog, but touching outside it does not; the positive button
        // is the other way to close it.
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // The width is set after show() to the full screen width in pixels, overriding the
        // WRAP_CONTENT-style dialog width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = agreementDialog.getWindow().getAttributes();
        attributes.width = dm.widthPixels;
        agreementDialog.getWindow().setAttributes(attributes);
    }


    /**
     * 子类通过主线程Handler提交AckMsg反馈。
     *
     * @param ackMsg
     */
    protected void postAckMessage(AckMsg ackMsg) {
        // Posts to the application's handler so that result handling runs there regardless of
        // which thread the subclass calls from.
        AppContext.getInstance().getHandler().post(new RegisterResultRunnable(this, ackMsg));
    }

    protected void showTitle(String title) {
        // Null or empty titles leave the current title text unchanged.
        if (!StringUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }


    //敬请子类实现
    protected abstract int getVerifyType();

    protected void skip() {
        // Default for the skip action; subclasses can override it.
        this.finish();
    }

    protected void initAgreement() {
        // Shows the agreement row and routes its clicks to the ll_agreement case in onClick.
        llAgreement.setVisibility(View.VISIBLE);
        llAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                // The soft keyboard is hidden before the screen closes.
                EmoticonHelper.hideSoftInput(this);
                this.finish();
                break;
            // right_tv only reacts once initSkipButton has made it visible and attached this
            // listener.
            case R.id.right_tv:
                skip();
                break;
            case R.id.btn_verify_code:
                // Old warnings are cleared before validatePhone may show a new one.
                tvWarningVericode.setVisibility(View.INVISIBLE);
                tvWarningPhone.setVisibility(View.INVISIBLE);
                requestVerifyCode();
                break;
            case R.id.btn_next:
            	
                MobclickAgent.onEvent(this, "event_140");
                tvWarningPhone.setVisibility(View.INVISIBLE);
                tvWarningVericode.setVisibility(View.INVISIBLE);

                // Network availability is checked only for Next, not for the verify-code request.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast(this.getString(R.string.network_not_available));
                    return;
                }
                // The check short-circuits: with a bad phone number the code is not validated, so
                // at most one warning shows and verifyCode keeps its previous value.
                if (validatePhone() || validateVerifyCode()) {
                    return;
                }
                submitVerify(phoneNumber, verifyCode);
                showProgressDialog("");
                break;

            case R.id.ll_agreement:
                showUserAgreement();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        // Binding must come before initTitleBar and initViews, because initViews uses the bound
        // buttons and fields.
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
    }

    //点击输入框外取消输入法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a touch-down
        // outside the inputs hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    protected void initSkipButton() {
        // Relies on the custom toolbar layout inflated by initTitleBar containing right_tv.
        skipText = (TextView) this.findViewById(R.id.right_tv);
        skipText.setVisibility(View.VISIBLE);
        skipText.setText(R.string.skip);
        skipText.setOnClickListener(this);
    }
}
