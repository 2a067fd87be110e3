/*
 * Stateless text, URL, screen and device helpers, where many methods are second names that forward
 * to one implementation; for example the eleven image-URL names all call getImageUrl. The only
 * mutable state is lastClickTime, shared by every caller of the fast-click check. The
 * sensitive-word check reads its list from AppPrefs, the version check reads the installed version
 * through NetworkUtils, and URL building prefixes AppConfig's base URL.
 */
package com.garriza.healthSDK.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.AppPrefs;
import com.garriza.healthSDK.util2.DateUtils;
import com.garriza.healthSDK.util2.NetworkUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * Text, URL, screen and device helpers shared by the screens and the request models. User text
 * (moment content and titles, nicknames) travels URL-encoded in UTF-8: encode before sending,
 * decode after receiving.
 */
public final class StringUtils {

    /**
     * Without the UNICODE_CHARACTER_CLASS flag, \w means only ASCII letters, digits and '_', so
     * accented letters and any character outside U+4E00 to U+9FA5 count as special; find reports
     * one such character anywhere in the text.
     */
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[^\\w\\u4e00-\\u9fa5-]");
    /**
     * Anchored and used with matches, so the whole text must be 6 to 16 ASCII letters or digits:
     * 'abc12' (five characters) and 'abc_123' both fail.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final long FAST_CLICK_MILLIS = 500;
    /**
     * Time of the previous isFastClick call; it starts at 0, so the first call in a process is
     * never fast, and it is read and written only inside that synchronized method.
     */
    private static long lastClickTime;

    private StringUtils() {
    }

    // ---- text ----

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        // Unlike isEmpty, text of only spaces or tabs counts as blank; trim strips characters up
        // to U+0020, so a full-width space is not blank.
        return s == null || s.trim().length() == 0;
    }

    public static String encode(String s) {
        // Null and empty text come back unchanged rather than as an encoded empty string.
        if (isEmpty(s)) {
            return s;
        }
        try {
            // Form encoding: a space becomes '+' and each non-ASCII character becomes its UTF-8
            // bytes as %XX, so one CJK character turns into nine characters.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** Text that is not valid URL-encoding is returned as it is. */
    public static String decode(String s) {
        if (isEmpty(s)) {
            return s;
        }
        try {
            // Turns '+' back into a space as well as undoing %XX escapes, so a literal '+' in text
            // that was never encoded comes back as a space.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public static String filter(String s) {
        return encode(s);
    }

    public static String normalize(String s) {
        return decode(s);
    }

    public static String decodeContent(String s) {
        return decode(s);
    }

    /** Shown text ready for the clipboard: never null. */
    public static String format(String s) {
        return s == null ? "" : s;
    }

    public static String toPlainText(String s) {
        return format(s);
    }

    public static boolean containsEmoji(String s) {
        if (isEmpty(s)) {
            return false;
        }
        // Steps by code point rather than by char, so an emoji outside the BMP, stored as a
        // surrogate pair, is tested as one value and not as two halves.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Each emoji becomes "*". */
    public static String filterNickName(String s) {
        if (isEmpty(s)) {
            return s;
        }
        // Example: 'ab', one emoji, then 'c' gives 'ab*c'; a surrogate-pair emoji yields a single
        // '*', not two.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (isEmoji(cp)) {
                sb.append('*');
            } else {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    public static String filterText(String s) {
        return filterNickName(s);
    }

    private static boolean isEmoji(int cp) {
        // Matches U+1F000 and above except U+20000 to U+3FFFF, which hold CJK ideographs, plus
        // U+2600 to U+27BF (symbols and dingbats) and the variation selectors U+FE00 to U+FE0F.
        return (cp >= 0x1F000 && (cp < 0x20000 || cp > 0x3FFFF))
                || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0xFE00 && cp <= 0xFE0F);
    }

    /** True when the text holds anything but letters, digits, CJK, '_' and '-'. */
    public static boolean hasSpecialChar(String s) {
        return s != null && SPECIAL_CHAR.matcher(s).find();
    }

    public static boolean hasIllegalChars(String s) {
        return hasSpecialChar(s);
    }

    /** 2 to 16 characters. */
    public static boolean isValidNickName(String s) {
        // Length counts UTF-16 chars, so an emoji outside the BMP counts as two toward the limit
        // of 16.
        return s != null && s.length() >= 2 && s.length() <= 16;
    }

    public static boolean isValidNickname(String s) {
        return isValidNickName(s);
    }

    /** 6 to 16 letters or digits. */
    public static boolean isValidPassword(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }

    /** Checks against the word list the server sent at login (comma separated). */
    public static boolean containsSensitiveWords(String s) {
        // The list is read on every call, so a new list stored after login takes effect at once.
        String words = AppPrefs.getInstance().getSensitiveWords();
        if (isEmpty(s) || isEmpty(words)) {
            return false;
        }
        // Entries are trimmed and empty ones skipped, so 'foo, ,bar,' checks only foo and bar;
        // each match is a case-sensitive substring test.
        for (String word : words.split(",")) {
            String w = word.trim();
            if (w.length() > 0 && s.contains(w)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasSensitiveWords(String s) {
        return containsSensitiveWords(s);
    }

    /** 13812345678 gives 138****5678; shorter numbers are returned as they are. */
    public static String maskPhone(String phone) {
        // Numbers shorter than 11 characters are not masked; longer ones keep the first three and
        // last four, so a 13-digit number has six digits replaced by exactly four stars.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    public static String padTwoDigits(int value) {
        return DateUtils.padTwoDigits(value);
    }

    public static String formatNumber(int value) {
        return padTwoDigits(value);
    }

    public static boolean toBoolean(int flag) {
        // Any value other than 1, including 2 or -1, gives false.
        return flag == 1;
    }

    /** 1 breakfast, 2 lunch, 3 dinner, 4 snack. */
    public static String getMealTypeName(int mealType) {
        switch (mealType) {
            case 1:
                return "早餐";
            case 2:
                return "午餐";
            case 3:
                return "晚餐";
            case 4:
                return "加餐";
            default:
                // Unknown meal types give empty text, so the label stays blank.
                return "";
        }
    }

    /** "07:00-09:00"; "" when either end is missing. */
    public static String formatTimeRange(Context context, String start, String end) {
        if (isEmpty(start) || isEmpty(end)) {
            return "";
        }
        // No validation or padding: '7:00' and '9:00' give '7:00-9:00'.
        return start + "-" + end;
    }

    /** True when the given version is newer than the installed one (dotted numbers). */
    public static boolean isNewVersion(String version) {
        if (isEmpty(version)) {
            return false;
        }
        String[] a = version.split("\\.");
        // An empty installed version name splits into one empty part, which toInt reads as 0.
        String[] b = NetworkUtils.getVersionName(BaseApp.getInstance()).split("\\.");
        // Compares part by part, with a missing part counting as 0: given '1.10' with '1.9'
        // installed, part 0 is 1 = 1 and part 1 is 10 > 9, so true; '2.0' against '2.0.0' is equal
        // throughout and gives false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // Non-numeric parts such as '3-beta' count as 0 rather than throwing.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- image and page URLs ----

    /** A server path made absolute against the base URL; absolute URLs pass through. */
    public static String getImageUrl(String path) {
        if (isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")
                || path.startsWith("file://")) {
            return path;
        }
        // Adds a '/' only when the path does not start with one, so 'img/a.jpg' and '/img/a.jpg'
        // give the same result; the base URL is used exactly as AppConfig returns it.
        return AppConfig.getBaseUrl() + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String buildImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String buildBigImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String getThumbnailUrl(String path) {
        return getImageUrl(path);
    }

    public static String getOriginalUrl(String path) {
        return getImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String toFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String toImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String resolveImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String imageUrl(String path) {
        return getImageUrl(path);
    }

    public static String pictureUrl(String path) {
        return getImageUrl(path);
    }

    public static String getPicUrl(String path) {
        return getImageUrl(path);
    }

    // ---- screen and views ----

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.0, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Same rounding as dip2px in reverse: 28 px at density 2.75 is about 10.18, plus 0.5,
        // giving 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Once the window is laid out, the top of the visible frame is the status bar height;
        // before layout it is 0, so the system dimen resource is used instead.
        if (frame.top > 0) {
            return frame.top;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform resource is not found.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void applyBackground(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    /** A blinking fade, repeated until cleared. */
    public static Animation createAnimation() {
        // Alpha goes from opaque to 20 percent over 800 ms and back again, forever; the caller
        // must clear or cancel the animation to stop it.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for every page loaded in this WebView; wide viewport
        // with overview mode fits the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void initWebView(WebView webView) {
        configWebView(webView);
    }

    /** True when called again within half a second of the last call. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MILLIS;
        // Updated on every call, fast or not, so steady taps each under 500 ms apart all stay
        // fast: taps at 0, 400 and 800 ms give false, true, true.
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    // ---- device ----

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only when the active network is connected and of type Wi-Fi; a connected mobile or
        // Ethernet network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Shows the network-unavailable text before a request when offline. */
    public static void onRequestStart(Activity activity) {
        NetworkUtils.checkNetwork(activity);
    }

    /** 1 when a step detector sensor exists, else 0 (steps come from the accelerometer). */
    public static int getStepType(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A step detector wins even when an accelerometer is also present; 0 does not prove an
        // accelerometer exists, which is what checkStepSensor tests first.
        return sm != null && sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null ? 1 : 0;
    }

    /** -1 when the device has neither a step detector nor an accelerometer. */
    public static int checkStepSensor(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null sensor manager counts as having no sensors.
        if (sm == null || (sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null
                && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)) {
            return -1;
        }
        // At least one of the two sensors exists here, so the result is 1 or 0.
        return getStepType(context);
    }

    // ---- files ----

    public static int getFileSize(File file) {
        // 0 for a null or missing file.
        return file != null && file.exists() ? (int) file.length() : 0;
    }

    /** Deletes the folder and everything in it. */
    public static void deleteFolder(String path) {
        if (path != null) {
            // A null path is ignored; a path naming a plain file deletes just that file.
            deleteFile(new File(path));
        }
    }

    private static void deleteFile(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Runs after the children are gone, because a directory can only be deleted once it is
        // empty.
        file.delete();
    }
}
