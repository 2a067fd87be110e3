/*
 * A ModelView tile for adding: it shows the add icon and label, and a tap starts
 * HaiModule_MainActivity. It works on the view and context it inherits from ModelView. The
 * constructor that takes a model only hands it to ModelView and sets no icon, label or click.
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
import com.garriza.healthSDK.network.model.GetListUserModelAck;

public class ModelAddView extends ModelView {

	public ModelAddView(Context context, GetListUserModelAck.ListUserModelData model) {
		super(context, model);

	}

	public ModelAddView(Context context) {
		super(context);
		ImageView img = (ImageView) view.findViewById(R.id.icon);
		img.setImageResource(R.drawable.icon_add);
		TextView title = (TextView) view.findViewById(R.id.name);
		title.setText(R.string.add);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Tools.startActivity(context, HaiModule_MainActivity.class);
			}

		});
	}

	/**
	 * The add icon is always set, but the label only when showTitle is true, since the name view
	 * is filled only then.
	 */
	public ModelAddView(Context context, boolean showTitle) {
		super(context, showTitle);
		ImageView img = (ImageView) view.findViewById(R.id.icon);
		img.setImageResource(R.drawable.icon_add);
		if (showTitle) {
			TextView title = (TextView) view.findViewById(R.id.name);
			title.setText(R.string.add);
		}
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Tools.startActivity(context, HaiModule_MainActivity.class);
			}

		});

	}

}
