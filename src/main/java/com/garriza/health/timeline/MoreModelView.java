/*
 * A ModelView tile showing the "more" icon and label; a tap opens HaiModule_MainActivity. It works
 * on the view and context it inherits from ModelView. Only the showTitle constructor also records
 * the "click_75" analytics event through MobclickAgent after starting the activity, and it sets
 * the label only when showTitle is true.
 */
package com.garriza.health.timeline;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.ui.haimodule.HaiModule_MainActivity;
import com.garriza.healthSDK.common.Tools;
import com.umeng.analytics.MobclickAgent;

public class MoreModelView extends ModelView {

	public MoreModelView(Context context) {
		super(context);
		ImageView img = (ImageView) view.findViewById(R.id.icon);
		img.setImageResource(R.drawable.more);
		TextView title = (TextView) view.findViewById(R.id.name);
		title.setText(R.string.more);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Tools.startActivity(context, HaiModule_MainActivity.class);
			}
		});
	}

	public MoreModelView(Context context, boolean showTitle) {
		super(context, showTitle);
		if (showTitle) {
			TextView title = (TextView) view.findViewById(R.id.name);
			title.setText(R.string.more);
		}
		ImageView img = (ImageView) view.findViewById(R.id.icon);
		img.setImageResource(R.drawable.more);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Tools.startActivity(context, HaiModule_MainActivity.class);
				MobclickAgent.onEvent(context, "click_75");
			}

		});

	}

}
