// Stand-in for ShareSDK's WechatMoments platform (share and sign-in SDK, not served); see Platform.
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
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
