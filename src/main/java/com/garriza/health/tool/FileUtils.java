package com.garriza.health.tool;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * The file helpers under the name the older screens import; the work is in
 * health.util.FileUtils.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return com.garriza.health.util.FileUtils.getPath(context, uri);
    }

    public static String readRawFile2String(Context context, int resId) {
        return com.garriza.health.util.FileUtils.readRawResource(context, resId);
    }

    /** An asset as UTF-8 text, "" when it cannot be read. */
    public static String getStringFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(com.garriza.health.util.FileUtils.readAll(in), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
