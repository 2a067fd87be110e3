/*
 * Hosts the edit screen for the user's models: a list whose header holds the draggable grid of
 * chosen models, followed by the catalogue. onCreate shows a guide on the first visit, then builds
 * HaiModule_DataLogic and starts loading with getListUserModel. The edit button toggles isEdit
 * between a normal state and an edit state. The edit state turns on the grid's change mode and
 * covers the list below with a shadow view that swallows touches. The back image and the back key
 * first leave the edit state. In the normal state they save the order through doSubscriptionModel
 * if anything changed, then close the screen.
 */
package com.garriza.health.ui.haimodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriza.health.BaseActivity;
import com.garriza.health.R;
import com.garriza.health.widget.DragGridView;
import com.garriza.health.widget.MyListView;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 嗨盒 activity
 * 
 */
public class HaiModule_MainActivity extends BaseActivity implements
		OnClickListener {
	public static HaiModule_MainActivity haimodule;
	private ImageView left;
	private TextView title;
	private MyListView public_listview;
	public DragGridView add_module_gridview;
	private TextView edit;
	private HaiModule_DataLogic logic;
	/**
	 * True while not in the edit state, when the button offers to edit.
	 */
	private boolean isEdit = true;
	private LinearLayout hai_default_add_linear;
	private View shadow;
	private ImageView pickup_img;
	private LinearLayout haimodule_guide_linear;
	/**
	 * Set false the first time the edit state is entered and never set back, so every exit after
	 * that saves.
	 */
	private boolean isgo = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_haimodule_main);
		isFirstLogin();
		initView();
	}

	private void isFirstLogin() {
		haimodule_guide_linear = (LinearLayout) findViewById(R.id.haimodule_guide_linear);
		// The flag is stored as true right after the guide is shown, so the guide appears only on
		// the first visit.
		boolean isfirst = SharedPreferencesUtils.getHaiModuleIsFirst(this);
		if(isfirst){
			haimodule_guide_linear.setVisibility(View.GONE);
		}else{
			haimodule_guide_linear.setVisibility(View.VISIBLE);
			haimodule_guide_linear.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);
				}
			});
			SharedPreferencesUtils.setHaiModuleIsFirst(this, true);
		}
	}

	private void initView() {
		// The header is inflated without a parent because the list adopts it as a header view.
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_haimodule_headview, null);
		add_module_gridview = (DragGridView) headerView
				.findViewById(R.id.add_module_gridview);
		public_listview = (MyListView) findViewById(R.id.public_listView);
		shadow = findViewById(R.id.shadow);
		hai_default_add_linear = (LinearLayout) headerView
				.findViewById(R.id.hai_default_add_linear);
		pickup_img = (ImageView) findViewById(R.id.pickup_img);
		pickup_img.setOnClickListener(this);
		edit = (TextView) findViewById(R.id.HaiModule_MainActivity_edit);
		edit.setOnClickListener(this);
		logic = new HaiModule_DataLogic(this, public_listview, add_module_gridview,
				hai_default_add_linear, headerView);
		left = (ImageView) findViewById(R.id.left_iv);
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("嗨盒");
		left.setOnClickListener(this);
		// Only the user's models are requested here; the catalogue request follows from that
		// request's callback.
		logic.getListUserModel();
		public_listview.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The edit button shows only when the list is at its top and the user has at least
				// one model; otherwise the scroll-to-top image replaces it.
				if(firstVisibleItem ==0 && logic.isNoicons_isedit()){
					pickup_img.setVisibility(View.GONE);
					edit.setVisibility(View.VISIBLE);
				}else{
					pickup_img.setVisibility(View.VISIBLE);
					edit.setVisibility(View.GONE);
				}
			}
		});
		shadow.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Returning true consumes every touch on the shadow, so the catalogue under it
				// cannot be tapped while editing.
				return true;
			}
		});
	}

	private void saveToServer() {
		logic.doSubscriptionModel();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			MobclickAgent.onEvent(this, "click_92");
			if (!isEdit) {
				// Leaving the edit state turns change mode off and sets the adapter again so the
				// grid redraws with the new shake setting; the same steps appear in the edit
				// toggle and in onBackPressed.
				logic.getmDragAdapter().setShake(true);
				add_module_gridview.setIschange(false);
				add_module_gridview.setAdapter(logic.getmDragAdapter());
				isEdit = true;
				edit.setText(R.string.edit_module);
				logic.getmDragAdapter().setFlag(false);
				shadow.setVisibility(View.GONE);
			} else {
				// A save happens if a catalogue item was added or removed, or if the edit state
				// was ever entered.
				if(!logic.isIspress() || !isgo){
					saveToServer();
				}
				finish();
			}
			break;
		case R.id.HaiModule_MainActivity_edit:
			MobclickAgent.onEvent(this, "click_93");
			if (isEdit) {
				isgo = false;
				logic.getmDragAdapter().setShake(false);
				add_module_gridview.setIschange(true);
				add_module_gridview.setAdapter(logic.getmDragAdapter());
				isEdit = false;
				edit.setText(R.string.finished);
				ViewGroup.LayoutParams params = shadow.getLayoutParams();
				int oldHight = public_listview.getHeight();
				int gridHight = add_module_gridview.getHeight();
				// The list is scrolled to the top so the header grid is on screen above the
				// shadow.
				public_listview.smoothScrollToPosition(0);
				public_listview.setGride(add_module_gridview);
				// The shadow covers the list below the grid, plus one common_16 margin: with a
				// 1200 px list, a 400 px grid and a 32 px margin, it is 832 px tall.
				params.height = (oldHight - gridHight)+(int)getResources().getDimension(R.dimen.common_16);
				shadow.setLayoutParams(params);
				shadow.setVisibility(View.VISIBLE);
			} else {
				logic.getmDragAdapter().setShake(true);
				add_module_gridview.setIschange(false);
				add_module_gridview.setAdapter(logic.getmDragAdapter());
				isEdit = true;
				edit.setText(R.string.edit_module);
				logic.getmDragAdapter().setFlag(false);
				shadow.setVisibility(View.GONE);
			}
			break;
		case R.id.pickup_img:
			public_listview.smoothScrollToPosition(0);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any drag left running when the screen was paused is stopped on return.
		add_module_gridview.onStopDrag();
	}

	@Override
	public void onBackPressed() {
		// The back key follows the same two steps as the back image: first leave the edit state,
		// then save if needed and close.
		if (!isEdit) {
			logic.getmDragAdapter().setShake(true);
			add_module_gridview.setIschange(false);
			add_module_gridview.setAdapter(logic.getmDragAdapter());
			isEdit = true;
			edit.setText(R.string.edit_module);
			logic.getmDragAdapter().setFlag(false);
			shadow.setVisibility(View.GONE);
		} else {
			if(!logic.isIspress() || !isgo){
				saveToServer();
			}
			super.onBackPressed();
		}
	}
}
