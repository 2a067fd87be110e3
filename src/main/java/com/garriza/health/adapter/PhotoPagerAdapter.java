/*
 * Pager adapter for a full-screen photo preview. The constructor builds one page per photo up
 * front, each an ImageView with a PhotoViewAttacher that closes the activity on a tap and offers
 * saving on a long press. Local photos load in one step, and remote ones load a thumbnail and then
 * the original. All pages share one loading dialog that the load listeners show and hide.
 * instantiateItem and destroyItem only add and remove the prebuilt views, so pages are never
 * inflated again.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.healthSDK.photoview.PhotoViewAttacher;
import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.widget.dialog.ProgressDialog2;
import com.garriza.healthSDK.util2.Item;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Prebuilt page views, in the same order as photos.
     */
    private List<View> pageViews = new ArrayList<View>();
    private List<Item> photos = new ArrayList<Item>();
    private LayoutInflater inflater;
    Context context;
    Activity activity;
    private ProgressDialog2 loadingDialog;

    public PhotoPagerAdapter(Activity activity,
                             List<Item> photos) {
        this.activity = activity;
        // The inflater uses the application context, while the activity itself is kept for the
        // dialog, the long-press popup and finishing.
        this.context = activity.getApplicationContext();
        this.inflater = LayoutInflater.from(context);
        // A null list keeps the empty list, which gives zero pages.
        if (photos != null) {
            this.photos = photos;
        }
        this.loadingDialog = new ProgressDialog2(this.activity, context.getString(R.string.on_loading_text));
        initViews();
    }

    /**
     * Skips showing when the activity is finishing or the dialog is already up, so several pages
     * loading at once share one dialog instead of stacking them.
     */
    final void showLoading() {
        if (!activity.isFinishing()
                && !loadingDialog.isShowing()
                && !activity.isFinishing()) {
            loadingDialog.show();
        }
    }

    final void hideLoading() {
        loadingDialog.dismiss();
    }

    private void loadLocalImage(final ImageView image,
                                final PhotoViewAttacher photoView, String img) {
        ImageLoader.getInstance().displayImage("file://" + img, image, AppContext.previewImageOptions,
                new PhotoLoadListener(this, photoView));
    }

    // Loads the thumbnail first; the listener then loads the original image
    private void loadRemoteImage(final ImageView image,
                                 final PhotoViewAttacher photoView, final String img) {
        ImageLoader.getInstance().displayImage(StringUtils.getThumbnailUrl(img), image, AppContext.thumbnailImageOptions,
                new PhotoFallbackLoadListener(this, photoView, img, image));
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        for (Item photo : photos) {
            View v = inflater.inflate(R.layout.item_preview_image, null);
            ImageView image = (ImageView) v.findViewById(R.id.img_preview);
            PhotoViewAttacher photoView = new PhotoViewAttacher(image);
            photoView.setOnViewTapListener(new PhotoViewTapListener(this));

            photoView.setOnLongClickListener(new PhotoLongClickListener(this, image));

            // A non-empty content field marks a local file path; otherwise type holds the remote
            // address.
            if (!StringUtils.isEmpty(photo.content)) {
                loadLocalImage(image, photoView, photo.content);
            } else {
                loadRemoteImage(image, photoView, photo.type);
            }
            pageViews.add(v);
        }
    }

    public void removePage(int position) {
        pageViews.remove(position);
    }

    /**
     * Removing only detaches the view from the pager; it stays in pageViews so instantiateItem can
     * add it back later.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v = pageViews.get(position);
        ((ViewPager) container).addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }}
