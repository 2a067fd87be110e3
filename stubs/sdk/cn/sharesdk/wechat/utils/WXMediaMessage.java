// Stand-in for the WeChat SDK message that ShareSDK hands to WechatHandlerActivity (not served).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String title;
    public String description;
}
