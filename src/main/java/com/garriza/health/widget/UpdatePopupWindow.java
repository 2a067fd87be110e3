/*
 * Builds a full-screen popup that lists update notes and exposes an update button and a close icon
 * through getters, so callers attach their own click handling. The constructor inflates the
 * layout, then fills the list from the note text. A forced update hides the close icon. A flag,
 * read and written only by callers, records whether the update was chosen.
 */
package com.garriza.health.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garriza.health.R;

public class UpdatePopupWindow extends PopupWindow {

	/** 包含的View */
	private View mView;
	/** 更新按钮 */
	Button btnUpdate;
	/** 更新图片关闭按钮 */
	ImageView ivUpdateClose;
	/** 列表显示更新内容 */
	ListView gvUpdateContent;
	/** 是否点击升级按钮 */
	private boolean mIsGotoUpdate = false;
	/** 上下文对象 */
	private Activity mContext;
	/** 升级内容 */
	private String mUpdateContent;
	/** ListView更新内容数据 */
	private String[] mListContent;
	private ArrayAdapter<String> mArrayAdapter;
	/** 是否强制升级 */
	private boolean mForceUpdate;

	/**
	 * initView must run before initGrid, because initGrid sets the adapter on the list view that
	 * initView looks up.
	 */
	public UpdatePopupWindow(Activity context, String updateContent, boolean isForceUpdate) {
		super();
		this.mContext = context;
		this.mUpdateContent = updateContent;
		this.mForceUpdate = isForceUpdate;
		initView();
		initGrid();
	}

	// 初始化页面
	private void initView() {
		mView = View.inflate(mContext, R.layout.layout_update_popup, null);
		btnUpdate = (Button) mView.findViewById(R.id.btn_update);
		ivUpdateClose = (ImageView) mView.findViewById(R.id.iv_update_close);
		gvUpdateContent = (ListView) mView.findViewById(R.id.gv_update_content);
		// 设置弹出窗体的宽高
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		setOutsideTouchable(false);

		// 设置弹出窗体的内容
		setContentView(mView);
		// 强制更新
		if(mForceUpdate){
			// In a forced update the close icon is hidden and no background drawable is set.
			ivUpdateClose.setVisibility(View.GONE);
		}else{
			ivUpdateClose.setVisibility(View.VISIBLE);
			setBackgroundDrawable(new BitmapDrawable());
		}
		
	}
	
	// 初始化ListView内容。
	private void initGrid() {
		if(mUpdateContent != null){
			// The regex splits on newlines, so "a\nb" gives two rows, "a" and "b". A null text
			// leaves the list without an adapter.
			mListContent = mUpdateContent.split("\\n");
			mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.popup_update_content_item, mListContent);
			gvUpdateContent.setAdapter(mArrayAdapter);
		}
	}

	public Button getBtnUpdate() {
		return btnUpdate;
	}

	public ImageView getIvUpdateClose() {
		return ivUpdateClose;
	}
	
	public boolean isIsGotoUpdate() {
		return mIsGotoUpdate;
	}

	public void setIsGotoUpdate(boolean mIsGotoUpdate) {
		this.mIsGotoUpdate = mIsGotoUpdate;
	}
    
	

}
