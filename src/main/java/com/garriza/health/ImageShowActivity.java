/*
 * Shows one image in a zoomable view: onCreate takes the path from the "imagePath" intent extra
 * and hands it to the shared Universal Image Loader with the app-wide display options, while
 * onResume and onPause report the page to Umeng analytics.
 */
package com.garriza.health;

import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.widget.MyImageView;
import com.umeng.analytics.MobclickAgent;

public class ImageShowActivity extends BaseActivity {
	private MyImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageshow_layout);
		imageView = (MyImageView) findViewById(R.id.imageview);
		imageView.setOnTouchListener(new ImageZoomTouchListener());
		String imagePath = getIntent().getStringExtra("imagePath");
		// No loading listener is passed, so load results are not observed here.
		ImageLoader.getInstance().displayImage(imagePath, imageView, AppContext.imageOptions,null);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束
		MobclickAgent.onPageEnd("ImageShowActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始
		MobclickAgent.onPageStart("ImageShowActivity");

		MobclickAgent.onResume(this);
	}
}
