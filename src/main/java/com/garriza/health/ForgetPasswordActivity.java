/*
 * Collects a phone number for password recovery, checks it locally, posts it to the server and, on
 * an accepted reply, hands the number over to VerifyActivity. onClick runs its checks in order
 * (network, empty, length) and only then calls doFindPassword. The entered number is kept in
 * mStrUserName so the asynchronous reply handler and gotoVerifyActivity can read it later.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.FindPasswordAck;
import com.garriza.healthSDK.network.model.FindPasswordArg;

public class ForgetPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    private RelativeLayout mTopbar;
    private ImageView mBack;
    private TextView mTitle;
    private EditText mUserName;
    private TextView mNext;
    /**
     * Set in onClick just before the request is sent and read again in gotoVerifyActivity; edits
     * to the field only reach it on the next click of the next button.
     */
    private String mStrUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_layout);
        mTopbar = (RelativeLayout) findViewById(R.id.topbar);
        mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
        mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
        mBack.setOnClickListener(this);
        mTitle.setText(getString(R.string.reget_password));
        mUserName = (EditText) findViewById(R.id.username);
        mNext = (TextView) findViewById(R.id.next);
        mBack.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_iv:
            finish();
            break;
        case R.id.next:
            // The network is checked before the input, so an offline user sees the network toast
            // even when the field is empty.
            if (!checkNetEnv()) {
                showtoast(getString(R.string.network_not_available));
                return;
            }
            mStrUserName = mUserName.getEditableText().toString();
            if (Tools.isStrEmpty(mStrUserName)) {
                showtoast("手机号码不能为空");
                return;
            }
            // Only a lower bound is enforced: 10 characters are rejected, while 11 or more are
            // sent unchanged.
            if (mStrUserName.length() < 11) {
                showtoast(getString(R.string.phone_number_short));
                return;
            }
            doFindPassword();
            break;
        default:
            break;
        }
    }

    /**
     * Builds the request argument and an anonymous IRequest whose three callbacks cover a timeout,
     * a server reply and a transport error. Every outcome except an accepted reply only shows a
     * toast through the application context, so the activity stays open for another attempt.
     */
    private void doFindPassword() {
        FindPasswordArg arg = new FindPasswordArg();
        arg.setPhoneNumber(mStrUserName);
        arg.setType("1");
        IRequest<FindPasswordArg, FindPasswordAck> request = new IRequest<FindPasswordArg, FindPasswordAck>(
                arg, new FindPasswordAck()) {

            @Override
            public void onRequestTimeOut() {
                AppContext.getAppContext().showtoast(R.string.requestTimeOut);
            }

            @Override
            public void onAck(FindPasswordAck ack) {
                // Only return code 9 moves on; any other code shows the server's own message text.
                if (ack.getRecode() == 9) {
                    gotoVerifyActivity();
                } else {
                    AppContext.getAppContext().showtoast(ack.getMsg());
                }
            }

            @Override
            public void onRequestError(int errorcode) {
                AppContext.getAppContext().showtoast(R.string.requestError);
            }
        };
        request.sendPostRequest();
    }

    private void gotoVerifyActivity() {
        Intent intent = new Intent();
        intent.setClass(ForgetPasswordActivity.this, VerifyActivity.class);
        // The extras carry the recovery flag and the submitted number to the next screen.
        intent.putExtra("fromForgetPassword", true);
        intent.putExtra("PhoneNumber", mStrUserName);
        startActivity(intent);
        // Finishing here removes this screen from the back stack, so backing out of VerifyActivity
        // does not return to the phone entry.
        this.finish();
    }

}
