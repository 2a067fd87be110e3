/*
 * Static helpers for the older screens. Most methods pass their argument unchanged to StringUtils
 * or DateUtils, so their results, and what they do on null or empty input, are those of the target
 * methods. startActivity and the two bitmap routines do their own work. The bitmap routines can be
 * chained: toRoundBitmap crops to a circle, then drawCircleBorder rings that result, and each
 * returns a new bitmap.
 */
package com.garriza.healthSDK.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.webkit.WebView;

import com.garriza.healthSDK.util.StringUtils;
import com.garriza.healthSDK.util2.DateUtils;

import java.io.File;

/**
 * Helpers of the older screens; most hand on to util.StringUtils, which the newer screens call.
 */
public final class Tools {

    /**
     * Private so that the class is used only through its static methods and is never instantiated.
     */
    private Tools() {
    }

    public static boolean isStrEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static String decodeText(String s) {
        return StringUtils.decode(s);
    }

    public static String replaceEmojiToStar(String s) {
        return StringUtils.filterNickName(s);
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /** The repeat days of a "0/1" week string, e.g. "1111100". */
    public static String convertToDayString(String weeks) {
        return DateUtils.describeRepeat(weeks);
    }

    public static int dip2px(Context context, float dp) {
        return StringUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Activity activity) {
        return StringUtils.getScreenWidth(activity);
    }

    public static boolean isFastDoubleClick() {
        return StringUtils.isFastClick();
    }

    public static boolean isNetworkAvailable(Context context) {
        return StringUtils.isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return StringUtils.isWifiConnected(context);
    }

    public static int getStepCountType(Context context) {
        return StringUtils.getStepType(context);
    }

    public static void hideSoftKeyboard(Activity activity) {
        StringUtils.hideKeyboard(activity);
    }

    public static void getDefaultSetting(WebView webView) {
        StringUtils.configWebView(webView);
    }

    public static int getFileSize(File file) {
        return StringUtils.getFileSize(file);
    }

    /**
     * All three image-URL helpers pass the same path to StringUtils.getImageUrl, so small,
     * original and large give the same result for a given path.
     */
    public static String getSmallImageUrl(String path) {
        return StringUtils.getImageUrl(path);
    }

    public static String getOriginalImageUrl(String path) {
        return StringUtils.getImageUrl(path);
    }

    public static String getLargeImageUrl(String path) {
        return StringUtils.getImageUrl(path);
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity;
        // without the flag, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The largest centred circle of the bitmap. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // The crop square takes the shorter side, e.g. a 300x200 bitmap gives a 200x200 output.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque disc is drawn first and acts as the mask for the next draw.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the disc is already opaque, so the corners outside
        // the circle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the square along the longer side: for 300x200, left is 50 and top is 0, so the
        // source rect is (50,0)-(250,200).
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return out;
    }

    /** Draws a ring of the given width and colour on the edge of a round bitmap. */
    public static Bitmap drawCircleBorder(Bitmap bitmap, int borderWidth, int color) {
        // A Canvas needs a mutable bitmap, so the input is copied as mutable ARGB_8888 and the
        // original is left as it was.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        float r = Math.min(out.getWidth(), out.getHeight()) / 2f;
        // A stroke is centred on its path, so the radius shrinks by half the width to keep the
        // whole ring inside: size 200 and width 10 give radius 95, which paints from 90 to 100.
        canvas.drawCircle(out.getWidth() / 2f, out.getHeight() / 2f, r - borderWidth / 2f, paint);
        return out;
    }
}
