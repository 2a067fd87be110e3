/*
 * Lets the user edit a signature and hands it back to the caller as a result. The current value
 * arrives in the current_signature extra and fills the input, alongside a count of characters left
 * out of 20. The finish button returns the trimmed text under user_sign with RESULT_OK, unless it
 * contains emoji.
 */
package com.garriza.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garriza.health.R;
import com.garriza.health.UserSettingActivity;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.garriza.healthSDK.util.StringUtils;

public class ModifySignatureActivity extends BaseToolBarActivity {
    @Bind(R.id.txt_signature)
    EditText signatureTxt;
    @Bind(R.id.txt_signature_residue)
    TextView signatureResidueTxt;

    String currentSignature;

    private void readIntent() {
        currentSignature = getIntent().getStringExtra("current_signature");
    }

    private void initTitle() {
        TextView titleTextView = (TextView) findViewById(R.id.title_tv);
        titleTextView.setText(R.string.spcial_sign);
        TextView rightTextView = (TextView) findViewById(R.id.right_tv);
        rightTextView.setText(R.string.finished);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);
    }

    private void initInput() {
        int res;
        // Example: a 5-character signature gives 15, and an empty or missing one gives 20.
        if (StringUtils.isEmpty(currentSignature)) {
            res = 20;
        } else {
            res = 20 - currentSignature.length();
        }
        signatureResidueTxt.setText(getString(R.string.signature_input, Integer.valueOf(res)));

        signatureTxt.setText(currentSignature);
        // 没有签名时光标放在开头
        signatureTxt.setSelection(currentSignature == null ? 0 : currentSignature.length());
        // Added after the initial setText, so filling the field does not reach the watcher.
        signatureTxt.addTextChangedListener(new SignatureTextWatcher(this));
    }

    private void saveSignature() {
        // Leading and trailing spaces are dropped before the emoji check and before the text is
        // returned.
        String signature = signatureTxt.getText().toString().trim();
        boolean containsEmoji = StringUtils.containsEmoji(signature);

        // Emoji input keeps the screen open and shows a toast.
        if (containsEmoji) {
            showToast(getString(R.string.unable_to_input_emoji));
        } else {
            Intent intent = new Intent(this, UserSettingActivity.class);
            intent.putExtra("user_sign", signature);
            setResult(RESULT_OK, intent);
            StringUtils.hideKeyboard(this);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                saveSignature();
                break;
            case R.id.left_iv:
                StringUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    private void initTitleBar() {
        setToolBarLayout(R.layout.layout_tool_bar_with_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_signature);

        // initInput needs the bound views. readIntent must run before it so the count and text use
        // the passed signature.
        ButterKnife.bind(this);

        readIntent();

        initTitleBar();

        initTitle();

        initInput();
    }
}
