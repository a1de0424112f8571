package core.module.app.router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.weli.common.toast.ToastUtils;

import com.evlato.puma.WebViewActivity;
import com.evlato.puma.care.CareActivity;
import com.evlato.puma.care.FriendAddActivity;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.puma.message.MessageCenterActivity;
import com.evlato.puma.mine.MineActivity;
import com.evlato.puma.mine.VipPaymentActivity;

/**
 * Opens the screen a link names: puma://main, care, friend/add, message, mine, vip,
 * share/wechat (the WeChat invite), or a web page (http(s) or puma://web?url=...). Anything else
 * opens home.
 */
public class DeepLinkRouter {
    /**
     * The text shared with WeChat by the share/wechat link.
     */
    public static final String WECHAT_INVITE_TEXT = "我在用「关心定位」，想和你互相关心位置，下载后添加我为关心的人吧";

    public static void route(Context context, String link) {
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        // External web pages open inside the app with an empty title.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            WebViewActivity.open(context, link, "");
            return;
        }
        String path = uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        Intent intent;
        switch (path) {
            case "share/wechat":
                // Pinned to the WeChat package, so when that app is absent startActivity throws
                // and the catch below shows the toast.
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mm")
                        .putExtra(Intent.EXTRA_TEXT, WECHAT_INVITE_TEXT);
                break;
            case "web":
                // The url and title come from query parameters, and either can be null when it is
                // missing.
                WebViewActivity.open(context, uri.getQueryParameter("url"), uri.getQueryParameter("title"));
                return;
            case "care":
                intent = new Intent(context, CareActivity.class);
                break;
            case "friend/add":
                intent = new Intent(context, FriendAddActivity.class);
                break;
            case "message":
                intent = new Intent(context, MessageCenterActivity.class);
                break;
            case "mine":
                intent = new Intent(context, MineActivity.class);
                break;
            case "vip":
                intent = new Intent(context, VipPaymentActivity.class);
                break;
            default:
                // Also reached by "main", which has no case of its own.
                intent = new Intent(context, MainNewActivity.class);
        }
        // Only ActivityNotFoundException is caught, so other start failures still propagate.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only the WeChat invite leaves the app.
            ToastUtils.Toast(context, "未安装微信");
        }
    }
}
