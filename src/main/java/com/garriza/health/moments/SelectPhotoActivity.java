/*
 * Gallery picker that lists every image in the external MediaStore, newest first and grouped by
 * folder, and returns the chosen items. initData builds an all-photos album at index 0, then one
 * album per parent folder as the images load. initViews shows the current album in a grid and
 * every album in a list that the toggle button opens and closes. updateSelection and isSelected
 * change and test the selection, and each change redraws the title count against maxCount. The
 * confirm button returns selectedPhotos under image_list, using the launch request code as the
 * result code.
 */
package com.garriza.health.moments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.adapter.AlbumAdapter;
import com.garriza.health.adapter.PhotoGridAdapter;
import com.garriza.health.common.app.BaseActivity;
import com.garriza.healthSDK.util2.Item;
import com.garriza.healthSDK.util2.ResultGroup;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectPhotoActivity extends BaseActivity implements View.OnClickListener {
    private GridView photoGrid;
    private PhotoGridAdapter photoAdapter;
    private Button albumToggle;
    ListView albumList;
    private AlbumAdapter albumAdapter;
    private ImageView backButton;
    private TextView titleView;
    private TextView confirmButton;
    public ArrayList<Item> selectedPhotos = new ArrayList();
    private int maxCount;
    private int requestCode;
    /**
     * Maps a folder's absolute path to that album's index in albums while loadPhotos runs; it is
     * cleared afterwards.
     */
    private HashMap<String, Integer> albumIndex = new HashMap();
    private ArrayList<ResultGroup> albums = new ArrayList();
    private String latestPhotoPath = null;
    private ResultGroup allAlbum;
    ResultGroup currentAlbum;

    /**
     * position indexes albums, so 0 is the all-photos album and later entries follow the order in
     * which loadPhotos first met each folder. The album list is hidden before the grid switches.
     */
    void selectAlbum(int position) {
        this.currentAlbum = this.albums.get(position);
        hideAlbumList();
        this.photoAdapter.setPhotos(this.currentAlbum.items);
        this.albumToggle.setText(this.currentAlbum.title);
    }

    /**
     * maxCount is how many photos may still be added. requestCode comes back as the result code,
     * while the launch itself uses request code 0x1005.
     */
    public static void startForResult(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        intent.putExtra("can_add_image_size", maxCount);
        intent.putExtra("request_code", requestCode);
        activity.startActivityForResult(intent, 0x1005);
    }

    private void loadPhotos(ContentResolver contentResolver) {
        // An empty selection with no arguments means no filter; only the file-path data column is
        // read, with the most recently added images first.
        Cursor c = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "", null, "date_added DESC");
        // An empty cursor skips the loop and leaves only the empty all-photos album.
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(MediaStore.MediaColumns.DATA);
            do {
                String photoPath = c.getString(columnIndex);
                this.allAlbum.items.add(new Item(photoPath));
                // Each photo goes into the all-photos album and into its folder's album; a path
                // with no parent folder stays only in the all-photos album.
                File folder = new File(photoPath).getParentFile();
                if (folder != null) {
                    String abPath = folder.getAbsolutePath();
                    ResultGroup album;
                    if (this.albumIndex.containsKey(abPath)) {
                        album = this.albums.get(this.albumIndex.get(abPath).intValue());
                    } else {
                        album = new ResultGroup();
                        album.dirPath = abPath;
                        album.coverPath = photoPath;
                        if (this.allAlbum.coverPath == null) {
                            this.allAlbum.coverPath = photoPath;
                        }
                        album.title = abPath.substring(abPath.lastIndexOf("/") + 1);
                        this.albums.add(album);
                        // indexOf right after add gives the new last index, such as 1 for the
                        // first folder, since the all-photos album sits at 0.
                        this.albumIndex.put(abPath, Integer.valueOf(this.albums.indexOf(album)));
                    }
                    album.items.add(new Item(photoPath));
                }
            } while (c.moveToNext());
            this.albumIndex.clear();
        }
        c.close();
    }

    private void initData() {
        this.maxCount = super.getIntent().getIntExtra("can_add_image_size", 0);
        // A missing request_code falls back to 0x1005, the same code startForResult launches with.
        this.requestCode = super.getIntent().getIntExtra("request_code", 0x1005);
        this.allAlbum = new ResultGroup();
        this.allAlbum.title = getString(R.string.album_name_all);
        // The all-photos album has no real folder; its dirPath is a slash followed by its title.
        this.allAlbum.dirPath = "/" + this.allAlbum.title;
        this.currentAlbum = this.allAlbum;
        this.albums.add(this.allAlbum);
        loadPhotos(super.getContentResolver());
    }

    private void initViews() {
        this.backButton = (ImageView) super.findViewById(R.id.left_iv);
        this.backButton.setOnClickListener(this);
        this.titleView = (TextView) super.findViewById(R.id.title_tv);
        // The title shows the selected count against maxCount, for example 0 and 9 at the start.
        this.titleView.setText(getResources().getString(R.string.photo_choose_title, Integer.valueOf(this.selectedPhotos.size()), Integer.valueOf(this.maxCount)));
        this.confirmButton = (TextView) super.findViewById(R.id.right_tv);
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText(R.string.photo_choose_finish);
        this.confirmButton.setOnClickListener(this);
        this.photoGrid = (GridView) super.findViewById(R.id.picture_select_gridview);
        this.photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.photoAdapter = new PhotoGridAdapter(this, this.currentAlbum.items, this.maxCount);
        this.photoGrid.setAdapter(this.photoAdapter);
        this.albumList = (ListView) super.findViewById(R.id.picture_select_listview);
        this.albumAdapter = new AlbumAdapter(this, this.albums);
        this.albumList.setAdapter(this.albumAdapter);
        this.albumList.setOnItemClickListener(new SelectPhotoItemClickListener(this));
        this.albumToggle = (Button) super.findViewById(R.id.btn_select);
        this.albumToggle.setOnClickListener(this);
    }

    private void returnSelected() {
        Intent intent = new Intent();
        intent.putExtra("image_list", this.selectedPhotos);
        setResult(this.requestCode, intent);
        finish();
    }

    /**
     * A deselect removes through List.remove, which matches by equals, while isSelected compares
     * content strings. No check against maxCount is made here.
     */
    public void updateSelection(boolean deselect, Item photoItem) {
        if (deselect) {
            this.selectedPhotos.remove(photoItem);
        } else {
            this.selectedPhotos.add(photoItem);
        }
        this.titleView.setText(getResources().getString(R.string.photo_choose_title, Integer.valueOf(this.selectedPhotos.size()), Integer.valueOf(this.maxCount)));
    }

    public boolean isSelected(Item item) {
        for (Item photoItem : this.selectedPhotos) {
            // Matches by content string rather than by object, so a different Item with the same
            // path counts as selected.
            if (photoItem.content.equals(item.content)) {
                return true;
            }
        }
        return false;
    }

    public void slideInAlbumList() {
        // The animation runs for 200 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        this.albumList.startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera shot is added only when a path was recorded, and then the
        // screen returns at once.
        if (RESULT_OK == resultCode && this.latestPhotoPath != null) {
            this.selectedPhotos.add(new Item(this.latestPhotoPath));
            returnSelected();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            finish();
        } else if (v == this.confirmButton) {
            returnSelected();
        } else if (v == this.albumToggle) {
            // The button toggles the album list; on opening, it also tells the album adapter which
            // album is current.
            if (this.albumList.getVisibility() == View.VISIBLE) {
                hideAlbumList();
                return;
            }
            this.albumList.setVisibility(View.VISIBLE);
            slideInAlbumList();
            this.albumAdapter.setSelectedFolder(this.currentAlbum);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        initData();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // An open album list closes before the screen does. True is
            // returned for the back key; other keys get the default handling.
            case KeyEvent.KEYCODE_BACK:
                if (this.albumList.getVisibility() == View.VISIBLE) {
                    hideAlbumList();
                    break;
                }
                finish();
                break;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SelectPhotoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SelectPhotoActivity");
        MobclickAgent.onResume(this);
    }

    public void hideAlbumList() {
        // Runs the 200 ms animation and then attaches SelectPhotoAnimationListener; this method
        // does not change the list's visibility itself.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        this.albumList.startAnimation(animation);
        animation.setAnimationListener(new SelectPhotoAnimationListener(this));
    }
}
