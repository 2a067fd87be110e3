// Stand-in for ShareSDK's SinaWeibo platform (share and sign-in SDK, not served); see Platform.
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> userData(String id, String name, String icon, String gender) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("idstr", id);
        res.put("name", name);
        res.put("gender", gender);
        res.put("avatar_large", icon);
        return res;
    }
}
