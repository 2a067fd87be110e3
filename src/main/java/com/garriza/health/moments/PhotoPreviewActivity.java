/*
 * Full-screen photo pager, opened from the compose grid or for a single image. start packs the
 * list, the start index and a show-top-bar flag into the intent. onCreate reads them before
 * setting the layout because the flag picks the layout, and the exit and delete buttons are wired
 * only for the top-bar layout. Paging keeps position and the one-based indicator in step. Exit, or
 * deleting the last photo, returns the current and possibly shortened list under image_list, the
 * same key MomentsBaseActivity.loadSelectedPhotos reads.
 */
package com.garriza.health.moments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.PhotoPagerAdapter;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.util2.Item;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class PhotoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private List<Item> imageList = new ArrayList();
    private String packageName;
    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    private boolean showTopBar = false;
    private int exitButtonId;
    private int delButtonId;
    private ImageView exitButton;
    private ImageView delButton;
    private int position;
    private TextView indicatorView;

    /**
     * Looks up a view id by resource name in this app's package; packageName must already be set,
     * as initViews does before calling this. getIdentifier returns 0 when no such id exists.
     */
    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", this.packageName);
    }

    /**
     * Wraps one path in a list, storing it in the item's type field rather than content, and opens
     * the preview without the top bar at index 0.
     */
    public static void startSingle(Context context, String imagePath) {
        Item imageItem = new Item();
        imageItem.type = imagePath;
        List<Item> items = new ArrayList();
        items.add(imageItem);
        start(context, false, items, 0);
    }

    /**
     * context must be an Activity, because it is cast for startActivityForResult and the zoom-in
     * transition; a plain Context would throw ClassCastException. The request code is 0x1004.
     */
    public static void start(Context context, boolean showDelButton, List<Item> imageList,
            int position) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("is_show_top_bar", showDelButton);
        intent.putExtra("image_list", (Serializable) imageList);
        intent.putExtra("current_img_position", position);
        ((Activity) context).startActivityForResult(intent, 0x1004);
        ((Activity) context).overridePendingTransition(R.anim.activity_zoom_in, 0);
    }

    @SuppressWarnings("unchecked")
	private void readIntentExtras() {
        this.showTopBar = super.getIntent().getBooleanExtra("is_show_top_bar", false);
        this.position = super.getIntent().getIntExtra("current_img_position", 0);
        this.imageList = (List<Item>) super.getIntent().getSerializableExtra("image_list");
    }

    private void initViews() {
        this.packageName = super.getPackageName();
        this.viewPager = (ViewPager) super.findViewById(R.id.pv_photo_preview);
        this.pagerAdapter = new PhotoPagerAdapter(this, this.imageList);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(this.position);
        this.viewPager.setOnPageChangeListener(this);
        this.indicatorView = (TextView) super.findViewById(R.id.indicator_photo_preview);
        updateIndicator();
        if (this.showTopBar) {
            this.exitButtonId = this.idOf("btn_photo_preview_exit");
            this.delButtonId = this.idOf("btn_photo_preview_del");
            this.exitButton = (ImageView) super.findViewById(this.exitButtonId);
            this.exitButton.setOnClickListener(this);
            this.delButton = (ImageView) super.findViewById(this.delButtonId);
            this.delButton.setOnClickListener(this);
        }
    }

    /**
     * Returns the list under image_list with 0x1004 as the result code rather than RESULT_OK, so
     * the caller has to test for that value.
     */
    private void finishWithResult() {
        Intent result = new Intent(this, MomentsActivity.class);
        result.putExtra("image_list", (Serializable) this.imageList);
        setResult(0x1004, result);
        finish();
    }

    /**
     * The indicator is one-based: position 0 in a list of 3 fills the photo_preview_indicator
     * format with 1 and 3.
     */
    private void updateIndicator() {
        this.indicatorView.setText(getString(R.string.photo_preview_indicator, Integer.valueOf(this.position + 1), Integer.valueOf(this.imageList.size())));
    }

    @Override
    public void onClick(View v) {
        if (v == this.exitButton) {
            finishWithResult();
            return;
        }
        if (v == this.delButton) {
            // Deleting the only photo empties the list and leaves at once, returning an empty list
            // instead of showing an empty pager.
            if (1 == this.imageList.size()) {
                this.imageList.clear();
                finishWithResult();
                return;
            }
            // Removes the photo at the same index from both the list and the adapter pages.
            // position is kept, so the indicator counts against the shorter list: deleting index 1
            // of 3 shows 2 and 2.
            this.imageList.remove(this.position);
            this.viewPager.removeAllViews();
            this.pagerAdapter.removePage(this.position);
            updateIndicator();
            this.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        // readIntentExtras must run before this line, because showTopBar chooses the layout with
        // the delete button.
        setContentView(this.showTopBar ? R.layout.activity_photo_preview_with_del : R.layout.activity_photo_preview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps position current so that a delete removes the photo being shown.
        this.position = position;
        updateIndicator();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PhotoPreviewActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PhotoPreviewActivity");
        MobclickAgent.onResume(this);
    }
}
