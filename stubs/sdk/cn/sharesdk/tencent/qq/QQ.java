// Stand-in for ShareSDK's QQ platform (share and sign-in SDK, not served); see Platform.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** QQ names no user id in its reply: the avatar URLs end in <openid>/<size>. */
    @Override
    protected HashMap<String, Object> userData(String id, String name, String icon, String gender) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("nickname", name);
        res.put("gender", gender == null ? null : "f".equals(gender) ? "女" : "男");
        res.put("figureurl_qq_1", icon + "/" + id + "/40");
        res.put("figureurl_qq_2", icon + "/" + id + "/100");
        return res;
    }
}
