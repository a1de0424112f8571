/*
 * Binds each MessageBean to an item_message_center row, showing relate_remark, the content, a
 * circular avatar with a default image, and the time. A row offers an accept button only while its
 * friend request is unprocessed. Tapping that button opens a confirmation TipDialog, and its
 * FriendRequestListener gets this adapter, the bean and both status views. Other rows may show the
 * bean's btn_text as a notice label instead.
 */
package com.evlato.puma.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlato.puma.dialog.TipDialog;
import com.evlato.puma.notice.callback.FriendRequestListener;

import cn.weli.common.image.NetImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlato.puma.bean.MessageBean;
import com.evlato.radar.R;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * Kept for building the dialog inside click handlers, because convert gets no Context.
     */
    public Context context;

    public MessageListAdapter(Context context) {
        super(R.layout.item_message_center);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MessageBean messageBean) {

        NetImageView iv_avatar = baseViewHolder.getView(R.id.iv_avatar);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        TextView tv_content = baseViewHolder.getView(cn.weli.base.R.id.tv_content);
        TextView tv_accept = baseViewHolder.getView(R.id.tv_accept);
        TextView tv_notice = baseViewHolder.getView(R.id.tv_notice);

        tv_name.setText(messageBean.relate_remark);
        tv_content.setText(messageBean.content);
        iv_avatar.loadCircleImage(messageBean.icon, R.mipmap.ic_default_avatar);

        // Rows are recycled, so both action views are hidden first; otherwise a row that once
        // showed accept or a notice would keep it for an unrelated message.
        tv_accept.setVisibility(View.GONE);
        tv_notice.setVisibility(View.GONE);

        // An empty or null time is cleared explicitly so a recycled row does not keep an earlier
        // message's time.
        if (!TextUtils.isEmpty(messageBean.time)) {
            tv_time.setText(messageBean.time);
        } else {
            tv_time.setText("");
        }

        // Only an extend_notice whose process_result is exactly UNPROCESS gets the button; a null
        // extend_notice or any other result falls through to the notice branch.
        if (messageBean.extend_notice != null && "UNPROCESS".equals(messageBean.extend_notice.process_result)) {
            tv_accept.setVisibility(View.VISIBLE);
            tv_accept.setOnClickListener((view) -> {
                TipDialog tipDialog = new TipDialog(context, new FriendRequestListener(this, messageBean, tv_accept, tv_notice));
                tipDialog.setHeading("确认好友申请？");
                tipDialog.setContent("接受好友申请后，您将对该好友共享您的位置信息");
                tipDialog.setHeadingVisible(true);
                tipDialog.setNegativeText("再想想");
                tipDialog.show();
            });
        } else {

            if (!TextUtils.isEmpty(messageBean.btn_text)) {
                tv_notice.setText(messageBean.btn_text);
                tv_notice.setVisibility(View.VISIBLE);
            }
        }

    }
}
