/*
 * Runnable that fills the personal home page from a home page info reply. It sets the avatar and
 * its preview listener, the nickname as text and title, a trimmed signature, the counts, the
 * follow state and button, and the sex icon. PersonalHomeInfoCallback posts it only for code 1
 * with data.
 */
package com.garriza.health;

import android.view.View;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garriza.healthSDK.network.model.GetHomePageInfoAck;
import com.garriza.healthSDK.util.StringUtils;

/**
 * 在主线程中显示个人主页的信息
 */
class PersonalHomeInfoBinder implements Runnable {

	/**
	 * The posting callback. Its activity holds every view written here.
	 */
	final PersonalHomeInfoCallback owner;
/**
 * 返回的个人基本信息
 */
	final GetHomePageInfoAck.Data data;

	PersonalHomeInfoBinder(PersonalHomeInfoCallback callback, GetHomePageInfoAck.Data data) {
		owner = callback;
		this.data = data;
	}

	@Override
	public void run() {
		String avatarUrl = data.getHeadPortraitUrl();
		// With an empty avatar address, no image is loaded and no click listener is set.
		if(!StringUtils.isEmpty(avatarUrl))
		{
			ImageLoader.getInstance().displayImage(StringUtils.toImageUrl(avatarUrl), owner.activity.avatarImage, AppContext.displayOptions, null);
			owner.activity.avatarImage.setOnClickListener(new HeadPortraitClickListener(this, avatarUrl));
		}
		owner.activity.nicknameText.setText(data.getNickName());
		owner.activity.pageTitle = data.getNickName();
		owner.activity.titleText.setText(owner.activity.pageTitle);
		String signature = data.getSignature();
		// An empty signature clears the text and hides the view (GONE). A long one is cut,
		// e.g. 25 characters become the first 20.
		if(StringUtils.isEmpty(signature))
		{
			owner.activity.signatureText.setText("");
			owner.activity.signatureText.setVisibility(View.GONE);
		} else
		{
			// 签名最多显示20个字符
			if(signature.length() > 20)
				signature = signature.substring(0, 20);
			owner.activity.signatureText.setText(signature);
			owner.activity.signatureText.setVisibility(View.VISIBLE);
		}
		owner.activity.followNumText.setText(Integer.toString(data.getFollowCount()));
		owner.activity.fanNumText.setText(Integer.toString(data.getFansCount()));
		owner.activity.goalNumText.setText(Integer.toString(data.getMedalCount()));
		// The server status overwrites followState. FollowCallback and CancelFollowCallback later
		// set it to 1 or 0.
		owner.activity.followState = data.getStatus();
		// The button text is set only on another user's page. Status 1 shows the cancel text and
		// anything else shows the add text.
		if(!owner.activity.isSelf)
			if(owner.activity.followState == 1)
				owner.activity.followOrEditText.setText(R.string.follow_cancel);
			else
				owner.activity.followOrEditText.setText(R.string.follow_add);
		// Sex 0 shows the man icon, 1 shows the woman icon, and any other value hides the icon
		// with GONE.
		if(data.getSex() == 0) {
			owner.activity.sexImage.setVisibility(View.VISIBLE);
			owner.activity.sexImage.setImageResource(R.drawable.icon_man);
		} else
		{
			if(data.getSex() == 1) {
				owner.activity.sexImage.setVisibility(View.VISIBLE);
				owner.activity.sexImage.setImageResource(R.drawable.icon_woman);
				return;
			}
			owner.activity.sexImage.setVisibility(View.GONE);
			return;
		}
	}
}
