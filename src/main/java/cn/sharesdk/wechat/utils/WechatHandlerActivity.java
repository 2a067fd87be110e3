/*
 * A translucent activity that, whether created or handed a new intent, passes itself to
 * WechatHelper and then closes at once; any throwable from that call is caught, so finish still
 * runs.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import cn.sharesdk.framework.utils.d;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it takes effect for this window.
        setTheme(android.R.style.Theme_Translucent);
        super.onCreate(savedInstanceState);

        try {
            WechatHelper.a().a(this);
        } catch(Throwable t) {
            d.a().w(t);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one, not the launching
        // intent.
        setIntent(intent);
        try {
            WechatHelper.a().a(this);
        } catch(Throwable t) {
            d.a().w(t);
        }
        finish();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {}

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {}
}
