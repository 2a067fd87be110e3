// Stand-in for ShareSDK's log (obfuscated name d in the SDK, which is not served): writes to the
// Android log.
package cn.sharesdk.framework.utils;

import android.util.Log;

public class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public int w(Throwable t) {
        return Log.w("ShareSDK", t);
    }
}
