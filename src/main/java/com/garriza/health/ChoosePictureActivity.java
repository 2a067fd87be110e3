/*
 * Shows a picture-source chooser with camera, gallery and cancel entries. A tap logs an analytics
 * event, sets a result code naming the choice and closes the activity, so the caller learns the
 * choice from onActivityResult. Page timing is reported to the analytics SDK between onResume and
 * onPause.
 */
package com.garriza.health;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriza.health.common.app.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ChoosePictureActivity extends BaseActivity implements View.OnClickListener {

  private RelativeLayout cameraLayout;
  private RelativeLayout galleryLayout;
  private TextView cancelView;

  @Override
  public void onClick(View v) {
    // the result code tells the caller which picture source was chosen
    switch (v.getId()) {
      case R.id.camera:
        MobclickAgent.onEvent(this, "click_13");
        setResult(4096);
        break;

      case R.id.gallery:
        MobclickAgent.onEvent(this, "click_14");
        setResult(4097);
        break;

      case R.id.cancel:
        MobclickAgent.onEvent(this, "click_15");
        setResult(4098);
        break;
    }
    // finish runs after any click. A view id outside the three cases finishes without calling
    // setResult and so returns the default RESULT_CANCELED.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_picture_layout);
    cameraLayout = (RelativeLayout) findViewById(R.id.camera);
    galleryLayout = (RelativeLayout) findViewById(R.id.gallery);
    cancelView = (TextView) findViewById(R.id.cancel);
    cameraLayout.setOnClickListener(this);
    galleryLayout.setOnClickListener(this);
    cancelView.setOnClickListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("ChoosePictureActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("ChoosePictureActivity");
    MobclickAgent.onResume(this);
  }
}
