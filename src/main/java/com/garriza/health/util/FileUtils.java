package com.garriza.health.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.garriza.healthSDK.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers of the screens: picked images, raw texts, downloaded media and plan zips.
 */
public final class FileUtils {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private FileUtils() {
    }

    public static boolean fileExists(String path) {
        // A null path gives false instead of the NullPointerException that the File constructor
        // would throw.
        return path != null && new File(path).exists();
    }

    public static void deleteRecursively(File file) {
        StringUtils.deleteFolder(file.getPath());
    }

    /** The file path behind a picked file:// or content:// uri, or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file is asked of the content resolver for the MediaStore DATA
        // column.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and an empty cursor gives null; getColumnIndexOrThrow
            // throws IllegalArgumentException when the provider has no DATA column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            // The cursor is closed in finally, so it is released on the return and on any
            // exception.
            cursor.close();
        }
    }

    /** The whole file, or null when it cannot be read. */
    public static byte[] readFileBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A raw resource as UTF-8 text, "" when it cannot be read. */
    public static String readRawResource(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Loops until read returns -1 at the end of the stream; only n bytes of each chunk are
        // copied, so a short final chunk adds just its real length.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Unpacks the zip into the folder; false on any error or an entry leaving the folder. */
    public static boolean unzipFile(String zipPath, String targetDir) {
        File dir = new File(targetDir);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            // Every entry must keep this prefix: the canonical folder path plus a separator. The
            // separator stops a sibling such as target2 from matching a folder named target.
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File f = new File(dir, entry.getName());
                // A name like ../x resolves outside root and stops the whole unzip with false;
                // entries already written stay on disk.
                if (!f.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                // Parent folders are made first because a zip may list a file before its folder
                // entry, or with no folder entry at all.
                f.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(f)) {
                    int n;
                    // zin.read returns -1 at the end of the current entry, not of the whole zip,
                    // so this loop copies exactly one entry.
                    while ((n = zin.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
