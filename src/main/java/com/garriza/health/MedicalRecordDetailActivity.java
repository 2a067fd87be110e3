/*
 * Shows one medical record passed in through Intent extras. The record's values are appended to
 * each label's text from the layout, and the time is formatted as year/month/day. The image at the
 * url extra is loaded as a thumbnail, and tapping it opens that image in ImageShowActivity.
 */
package com.garriza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.healthSDK.common.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MedicalRecordDetailActivity extends BaseActivity implements View.OnClickListener
{
    private RelativeLayout mTopbar;
    private TextView mTopbarTitle, mTitle, mTime, mDoctor, mHospital, mOffice;
    private ImageView mBack;
    private ImageView mThumb;

    /**
     * Starts empty so that no image is loaded when there is no intent. The thumbnail's click
     * listener reads it at tap time, after onCreate has set it.
     */
    String mUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medical_record_detail_layout);

        mTopbar = (RelativeLayout) findViewById(R.id.topbar);
        mBack = (ImageView) mTopbar.findViewById(R.id.left_iv);
        mTopbarTitle = (TextView) mTopbar.findViewById(R.id.title_tv);

        mBack.setOnClickListener(this);
        mTopbarTitle.setText(getString(R.string.medicalrecord_detail));
        mTitle = (TextView) findViewById(R.id.title);
        mTime = (TextView) findViewById(R.id.time);
        mDoctor = (TextView) findViewById(R.id.doctor);
        mHospital = (TextView) findViewById(R.id.hospital);
        mOffice = (TextView) findViewById(R.id.office);

        mThumb = (ImageView) findViewById(R.id.thumb);
        mThumb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MedicalRecordDetailActivity.this, ImageShowActivity.class);
                intent.putExtra("imagePath", mUrl);
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        if (null != intent)
        {
            // When the time extra is missing, the current time is shown. The date is formatted in
            // the device's default time zone.
            long time = intent.getLongExtra("time", System.currentTimeMillis());
            SimpleDateFormat localFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            localFormater.setTimeZone(TimeZone.getDefault());
            String localTime = localFormater.format(time);
            // Each value is appended to the label text the layout already shows rather than
            // replacing it.
            mTime.setText(mTime.getText() + localTime);
            mTitle.setText(mTitle.getText() + intent.getStringExtra("title"));
            mDoctor.setText(mDoctor.getText() + intent.getStringExtra("doctor"));
            mHospital.setText(mHospital.getText() + intent.getStringExtra("hospital"));
            mOffice.setText(mOffice.getText() + intent.getStringExtra("office"));
            mUrl = intent.getStringExtra("url");
        }
        // Only a non-empty url is handed to ImageLoader, which uses the app's default head image
        // options.
        if (!Tools.isStrEmpty(mUrl))
            ImageLoader.getInstance().displayImage(mUrl, mThumb, AppContext.options_head_default, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_iv:
            this.finish();
            break;
        default:
            break;
        }
    }

}
