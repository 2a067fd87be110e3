/*
 * Feeds a photo-picker grid. It shows the chosen photos as square cells and, while fewer than
 * maxSize are chosen, one trailing add-button cell. The cell size is computed once in the
 * constructor from the screen width. update swaps in a new list and refreshes. getView builds
 * every cell fresh and uses isShowAddItem to decide whether it shows a photo or the add button.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garriza.health.R;
import com.garriza.health.util.ImageDisplayer;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.tool.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class MomentsPhotoAdapter extends BaseAdapter{

	private List<PhotoInfo> mImageList = new ArrayList<PhotoInfo>();

	private Context mContext;
	private int photoSize = 0;//图片尺寸大小
	private int maxSize = 0;//图片最大数量

	public MomentsPhotoAdapter(Context context,int _maxSize,List<PhotoInfo> imageList){
		this.mContext = context;
		this.mImageList = imageList;
		this.maxSize = _maxSize;
		// The width is computed once here, so a later change in screen width does not resize the
		// cells.
		this.photoSize = getColumnWidth();
	}

	//计算gridview子项的宽度，每行四列
	private int getColumnWidth(){
		Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;
		// On a 1080 px screen at density 3, 32 dp is 96 px and 3 dp is 9 px, so (1080 - 96) / 4 -
		// 9 = 246 - 9 = 237 px, using integer division.
		int columnWidth = (screenWidth - Tools.dip2px(mContext, 32))/4 - Tools.dip2px(mContext, 3);
		return columnWidth;
	}

	public void update(List<PhotoInfo> dataList){
		this.mImageList = dataList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With maxSize 9, three photos give 4 cells (the photos plus the add cell), nine photos
		// give 9 cells, and a null list gives 1 cell, the add cell alone.
		return mImageList == null ? 1 : (mImageList.size() == maxSize ? maxSize : mImageList.size() + 1);
	}

	@Override
	public Object getItem(int position) {
		// When the list is full, position maps directly. Otherwise this returns item position,
		// and null for the add cell or past the end.
		return (mImageList != null && (mImageList.size() == maxSize )) ? mImageList.get(position)
				: ((mImageList != null && position >= 0 && position < mImageList.size())
				? mImageList.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is ignored, so nothing from an
		// earlier position has to be reset.
		convertView = View.inflate(mContext, R.layout.item_moments_photo, null);
		ImageView imageIv = (ImageView) convertView.findViewById(R.id.item_moments_img);
        ViewGroup.LayoutParams layoutParams = imageIv.getLayoutParams();
        layoutParams.width = photoSize;
        layoutParams.height = photoSize;
        imageIv.setLayoutParams(layoutParams);
		//whether the item of gridview is image or addBtn
		if(isShowAddItem(position)){
			imageIv.setImageResource(R.drawable.moments_btn_add_pic);
		}else{
			PhotoInfo photoInfo = mImageList.get(position);
			ImageDisplayer.getInstance().displayImage(imageIv, photoInfo.thumbnailPath, photoInfo.sourcePath);
		}
		return convertView;
	}

	 //if the item is last item and image list is not full,the item is addBtn,otherwise is image
    private boolean isShowAddItem(int position){
        // When the list is full, getCount returns exactly size positions, so position never equals
        // size and no add cell is shown.
        int size = mImageList == null ? 0 : mImageList.size();
        if(position == size){
            return true;
        }else{
            return false;
        }
    }
	
}
