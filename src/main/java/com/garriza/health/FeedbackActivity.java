/*
 * Collects feedback text, a phone number and an optional email, checks them and posts them as a
 * FeedbackArg through FeedbackRequest. The toolbar's send icon starts the checks. Touching a field
 * thickens and recolours its divider while the other two are reset, and an ACTION_DOWN no view
 * handles hides the soft keyboard. WordCountWatcher and DismissClickListener receive this
 * activity, which keeps package-visible fields such as detailEdit, wordsRemain, wordLimit and
 * feedbackDialog. onCreate must find the three EditTexts before initDividers, which attaches touch
 * listeners to them.
 */
package com.garriza.health;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.FeedbackAck;
import com.garriza.healthSDK.network.model.FeedbackArg;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.CommonDialog;
import com.garriza.healthSDK.util2.ListFormatter;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends BaseToolBarActivity implements View.OnClickListener, View.OnTouchListener {

  private ImageView sendIcon;
  private TextView titleView;
  EditText detailEdit;
  private EditText phoneEdit;
  private EditText emailEdit;
  TextView wordsRemain;
  private TextView divider1;
  private TextView divider2;
  private TextView divider3;
  String suggest;
  private String telephone;
  private String email;
  private InputMethodManager inputMethodManager;
  CommonDialog feedbackDialog;
  int wordLimit = 200;

  /**
   * Every divider is first reset to a 1-pixel line in the base colour. Then the one chosen by num
   * (1 detail, 2 phone, 3 email) is set to 2 pixels in the highlight colour. Any other num leaves
   * all three reset.
   */
  private void highlightDivider(int num) {
    ViewGroup.LayoutParams params = divider1.getLayoutParams();
    params.height = 1;
    divider1.setLayoutParams(params);
    divider1.setBackgroundColor(Color.parseColor("#7c99d6"));
    params = divider2.getLayoutParams();
    params.height = 1;
    divider2.setLayoutParams(params);
    divider2.setBackgroundColor(Color.parseColor("#7c99d6"));
    params = divider3.getLayoutParams();
    params.height = 1;
    divider3.setLayoutParams(params);
    divider3.setBackgroundColor(Color.parseColor("#7c99d6"));
    if (num == 1) {
      params = divider1.getLayoutParams();
      params.height = 2;
      divider1.setLayoutParams(params);
      divider1.setBackgroundColor(Color.parseColor("#3c6cde"));
    } else if (num == 2) {
      params = divider2.getLayoutParams();
      params.height = 2;
      divider2.setLayoutParams(params);
      divider2.setBackgroundColor(Color.parseColor("#3c6cde"));
    } else if (num == 3) {
      params = divider3.getLayoutParams();
      params.height = 2;
      divider3.setLayoutParams(params);
      divider3.setBackgroundColor(Color.parseColor("#3c6cde"));
    }
  }

  /**
   * Needs detailEdit, phoneEdit and emailEdit already assigned, or the listener calls fail on
   * null.
   */
  private void initDividers() {
    divider1 = (TextView) findViewById(R.id.divider1);
    divider2 = (TextView) findViewById(R.id.divider2);
    divider3 = (TextView) findViewById(R.id.divider3);
    detailEdit.setOnTouchListener(this);
    phoneEdit.setOnTouchListener(this);
    emailEdit.setOnTouchListener(this);
  }

  /**
   * Sends the values onClick stored in suggest, telephone and email, so it must only run after
   * onClick's checks pass.
   */
  private void submitFeedback() {
    FeedbackArg arg = new FeedbackArg();
    arg.setSuggest(suggest);
    arg.setTelephone(telephone);
    arg.setEmail(email);
    FeedbackRequest req = new FeedbackRequest(this, arg, new FeedbackAck());
    req.sendPostRequest();
  }

  /**
   * Any earlier dialog is dismissed and dropped first, so at most one confirm dialog is on screen.
   * Its single button's listener receives this activity.
   */
  protected void showConfirmDialog() {
    if (feedbackDialog != null) {
      if (feedbackDialog.isShowing()) {
        feedbackDialog.dismiss();
      }
      feedbackDialog = null;
    }
    String content = getString(R.string.feedback_dialog_content);
    feedbackDialog = new CommonDialog(this, content, R.string.dialog_moment_confirm);
    feedbackDialog.setSingleButtonListener(new DismissClickListener(this));
    feedbackDialog.show();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_iv:
        MobclickAgent.onEvent(this, "click_33");
        finish();
        break;
      case R.id.right_iv:
        MobclickAgent.onEvent(this, "click_34");
        // The network is checked before the fields are read, so an offline tap leaves the stored
        // values unchanged.
        if (!NetworkUtils.isNetworkAvailable(this)) {
          showToast(getString(R.string.network_not_available));
          return;
        }
        suggest = detailEdit.getEditableText().toString();
        telephone = phoneEdit.getEditableText().toString();
        email = emailEdit.getEditableText().toString();
        // Feedback text and phone are required, while email is optional and only checked when it
        // is non-empty.
        if (StringUtils.isEmpty(suggest) || StringUtils.isEmpty(telephone)) {
          showToast("反馈信息和电话号码不能为空");
          return;
        }
        // Only the length is checked: any 11 or more characters pass, while a 10-character entry
        // is rejected.
        if (telephone.length() < 11) {
          showToast(getString(R.string.phone_format_error));
          return;
        }
        if (!StringUtils.isEmpty(email) && !ListFormatter.isValidEmail(email)) {
          showToast(getString(R.string.email_format_error));
          return;
        }
        submitFeedback();
        break;
    }
  }

  private void initToolBar() {
    setToolBarLayout(R.layout.layout_tool_bar_with_right);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feedback_layout);
    initToolBar();
    sendIcon = (ImageView) findViewById(R.id.right_iv);
    sendIcon.setVisibility(View.VISIBLE);
    sendIcon.setImageResource(R.drawable.icon_send);
    sendIcon.setOnClickListener(this);

    titleView = (TextView) findViewById(R.id.title_tv);
    titleView.setText(getString(R.string.feedback));
    detailEdit = (EditText) findViewById(R.id.detail);
    phoneEdit = (EditText) findViewById(R.id.phoneNumber);
    emailEdit = (EditText) findViewById(R.id.emailAddr);
    wordsRemain = (TextView) findViewById(R.id.words_remain);
    // Prefills the phone field with the logged-in user's number, which the user can still edit
    // before sending.
    phoneEdit.setText(LoginManager.getInstance().getUserInfo().getTelephone());
    detailEdit.addTextChangedListener(new WordCountWatcher(this));
    initDividers();
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("FeedbackActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("FeedbackActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (v.getId()) {
      case R.id.detail:
        highlightDivider(1);
        break;
      case R.id.phoneNumber:
        highlightDivider(2);
        break;
      case R.id.emailAddr:
        highlightDivider(3);
        break;
    }
    // Returning false leaves the touch unconsumed, so the EditText still gets focus and cursor
    // handling.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only ACTION_DOWN is handled. HIDE_NOT_ALWAYS skips hiding the keyboard if the user opened it
    // explicitly.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
    return super.onTouchEvent(event);
  }
}
