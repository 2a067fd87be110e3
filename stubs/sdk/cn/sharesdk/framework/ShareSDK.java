// Stand-in for ShareSDK (Mob's share and sign-in SDK), which no package registry serves. It keeps
// the platforms by name; no share or sign-in service is reached (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat(appContext);
        if (WechatMoments.NAME.equals(name)) return new WechatMoments(appContext);
        if (QQ.NAME.equals(name)) return new QQ(appContext);
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo(appContext);
        return null;
    }
}
