/*
 * Lists the device's image albums, taken from ImageFetcher, and hands the picking of single photos
 * to PhotoChooseActivity. Tapping an album passes that album's images and the photo limit to the
 * photo screen. When the photo screen returns with data, this screen forwards that same Intent to
 * its own caller under result code 4099 and closes. The picked photos therefore travel back
 * through both screens unchanged.
 */
package com.garriza.health.moments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.BaseActivity;
import com.garriza.health.R;
import com.garriza.health.adapter.SelectAlbumAdapter;
import com.garriza.health.tool.ImageFetcher;
import com.garriza.healthSDK.tool.PhotoAlbumInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 朋友圈图片选择：相册选择
 * 
 */
public class MomentsAlbumChooseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackBtn;
    private TextView mTitleTextView;
    private ListView mListView;
    private SelectAlbumAdapter mAdapter;
    private List<PhotoAlbumInfo> mDataList;
    private int availableSize;
    private ImageFetcher mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_album_choose);
        mHelper = ImageFetcher.getInstance(getApplicationContext());
        initData();
        initView();
    }

    private void initData() {
        // The adapter is built on this same list, so a row position doubles as an index into it
        // when an album is tapped.
        mDataList = mHelper.getImagesBucketList();
        // Defaults to 9 when the caller sends no limit; this screen never checks it and only
        // passes it on to the photo screen.
        availableSize = getIntent().getIntExtra("can_add_image_size", 9);
    }

    private void initView() {
        // 头部domo
        mBackBtn = (ImageView) this.findViewById(R.id.left_iv);
        mBackBtn.setOnClickListener(this);
        // 头部标题
        mTitleTextView = (TextView) this.findViewById(R.id.title_tv);
        mTitleTextView.setText(R.string.moments_album_title);
        // 相册列表
        mListView = (ListView) this.findViewById(R.id.moments_photo_album);
        mAdapter = new SelectAlbumAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v == mBackBtn) {
            // No Intent is attached here, so the caller receives result 4099 with null data.
            setResult(4099);
            finish();
        }
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Intent intent = new Intent(MomentsAlbumChooseActivity.this, PhotoChooseActivity.class);
            // The cast succeeds at runtime only if the album's image list is itself a Serializable
            // implementation.
            intent.putExtra("image_list", (Serializable) mDataList.get(position).imageList);
            intent.putExtra("can_add_image_size", availableSize);
            // Request code 4098 is the only one that onActivityResult reacts to.
            startActivityForResult(intent, 4098);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4098:
                // PhotoChooseActivity's back button returns 4098 without an Intent, so data is
                // null and this screen stays open for another album to be chosen; only its finish
                // button supplies data.
                if (data != null) {
                    setResult(4099, data);
                    finish();
                }
                break;
        }
    }
}
