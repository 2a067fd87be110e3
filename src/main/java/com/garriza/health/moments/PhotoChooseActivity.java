/*
 * Shows one album's photos in a grid and lets the user toggle photos up to a limit, keeping the
 * chosen ones in a map keyed by image id. The album list and the limit arrive as Intent extras.
 * Each tap flips the photo's isSelected flag and its map entry together, then refreshes the title
 * count and the grid. The finish button returns the selected photos under result code 4098, while
 * the back button returns the same code with no data.
 */
package com.garriza.health.moments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garriza.health.BaseActivity;
import com.garriza.health.R;
import com.garriza.health.adapter.PhotoGridAdapter;
import com.garriza.healthSDK.tool.PhotoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相册选择：朋友圈图片选择
 * 
 */
public class PhotoChooseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView mBackBtn;
    private TextView mTitleTextView;
    private TextView mFinishBtn;
    private GridView mGridView;
    private List<PhotoInfo> mDataList = new ArrayList<PhotoInfo>();
    private PhotoGridAdapter mAdapter;
    /**
     * Keyed by imageId, so a photo is held at most once; the returned list follows the map's
     * order, not the order the photos were tapped.
     */
    private HashMap<String, PhotoInfo> selectedImgs = new HashMap<String, PhotoInfo>();
    private int availableSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        initData();
        initView();
        addListener();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // A missing extra becomes an empty list, so the adapter and position lookups never see
        // null.
        mDataList = (List<PhotoInfo>) getIntent().getSerializableExtra("image_list");
        if (mDataList == null) {
            mDataList = new ArrayList<PhotoInfo>();
        }
        // Defaults to 9 when the caller sends no limit.
        availableSize = getIntent().getIntExtra("can_add_image_size", 9);
    }

    private void initView() {
        mGridView = (GridView) this.findViewById(R.id.photo_choose_gridview);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new PhotoGridAdapter(this, mDataList);
        mGridView.setAdapter(mAdapter);
       
        mBackBtn = (ImageView) this.findViewById(R.id.left_iv);
        mFinishBtn = (TextView) this.findViewById(R.id.right_tv);
        mFinishBtn.setText(R.string.photo_choose_finish);
        mFinishBtn.setVisibility(View.VISIBLE);
        mTitleTextView = (TextView) this.findViewById(R.id.title_tv);
        // The title is formatted with the selection count and the limit, so it starts at zero
        // selected.
        mTitleTextView.setText(getResources().getString(R.string.photo_choose_title,
                selectedImgs.size(), availableSize));
        mAdapter.notifyDataSetChanged();
    }

    private void addListener() {
        mGridView.setOnItemClickListener(this);
        mFinishBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mFinishBtn) {
            backToMoments();
        } else if (v == mBackBtn) {
            // No Intent is attached, so the album screen receives null data and stays open.
            setResult(4098);
            finish();
        }
    }

    private void backToMoments() {
        // The Intent only travels back as result data; its "image_list" extra is a new ArrayList
        // built from the map's values, holding the chosen PhotoInfo objects.
        Intent intent = new Intent(PhotoChooseActivity.this,
                MomentsActivity.class);
        intent.putExtra("image_list",
                new ArrayList<PhotoInfo>(selectedImgs.values()));
        setResult(4098, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        PhotoInfo currentPhotoInfo = mDataList.get(position);
        if (currentPhotoInfo.isSelected) {
            currentPhotoInfo.isSelected = false;
            selectedImgs.remove(currentPhotoInfo.imageId);
        } else {
            // Deselecting is never limited; selecting is refused once the map already holds
            // availableSize entries. For example, with a limit of 9 and 9 chosen, the tenth tap
            // shows the toast and returns before the title or the grid change.
            if (selectedImgs.size() >= availableSize) {
                Toast.makeText(this,
                        getResources().getString(R.string.photo_choose_max, availableSize),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            currentPhotoInfo.isSelected = true;
            selectedImgs.put(currentPhotoInfo.imageId, currentPhotoInfo);
        }
        // Runs after both adding and removing, so the shown count always equals the map size.
        mTitleTextView.setText(getResources().getString(R.string.photo_choose_title,
                selectedImgs.size(), availableSize));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
