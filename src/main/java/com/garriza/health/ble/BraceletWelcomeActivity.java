/*
 * Welcome screen shown before a band is bound. On devices below API 18, which lacks Bluetooth Low
 * Energy support, it replaces the bind button with a back link and two cannot-bind notes. The
 * close icon, the back link and the bind button each get their own listener class.
 */
package com.garriza.health.ble;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：手环首页启动页
 */
public class BraceletWelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bracelet_welcome_layout);

        ImageView closeImageView = (ImageView) findViewById(R.id.close_iv);
        TextView statusBtnTextView = (TextView) findViewById(R.id.bind_tv);
        TextView statusCloseTv = (TextView) findViewById(R.id.back_tv);
        TextView cannotBindTv1 = (TextView) findViewById(R.id.cannot_bind_tv_1);
        TextView cannotBindTv2 = (TextView) findViewById(R.id.cannot_bind_tv_2);
        // JELLY_BEAN_MR2 is API 18, the first level with the platform's Bluetooth Low Energy APIs.
        // Older devices see the cannot-bind texts and the back link instead of the bind button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            statusBtnTextView.setVisibility(View.GONE);
            statusCloseTv.setVisibility(View.VISIBLE);
            cannotBindTv1.setVisibility(View.VISIBLE);
            cannotBindTv2.setVisibility(View.VISIBLE);
        } else {
            statusBtnTextView.setVisibility(View.VISIBLE);
            statusCloseTv.setVisibility(View.GONE);
            cannotBindTv1.setVisibility(View.GONE);
            cannotBindTv2.setVisibility(View.GONE);
        }
        // All three listeners are wired whatever the API level; a hidden view simply receives no
        // taps.
        closeImageView.setOnClickListener(new WelcomeBackListener(this));
        statusCloseTv.setOnClickListener(new WelcomeCloseListener(this));
        statusBtnTextView.setOnClickListener(new WelcomeBindListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BraceletWelcomeActivity");
        /****************************友盟统计****************************/
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BraceletWelcomeActivity");
        /****************************友盟统计****************************/
        MobclickAgent.onResume(this);
    }
}
