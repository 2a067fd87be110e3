/*
 * Lets the user pick photos from the images MediaStore lists on external storage, grouped into
 * albums by parent directory, with an "all" album at the front. On create it scans MediaStore
 * once, filling mDirPaths and the all-album. The grid, through PictureAdapter, shows the current
 * album's images, and the album list, through AlbumAdapter, switches albums. Selection state lives
 * only in the activity's selectedImgs list. The grid asks isSelectedPhoto for each cell and
 * reports ticks back through updateView, which also refreshes the title count. Finish returns the
 * list under result code 4101, the same code start() uses as its request code.
 */
package com.garriza.health.moments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garriza.health.AppContext;
import com.garriza.health.BaseActivity;
import com.garriza.health.R;
import com.garriza.health.util.ImageDisplayer;
import com.garriza.healthSDK.tool.PhotoAlbumInfo;
import com.garriza.healthSDK.tool.PhotoInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相册选择：朋友圈图片选择
 * 
 */
public class SelectPictureActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackBtn;
    private TextView mTitleText;
    private Button mSelectAlbumBtn;
    private TextView mFinishBtn;
    private ListView mAlbumListView;
    private AlbumAdapter mAlbumAdapter;
    private PictureAdapter mPictureAdapter;
    private GridView mGridView;
    /**
     * Album that receives every scanned image; it sits at index 0 of mDirPaths, and its dir is "/"
     * plus the localized name rather than a real directory.
     */
    private PhotoAlbumInfo imageAll;
    /**
     * Maximum number of selected photos; it is read with a default of 0, so a launch without the
     * extra allows no selection at all.
     */
    private int availableSize;
    /**
     * The album whose images the grid shows and which the album list marks as chosen; it starts as
     * imageAll.
     */
    private PhotoAlbumInfo currentImageAlbum;

    /** 临时的辅助类，用于防止同一个文件夹的多次扫描 */
    private HashMap<String, Integer> tmpDir = new HashMap<String, Integer>();
    /** 图片信息存储列表 */
    private ArrayList<PhotoAlbumInfo> mDirPaths = new ArrayList<PhotoAlbumInfo>();
    /** 选中图片列表 */
    public ArrayList<PhotoInfo> selectedImgs = new ArrayList<PhotoInfo>();
    /** 拍照获取的照片路径 */
    private String cameraPath = null;

    /**
     * Launches the picker for a result with request code 4101, passing how many photos may still
     * be added.
     */
    public static void start(Activity context, int availableSize) {
        Intent intent = new Intent(context, SelectPictureActivity.class);
        intent.putExtra("can_add_image_size", availableSize);
        context.startActivityForResult(intent, 4101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        initData();
        initView();
    }

    private void initData() {
        availableSize = getIntent().getIntExtra("can_add_image_size", 0);
        imageAll = new PhotoAlbumInfo();
        imageAll.albumName = getString(R.string.album_name_all);
        imageAll.dir = "/" + imageAll.albumName;

        currentImageAlbum = imageAll;
        // imageAll is added before the scan so that directory albums start at index 1 and tmpDir's
        // stored indices match mDirPaths.
        mDirPaths.add(imageAll);
        // The scan must finish before initView runs, because initView hands imageAll's list and
        // mDirPaths to the adapters.
        getThumbnail(getContentResolver());
    }

    private void initView() {
        // 头部domo
        mBackBtn = (ImageView) this.findViewById(R.id.left_iv);
        mBackBtn.setOnClickListener(this);
        // 头部标题
        mTitleText = (TextView) this.findViewById(R.id.title_tv);
        mTitleText.setText(getResources().getString(R.string.photo_choose_title,
                selectedImgs.size(), availableSize));
        // 头部完成按钮
        mFinishBtn = (TextView) this.findViewById(R.id.right_tv);
        mFinishBtn.setVisibility(View.VISIBLE);
        mFinishBtn.setText(R.string.photo_choose_finish);
        mFinishBtn.setOnClickListener(this);
        // 图片列表
        mGridView = (GridView) this.findViewById(R.id.picture_select_gridview);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter keeps a reference to the album's own list, not a copy; switching albums
        // swaps it through update.
        mPictureAdapter = new PictureAdapter(this, currentImageAlbum.imageList, availableSize);
        mGridView.setAdapter(mPictureAdapter);
        // 文件夹选择
        mAlbumListView = (ListView) this.findViewById(R.id.picture_select_listview);
        // The adapter shares mDirPaths itself, so the albums built during the scan are exactly the
        // rows shown.
        mAlbumAdapter = new AlbumAdapter(this, mDirPaths);
        mAlbumListView.setAdapter(mAlbumAdapter);
        mAlbumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleListItemClick(position);
            }
        });
        mSelectAlbumBtn = (Button) this.findViewById(R.id.btn_select);
        mSelectAlbumBtn.setOnClickListener(this);
    }

    /**
     * isSelected is the state before the tap: true removes the photo and false adds it. Removal
     * goes through List.remove and so depends on PhotoInfo's equals. The limit is checked by the
     * adapter before this is called.
     */
    public void updateView(boolean isSelected, PhotoInfo selectedPhoto) {
        if (isSelected) { // 已选择，取消选择
            selectedImgs.remove(selectedPhoto);
        } else {
            selectedImgs.add(selectedPhoto);
        }
        mTitleText.setText(getResources().getString(R.string.photo_choose_title,
                selectedImgs.size(), availableSize));
    }
    
    /**
     * A linear scan comparing sourcePath strings, so two PhotoInfo objects for the same file, such
     * as the one in imageAll and the one in its directory album, count as the same photo in every
     * album.
     */
    public boolean isSelectedPhoto(PhotoInfo selectedPhoto) {
        for(PhotoInfo info : selectedImgs) {
            if (info.sourcePath.equals(selectedPhoto.sourcePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 相册列表选择
     */
    private void handleListItemClick(int position) {
        // position indexes mDirPaths directly because the list adapter shows that same list;
        // position 0 is the all-album.
        currentImageAlbum = mDirPaths.get(position);
        hideListAnimation();
        mPictureAdapter.update(currentImageAlbum.imageList);
        mSelectAlbumBtn.setText(currentImageAlbum.albumName);
    }


    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        if ( v == mBackBtn) {
            // Finishes without setting a result, so the caller receives RESULT_CANCELED and no
            // photos.
            finish();
        } else if ( v == mFinishBtn) {
            backToHomePage();
        } else if ( v == mSelectAlbumBtn) {
            // The select button toggles the album list; when the list opens, the adapter is told
            // the current album so that only that row shows the check mark.
            if (mAlbumListView.getVisibility() == View.VISIBLE) {
                hideListAnimation();
            } else {
                mAlbumListView.setVisibility(View.VISIBLE);
                showListAnimation();
                mAlbumAdapter.update(currentImageAlbum);
            }
        }
    }

    /**
     * 从拍照返回时，回到发帖页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Only RESULT_OK with a recorded cameraPath adds that photo and returns at once with the
        // whole selection; any other result leaves the screen as it is.
        if (RESULT_OK == resultCode) {
            if (cameraPath != null) {
                selectedImgs.add(new PhotoInfo(cameraPath));
                backToHomePage();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (mAlbumListView.getVisibility() == View.VISIBLE) {
                hideListAnimation();
            } else {
                finish();
            }
            return true;
        }

        // Only back is consumed here; other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void backToHomePage() {
        Intent data = new Intent();
        // The ArrayList of PhotoInfo goes out as a Serializable extra under "image_list", the same
        // key the other picker screens use.
        data.putExtra("image_list", selectedImgs);
        setResult(4101, data);
        this.finish();
    }

    /**
     * 显示列表动画效果
     */
    public void showListAnimation() {
        // The translation runs from zero offset to zero offset on both axes, so the list stays in
        // place for the 200 ms duration.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(200);
        mAlbumListView.startAnimation(ta);
    }

    /**
     * 隐藏列表动画效果
     */
    public void hideListAnimation() {
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(200);
        mAlbumListView.startAnimation(ta);
        // The list becomes GONE only when the 200 ms animation ends, so onClick and onKeyDown
        // still see it as VISIBLE until then.
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAlbumListView.setVisibility(View.GONE);
            }
        });
    }

    private void getThumbnail(ContentResolver contentResolver) {
        // Only the file path column is queried, newest first by DATE_ADDED, so every album lists
        // its images newest first and each directory album's cover is its newest image.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = contentResolver.query(uri,
                new String[] { MediaStore.Images.Media.DATA }, "", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // An empty result closes the cursor and returns, leaving only the empty all-album.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        // 获取图片路径的数据列索引
        int pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // 把指针移动到下一位，继续读取下一条数据
        do {
            // A do-while is used because moveToFirst has already placed the cursor on the first
            // row.
            buildPhotoAlbum(cursor, pathColumnIndex);
        } while (cursor.moveToNext());

        // 释放
        cursor.close();
        // 清空相关信息
        tmpDir.clear();
    }

    /**
     * Adds the image at the cursor to imageAll, then to the album for its parent directory,
     * creating that album the first time the directory is seen. For example,
     * "/sdcard/DCIM/Camera/a.jpg" gives dir "/sdcard/DCIM/Camera" and album name "Camera"; a later
     * "/sdcard/DCIM/Camera/b.jpg" finds that directory in tmpDir and joins the same album.
     */
    private void buildPhotoAlbum(Cursor cursor, int pathColumnIndex) {
        // 获取图片路径
        String path = cursor.getString(pathColumnIndex);
        // This happens before the parent check, so an image with no parent directory still appears
        // in the all-album but in no directory album.
        imageAll.imageList.add(new PhotoInfo(path));

        File parentFile = new File(path).getParentFile();
        if (parentFile == null) {
            return;
        }

        // 获取图片文件的父目录
        String dirPath = parentFile.getAbsolutePath();
        PhotoAlbumInfo photoAlbum = null;

        // 通过这个辅助类，防止分描重复扫
        if (tmpDir.containsKey(dirPath)) {
            // tmpDir maps a directory path to that album's index in mDirPaths, so a repeat
            // directory needs no search through the album list.
            int dirIndex = tmpDir.get(dirPath);
            photoAlbum = mDirPaths.get(dirIndex);
        } else {
            photoAlbum = new PhotoAlbumInfo();
            photoAlbum.dir = dirPath;
            photoAlbum.firstImagePath = path;
            // The first directory album to be created also sets the all-album's cover; with
            // newest-first order, that is the newest image that has a parent directory.
            if (imageAll.firstImagePath == null) {
                imageAll.firstImagePath = path;
            }
            // 获得文件夹的名称
            int lastIndexOf = dirPath.lastIndexOf("/");
            photoAlbum.albumName = dirPath.substring(lastIndexOf + 1);
            mDirPaths.add(photoAlbum);
            // Records the album's position in mDirPaths, found with indexOf right after the album
            // is added.
            tmpDir.put(dirPath, mDirPaths.indexOf(photoAlbum));
        }
        // This is a separate PhotoInfo from the one in imageAll; isSelectedPhoto treats the two as
        // one by comparing sourcePath.
        photoAlbum.imageList.add(new PhotoInfo(path));
    }

    /**
     * Holds the child views of one grid cell; it is stored as the cell's tag so a recycled cell
     * skips findViewById.
     */
    static class ViewHolder {
        private ImageView imageView;
        private ImageView selectedImageView;
    }

    /**
     * 图片显示适配器
     * 
     * 
     */
    class PictureAdapter extends BaseAdapter {
        private Context mContext;
        private SelectPictureActivity mActivity;
        private List<PhotoInfo> data;
        /**
         * The limit is copied when the adapter is built, so it does not follow later changes to
         * the activity's field.
         */
        private int availableSize;

        /**
         * The activity must be a SelectPictureActivity because of the cast; a null list becomes an
         * empty one.
         */
        public PictureAdapter(Activity activity, List<PhotoInfo> photoInfos, int availableSize) {
            mActivity = (SelectPictureActivity) activity;
            mContext = activity.getApplicationContext();
            this.availableSize = availableSize;
            if (photoInfos == null) {
                data = new ArrayList<PhotoInfo>();
            } else {
                data = photoInfos;
            }
        }

        /**
         * A null list is ignored and the current data is kept.
         */
        public void update(List<PhotoInfo> imageList) {
            if (imageList != null) {
                data = imageList;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public PhotoInfo getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_photo, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.selectedImageView = (ImageView) convertView.findViewById(R.id.selected_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PhotoInfo item = data.get(position);
            // Set on every call because the cell may be recycled; the icon then reflects the
            // activity's selection, not whatever the recycled view showed.
            holder.selectedImageView.setVisibility(View.VISIBLE);
            final boolean isSelected = mActivity.isSelectedPhoto(item);
            updateSelectedIcon(isSelected, holder.selectedImageView);

            ImageDisplayer.getInstance().displayImage(holder.imageView, item.thumbnailPath,
                    item.sourcePath);

            // A new listener is bound on every getView, so a recycled cell's tick always acts on
            // the photo now at its position.
            holder.selectedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateView(item, (ImageView) v);
                }
            });
            return convertView;
        }

        private void updateView(PhotoInfo selectedPhoto,
                ImageView selectedImageView) {
            boolean isSelected = mActivity.isSelectedPhoto(selectedPhoto);
            // Only adding is limited: with availableSize 3 and 3 already selected, 3 + 1 > 3 shows
            // the toast and nothing changes, while removing is always allowed.
            if (!isSelected && mActivity.selectedImgs.size() + 1 > availableSize) {
                // The message is built from the outer activity's resources, which this inner class
                // can reach because it is not static.
                Toast.makeText(
                        mContext,
                        SelectPictureActivity.this.getResources().getString(
                                R.string.photo_choose_max, availableSize),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mActivity.updateView(isSelected, selectedPhoto);
            // The icon is flipped directly instead of through notifyDataSetChanged, so only this
            // cell redraws.
            updateSelectedIcon(!isSelected, selectedImageView);
        }

        /**
         * 更新选择状态图标
         */
        private void updateSelectedIcon(boolean isSelected,
                ImageView selectedImageView) {
            // The drawable is looked up by name at runtime; getIdentifier returns 0 when no
            // drawable has that name.
            String resName = isSelected ? "icon_tick_choosed" : "icon_tick";
            int imgId = mContext.getResources().getIdentifier(resName,
                    "drawable", mContext.getPackageName());
            selectedImageView.setImageResource(imgId);
        }
    }

    /**
     * Holds the child views of one album row, kept as the row's tag for reuse.
     */
    static class AlbumViewHolder {
        ImageView  albumCoverImage;
        TextView   albumNameText;
        TextView   photoContText;
        ImageView  chooseImage;
    }

    /**
     * Static, so it has no link to the activity; it receives the activity's mDirPaths in its
     * constructor and the current album through update.
     */
    static class AlbumAdapter extends BaseAdapter {
        private ArrayList<PhotoAlbumInfo> data = new ArrayList<PhotoAlbumInfo>();;
        private Context mContext;
        /**
         * Null until the first update call, so no row shows the check mark before then.
         */
        private PhotoAlbumInfo currentImageAlbum;

        public AlbumAdapter(Context context, ArrayList<PhotoAlbumInfo> mDataList) {
            mContext = context;
            data = mDataList;
        }

        public void update(PhotoAlbumInfo currentImageAlbum) {
            this.currentImageAlbum = currentImageAlbum;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public PhotoAlbumInfo getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_album, null);
                holder = new AlbumViewHolder();
                holder.albumCoverImage = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
                holder.albumNameText = (TextView) convertView.findViewById(R.id.id_dir_item_name);
                holder.photoContText = (TextView) convertView.findViewById(R.id.id_dir_item_count);
                holder.chooseImage = (ImageView) convertView.findViewById(R.id.choose);
                convertView.setTag(holder);
            } else {
                holder = (AlbumViewHolder) convertView.getTag();
            }

            PhotoAlbumInfo item = getItem(position);
            ImageLoader.getInstance().displayImage("file://" + item.firstImagePath,
                    holder.albumCoverImage, AppContext.options_img_default, null);
            // The count is the size of the album's image list followed by a unit suffix.
            holder.photoContText.setText(item.imageList.size() + "张");
            holder.albumNameText.setText(item.albumName);
            // The comparison is by reference, so the mark appears only on the exact album object
            // last passed to update.
            holder.chooseImage.setVisibility(currentImageAlbum == item ? View.VISIBLE : View.GONE);

            return convertView;
        }
    }
}
