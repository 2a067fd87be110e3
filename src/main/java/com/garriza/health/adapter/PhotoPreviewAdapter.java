/*
 * Pages through a list of photos in a `ViewPager`, with one zoomable page per `PhotoInfo`. The
 * constructor builds every page up front. Each page gets a `PhotoViewAttacher` that finishes the
 * activity on tap and offers a save menu on long-press. A local path is loaded directly; otherwise
 * a small remote version is loaded first and then the original. All loads share one progress
 * dialog. `instantiateItem` only attaches these prebuilt views, so the page list must exist before
 * the pager asks for any position.
 */
package com.garriza.health.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garriza.health.AppContext;
import com.garriza.health.R;
import com.garriza.health.moments.PhotoPreviewPopupWindow;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.common.Tools;
import com.garriza.healthSDK.common.lib.dialog.ProcessDialog;
import com.garriza.healthSDK.photoview.PhotoViewAttacher;
import com.garriza.healthSDK.tool.ImageUtils;
import com.garriza.healthSDK.tool.PhotoInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PhotoPreviewAdapter extends PagerAdapter {

	/**
	 * The application context is kept for inflation and strings. `mActivity` is still needed to
	 * build the dialog and popup and to finish the screen.
	 */
	private Context mContext;
	private Activity mActivity;
	private LayoutInflater mInflater;

    private List<PhotoInfo> mDataList = new ArrayList<PhotoInfo>();
	private List<View> mViews = new ArrayList<View>();
    private ProcessDialog process;
    /**
     * A null `dataList` leaves the empty default list. Otherwise `mDataList` is the caller's own
     * list object, so `getCount` follows later changes the caller makes to it.
     */
    public PhotoPreviewAdapter(Activity activity, List<PhotoInfo> dataList) {
        mActivity = activity;
		mContext = mActivity.getApplicationContext();
		mInflater = LayoutInflater.from(mContext);
		if(dataList != null){
			mDataList = dataList;
		}
        process = new ProcessDialog(mActivity,
                mContext.getString(R.string.on_loading_text));
		setupImageViews();
	}

    /**
     * Showing a dialog on a finishing activity is skipped. The `isShowing` check keeps overlapping
     * loads from showing it twice.
     */
    private void showProcess() {
        if (mActivity.isFinishing()) {
            return;
        }
        if (!process.isShowing() && !mActivity.isFinishing()) {
            process.show();
        }
    }

    /**
     * One dialog serves every page, so whichever load ends first dismisses it, even if other pages
     * are still loading.
     */
    private void dismissProcess() {
        process.dismiss();
    }

	private void setupImageViews() {

        // Pages are created in list order, so `mViews` and `mDataList` share indices until
        // `removeItem` is called.
        for (final PhotoInfo image : mDataList) {
			View view = mInflater.inflate(R.layout.item_preview_image, null);
            final ImageView iv = (ImageView) view.findViewById(R.id.img_preview);
            final PhotoViewAttacher mAttacher = new PhotoViewAttacher(iv);
            mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0,
                            R.anim.activity_zoom_out);
                }
            });
            mAttacher.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(final View v) {
                    PhotoPreviewPopupWindow popupWindow = new PhotoPreviewPopupWindow(mActivity, iv, 0);
                    popupWindow.setPopupMenuListener(new PhotoPreviewPopupWindow.PopupMenuListenerAdapter() {
                        @Override
                        public void onSaveClick() {
                            // `v` is the long-pressed image view. Its current drawable, which may
                            // still be the small preview, is what gets saved. A toast reports the
                            // returned path only when saving produced one.
                            BitmapDrawable mBitmapDrawable = (BitmapDrawable) ((ImageView) v).getDrawable();
                            Bitmap bitmap = mBitmapDrawable.getBitmap();
                            if (bitmap != null) {
                                String path = ImageUtils.saveBmp(mContext, bitmap);
                                if (path != null) {
                                    BaseApp.getApp().showtoast("图片已保存至:"+path);
                                }
                            }
                        }
                    });
                    return true;
                }

            });

            // A non-empty local source path takes priority over the remote URL.
            if (!Tools.isStrEmpty(image.sourcePath)) {
                handleLocalImage(iv, mAttacher, image.sourcePath);
            } else {
               handleRemoteImage(iv, mAttacher, image.imageUrl);
            }

			mViews.add(view);
		}
	}

    private void handleLocalImage(final ImageView iv, final PhotoViewAttacher attacher, String imageUrl) {
        ImageLoader.getInstance().displayImage("file://" + imageUrl, iv, AppContext.options_default, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                showProcess();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                dismissProcess();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                dismissProcess();
                // The attacher must recompute its zoom bounds once a new drawable is in place.
                // Without this, scaling would use the previous image's size.
                attacher.update();
            }
        });

    }

    private void handleRemoteImage(final ImageView iv, final PhotoViewAttacher attacher, final String imageUrl) {
        // This is a two-stage load. The small image arrives first without dismissing the dialog.
        // Its completion then starts the original into the same view, and only that second stage
        // dismisses the dialog.
        ImageLoader.getInstance().displayImage(Tools.getSmallImageUrl(imageUrl), iv, AppContext.options_img_default, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                showProcess();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                dismissProcess();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                attacher.update();
                ImageLoader.getInstance().displayImage(Tools.getOriginalImageUrl(imageUrl), iv,
                        AppContext.options_default,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                showProcess();
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                                        FailReason failReason) {
                                dismissProcess();
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap original) {
                                dismissProcess();
                                attacher.update();
                            }
                        });
            }
        });
    }

	@Override
	public int getCount() {
		return mDataList.size();
	}

    @Override
    public int getItemPosition(Object object) {
        // Returning `POSITION_NONE` makes the pager treat every page as changed on
        // `notifyDataSetChanged`, so pages are re-instantiated from the current lists.
        return POSITION_NONE;
    }

	@Override
	public Object instantiateItem(View container, int position) {
        // The view is returned as the page key, which `isViewFromObject` compares by identity.
        View view = mViews.get(position);
		((ViewPager) container).addView(view);
        return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Removes only the prebuilt page view. `getCount` still reads `mDataList`, so the caller's
     * list must shrink at the same index before the pager is notified.
     */
    public void removeItem(int position){
		mViews.remove(position);
    }
}
