package com.garriza.health.tool;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.garriza.healthSDK.tool.PhotoAlbumInfo;
import com.garriza.healthSDK.tool.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the phone's photo albums from MediaStore: one album per folder that holds images, the
 * newest image first in each, so firstImagePath is the album's newest image.
 */
public class ImageFetcher {
    private static ImageFetcher instance;
    private Context mContext;

    private ImageFetcher() {
    }

    /** The context is taken anew on each call, so the albums are read through the caller's app. */
    public static synchronized ImageFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new ImageFetcher();
        }
        instance.mContext = context;
        return instance;
    }

    /**
     * Albums in the order their newest image appears. Each photo carries its MediaStore id as
     * imageId. An image whose path has no parent folder belongs to no album.
     */
    public List<PhotoAlbumInfo> getImagesBucketList() {
        List<PhotoAlbumInfo> albums = new ArrayList<PhotoAlbumInfo>();
        HashMap<String, PhotoAlbumInfo> albumByDir = new HashMap<String, PhotoAlbumInfo>();
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA }, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return albums;
        }
        int idColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
        int pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumnIndex);
            File parentFile = new File(path).getParentFile();
            if (parentFile == null) {
                continue;
            }
            String dirPath = parentFile.getAbsolutePath();
            PhotoAlbumInfo album = albumByDir.get(dirPath);
            if (album == null) {
                album = new PhotoAlbumInfo();
                album.dir = dirPath;
                album.albumName = parentFile.getName();
                album.firstImagePath = path;
                albumByDir.put(dirPath, album);
                albums.add(album);
            }
            PhotoInfo photo = new PhotoInfo(path);
            photo.imageId = cursor.getString(idColumnIndex);
            album.imageList.add(photo);
            album.count++;
        }
        cursor.close();
        return albums;
    }
}
