// Stand-in for ShareSDK's WeChat helper (not served). It reads the request WeChat sends to the
// app's WXEntryActivity (command type 3 = get a message from the app, 4 = show a message) and
// hands the message to the activity's hooks; no WeChat client is installed to send one.
package cn.sharesdk.wechat.utils;

import android.os.Bundle;

public class WechatHelper {
    private static final WechatHelper INSTANCE = new WechatHelper();

    public static WechatHelper a() {
        return INSTANCE;
    }

    public void a(WechatHandlerActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = extras.getString("_wxobject_title");
        msg.description = extras.getString("_wxobject_description");
        int type = extras.getInt("_wxapi_command_type");
        if (type == 3) {
            activity.onGetMessageFromWXReq(msg);
        } else if (type == 4) {
            activity.onShowMessageFromWXReq(msg);
        }
    }
}
