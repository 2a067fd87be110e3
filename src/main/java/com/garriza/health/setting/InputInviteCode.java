/*
 * Activity where the user types an invite code and sends it to the server. onCreate sets the
 * layout, wires the views and schedules the soft keyboard to open just under a second later. When
 * the submit button's ripple finishes, submitInviteCode validates the input and sends it with
 * BindInviteCodeCallback. Leaving through back or the toolbar's left icon sends a message-count
 * update broadcast before the activity finishes.
 */
package com.garriza.health.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.network.model.BindUserInvitCodeArg;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.NetworkUtils;

import java.util.Timer;

public class InputInviteCode extends BaseToolBarActivity implements View.OnClickListener {

    RippleView submitRipple;
    /**
     * Kept in a field so that onDestroy can cancel the keyboard task if the activity closes before
     * the task fires.
     */
    private Timer timer;
    private TextView titleView, submitButton;
    EditText inviteInput;

    private void initToolBar() {
        initCustomToolbar();
    }

    private void initViews() {
        initToolBar();
        titleView = (TextView) findViewById(R.id.title_tv);
        submitButton = (TextView) findViewById(R.id.submit_invitCode);
        inviteInput = (EditText) findViewById(R.id.inputInvitCode_edt);
        submitRipple = (RippleView) findViewById(R.id.submitRipple);

        titleView.setText(getString(R.string.invite_code_title));

        // A long press removes the ripple listener, so that press does not submit the code.
        submitButton.setOnLongClickListener(new InviteCodeLongClickListener(this));

        submitRipple.setOnRippleCompleteListener(new InviteCodeRippleListener(this));

    }

    private void startShowKeyboardTimer() {
        timer = new Timer();
        timer.schedule(new ShowKeyboardTask(this), 998);
    }

    /**
     * The network check comes before the content check, so an empty code while offline shows only
     * the network toast. Trimming makes a code made only of spaces count as empty.
     */
    final void submitInviteCode() {
        final String inviteCode = inviteInput.getText().toString().trim();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.network_not_available));
        } else if (StringUtils.isEmpty(inviteCode)) {
            showToast(getString(R.string.invite_code_empty));
        } else {
            BindUserInvitCodeArg arg = new BindUserInvitCodeArg();
            arg.setInviteCode(inviteCode);
            BaseApp.getService().getApi().bindUserInviteCode(arg, new BindInviteCodeCallback(this));
        }
    }


    @Override
    public void onBackPressed() {
        // Only receivers holding the AppConfig permission get this broadcast; the left toolbar
        // icon in onClick does the same before finishing.
        BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.updateMessageCount"),
                AppConfig.broadcastReceiverName);
        //关闭当前activity
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                BaseApp.getInstance().sendBroadcast(new Intent("com.garriza.health.updateMessageCount"),
                        AppConfig.broadcastReceiverName);
                //关闭当前activity
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_inputcode);
        initViews();
        startShowKeyboardTimer();
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
