// Stand-in for ShareSDK's Wechat platform (share and sign-in SDK, not served); see Platform.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    // ShareSDK reports a missing WeChat client with an exception of this simple name.
    @Override
    protected Throwable clientMissing() {
        return new WechatClientNotExistException();
    }

    static class WechatClientNotExistException extends Exception {
    }
}
