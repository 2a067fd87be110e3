package com.garriza.healthSDK.tool;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The picture helpers under the names the older screens use; the work is in util2.ImageUtils.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** A copy scaled down to the screen, or the same path when it is small enough. */
    public static String getResizedFile(String path) {
        return com.garriza.healthSDK.util2.ImageUtils.downscaleImage(path);
    }

    /** The scaled copy, turned upright by its EXIF orientation. */
    public static String ResizeFile(String path) {
        return com.garriza.healthSDK.util2.ImageUtils.compressImage(path);
    }

    public static int getExifOrientation(String path) {
        return com.garriza.healthSDK.util2.ImageUtils.readExifRotation(path);
    }

    public static Bitmap createBitmap(String path) {
        return com.garriza.healthSDK.util2.ImageUtils.decodeFile(path);
    }

    public static Bitmap rotateAndMirror(Bitmap bitmap, int degrees, boolean mirror, boolean argb8888) {
        return com.garriza.healthSDK.util2.ImageUtils.rotateBitmap(bitmap, degrees, mirror, argb8888);
    }

    public static boolean saveBmp(Bitmap bitmap, String path) {
        return com.garriza.healthSDK.util2.ImageUtils.saveJpeg(bitmap, path);
    }

    /** Saves into the gallery folder; the saved path, or null. */
    public static String saveBmp(Context context, Bitmap bitmap) {
        return com.garriza.healthSDK.util2.ImageUtils.saveToGallery(context, bitmap);
    }
}
