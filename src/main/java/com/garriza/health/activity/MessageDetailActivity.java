/*
 * Shows one message's text under a fixed title. onCreate reads the content extra from the
 * launching intent, and initViews then puts it into the detail view.
 */
package com.garriza.health.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.common.app.BaseToolBarActivity;
import com.umeng.analytics.MobclickAgent;

public class MessageDetailActivity extends BaseToolBarActivity {
    private String content;
    private TextView titleView;
    private TextView detailContent;

    private void initTitleBar() {
        initCustomToolbar();
    }

    private void initViews() {
        initTitleBar();
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(R.string.title_activity_system_detail);

        detailContent = (TextView) findViewById(R.id.system_detail_content);
        detailContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // The extra is read before initViews so the text can be set in one pass. A missing extra
        // leaves content null and the view empty.
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
        }
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics page and session tracking that onResume opened.
        MobclickAgent.onPageEnd("MessageDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MessageDetailActivity");
        MobclickAgent.onResume(this);
    }
}
