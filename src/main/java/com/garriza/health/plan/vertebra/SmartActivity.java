/*
 * Shows the list of suggested sports items for one plan and opens the chosen item. onCreate reads
 * the plan id and day from the launch intent, builds the list, and requests the suggestions from
 * the plan service with a loading dialog shown; SuggestListCallback receives the reply. A tap on a
 * row either opens a web page or starts the media player, depending on the item's type. Page-level
 * analytics start in onResume and end in onPause.
 */
package com.garriza.health.plan.vertebra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.SuggestAdapter;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.health.plan.mediaplay.MediaplayerMainActivity;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.network.model.GetSuggestArg;
import com.garriza.healthSDK.network.model.GetSuggestListAck.SuggestData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SmartActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private TextView titleView;
	private ImageView leftIcon;
	
	SuggestAdapter adapter;
	private ListView listView;
	List<SuggestData> suggests;
	
	private int currentDay;
	private int schemeId;
	
	/**
	 * Only list positions 0, 1 and 2 send an analytics event, each a different one; a tap on any
	 * later row sends nothing.
	 */
	private void trackClick(int type)
	{
		if(type == 0)
		{
			MobclickAgent.onEvent(this, "click_172");
		}else if(1 == type)
		{
			MobclickAgent.onEvent(this, "click_173");
		}else if(2 == type){
			MobclickAgent.onEvent(this, "click_174");
		}
	}
	
	/**
	 * The extra keys here must match the ones readExtras reads back.
	 */
	public static void start(Context context, int schemeId, int currentDay)
	{
		Intent intent = new Intent(context, SmartActivity.class);
		intent.putExtra("extra_scheme_id", schemeId);
		intent.putExtra("extra_current_day", currentDay);
		context.startActivity(intent);
	}
	
	/**
	 * Either value falls back to 1 when the launching intent did not set it.
	 */
	private void readExtras()
	{
		Intent intent = getIntent();
		schemeId = intent.getIntExtra("extra_scheme_id", 1);
		currentDay = intent.getIntExtra("extra_current_day", 1);
	}
	
	private void initViews()
	{
		listView = (ListView)findViewById(R.id.smart_listView);
		titleView = (TextView)findViewById(R.id.title_tv);
		leftIcon = (ImageView)findViewById(R.id.left_iv);
		titleView.setText(R.string.smart_title);
		leftIcon.setOnClickListener(this);
		// The cast requires the list's parent to be a LinearLayout, or it throws
		// ClassCastException; the list then fills the width and takes only the height its rows
		// need.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		listView.setLayoutParams(params);
		adapter = new SuggestAdapter(this);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(this);
	}
	
	private void loadSuggests()
	{
		// The dialog is shown before the request goes out, and the request is handed this activity
		// through SuggestListCallback.
		showLoading("");
		GetSuggestArg arg = new GetSuggestArg();
		arg.setSchemeId(schemeId);
		BaseApp.getInstance();
		BaseApp.getService().getPlanApi().request(arg, new SuggestListCallback(this));
	}
	
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.left_iv:
			MobclickAgent.onEvent(this, "click_171");
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_smart_mainlist);
		
		readExtras();
		initViews();
		loadSuggests();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// Taps that come too quickly after the last one are dropped before anything is logged or
		// opened.
		if(StringUtils.isFastClick())
		{
			return;
		}
		trackClick(position);
		
		// The row is read from suggests by the clicked position, so suggests must hold the same
		// rows in the same order as the adapter.
		int type = suggests.get(position).getType();
		int sportId = suggests.get(position).getSportId();
		
		// 类型2以网页打开，其余交给播放器
		if(2 == type)
		{
			// For sportId 5 the address becomes the base URL plus
			// "/CloudHealth/web/sports.html?sportId=5&type=2&title=jinnangmiaoji"; type is always
			// 2 in this branch.
			String url = AppConfig.getBaseUrl()+"/CloudHealth/web/sports.html?sportId="
					+ sportId + "&type=" + type + "&title=" + "jinnangmiaoji";
			
			VideoBrowserActivity.start(this, url, schemeId, currentDay, type, sportId , R.string.smart_title ,false);
		}else{
			MediaplayerMainActivity.start(this, type, sportId);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("SmartActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("SmartActivity");
		MobclickAgent.onResume(this);
	}
}
