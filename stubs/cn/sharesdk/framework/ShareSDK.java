// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (Mob's share SDK, not served): only the
// members the app calls. The platforms it hands out share nowhere and report success.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The platform of that name, or null for an unknown name or before initSDK. */
    public static Platform getPlatform(String name) {
        if (context == null) {
            return null;
        }
        switch (name) {
            case QQ.NAME: return new QQ(context);
            case Wechat.NAME: return new Wechat(context);
            case WechatMoments.NAME: return new WechatMoments(context);
            case SinaWeibo.NAME: return new SinaWeibo(context);
            case Facebook.NAME: return new Facebook(context);
            case Twitter.NAME: return new Twitter(context);
            default: return null;
        }
    }
}
