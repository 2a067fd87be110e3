/*
 * Shows a self-check result: the top bar title is fixed to the selfcheck_result text, and the body
 * shows the "suggest" string passed by the launching intent. The back icon closes the screen.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DoctorRecordDetailActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout mTopbar;
	private ImageView mBack;
	private TextView mTitle;
	private TextView mSuggest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_record_detail_layout);
		mTopbar = (RelativeLayout) findViewById(R.id.topbar);
		mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
		mTitle = (TextView) mTopbar.findViewById(R.id.title_tv);
		mBack.setOnClickListener(this);
		mTitle.setText(getString(R.string.selfcheck_result));

		mSuggest = (TextView) findViewById(R.id.suggest);
		Intent intent = getIntent();
		String suggest = null;
		// If there is no intent or the extra is missing, suggest stays null and is passed to
		// setText as is.
		if (intent != null) {
			suggest = intent.getStringExtra("suggest");
		}
		mSuggest.setText(suggest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		default:
			break;
		}
	}
}
