/*
 * Avatar click handler on the personal home page. It logs an analytics event, then opens a
 * single-photo preview when a network is available, and otherwise shows a network-unavailable
 * toast.
 */
package com.garriza.health;

import android.view.View;

import com.garriza.health.moments.PhotoPreviewActivity;
import com.garriza.healthSDK.util2.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 头像被单击后调用；先统计一次，有网络时打开图片预览，否则提示网络不可用
 */
class HeadPortraitClickListener implements View.OnClickListener {

	/**
	 * The binder that set this listener. Its owner callback supplies the activity used as context.
	 */
	final PersonalHomeInfoBinder owner;
/**
 * 头像地址
 */
	final String url;

	HeadPortraitClickListener(PersonalHomeInfoBinder binder, String url) {
		owner = binder;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		MobclickAgent.onEvent(owner.owner.activity, "click_148");
		if(!NetworkUtils.isNetworkAvailable(owner.owner.activity))
		{
			AppContext.getAppContext().showToastById(R.string.network_not_available);
			return;
		} else
		{
			// Passes the raw avatar address, not the form that StringUtils.toImageUrl builds for
			// display.
			PhotoPreviewActivity.startSingle(owner.owner.activity, url);
			return;
		}
	}
}
