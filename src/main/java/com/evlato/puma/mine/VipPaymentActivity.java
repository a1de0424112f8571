/*
 * Builds its content from two inflated layouts stacked in a vertical LinearLayout, with the header
 * above the footer, and fills the header from UserSession once at creation. start is the entry
 * point for opening the screen from any Context.
 */
package com.evlato.puma.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.databinding.LayoutVipPayFooterBinding;
import com.evlato.puma.databinding.LayoutVipPayHeaderBinding;
import com.evlato.radar.R;

import common.module.app.account.UserSession;

/** The VIP screen: the user and their VIP state, what VIP gives, and its terms. */
public class VipPaymentActivity extends BaseActivity {
    public LayoutVipPayHeaderBinding header;
    public LayoutVipPayFooterBinding footer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipPaymentActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // With attach set to true, each layout is added to root in call order, so inflating the
        // header first puts it on top.
        header = LayoutVipPayHeaderBinding.inflate(getLayoutInflater(), root, true);
        footer = LayoutVipPayFooterBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);
        header.ivAvatar.loadCircleImage(UserSession.getAvatar(), R.mipmap.ic_default_avatar);
        // A logged-out user sees a not-logged-in label in place of a nickname.
        header.tvNick.setText(UserSession.isLoggedIn() ? UserSession.getNickName() : "未登录");
        header.tvVipHint.setText(UserSession.isVip() ? "会员已开通" : "尚未开通会员");
    }
}
