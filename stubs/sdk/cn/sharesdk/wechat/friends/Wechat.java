// Stand-in for ShareSDK's Wechat platform (share and sign-in SDK, not served); see Platform.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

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

    @Override
    protected HashMap<String, Object> userData(String id, String name, String icon, String gender) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("openid", id);
        res.put("nickname", name);
        res.put("sex", "f".equals(gender) ? 2 : 1);
        res.put("headimgurl", icon);
        return res;
    }
}
