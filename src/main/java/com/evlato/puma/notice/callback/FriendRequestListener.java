/*
 * Acts as the confirm callback of a dialog over one message row. It holds the row's message and
 * two text views, and onConfirm sends the accept using the message's requester uid. On success it
 * edits the message in place, swaps the accept button for the status text, and posts two refresh
 * events for care screens. A failure only shows a toast.
 */
package com.evlato.puma.notice.callback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;
import cn.weli.common.toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlato.puma.bean.MessageBean;

import common.module.app.event.CareListRefreshEvent;
import common.module.app.event.CareRefreshEvent;
import common.module.app.friend.api.FriendApi;

import core.module.app.dialog.callback.DialogCallback;

import org.greenrobot.eventbus.EventBus;

/** Accepts a message's friend request on the server, then shows the result in its row. */
public class FriendRequestListener extends DialogCallback {
    public final BaseQuickAdapter adapter;
    public final MessageBean message;
    public final TextView acceptView;
    public final TextView noticeView;

    public FriendRequestListener(BaseQuickAdapter adapter, MessageBean message, TextView acceptView, TextView noticeView) {
        this.adapter = adapter;
        this.message = message;
        this.acceptView = acceptView;
        this.noticeView = noticeView;
    }

    @Override
    public void onConfirm(@Nullable Object data) {
        FriendApi.acceptFriend(message.extend_notice.request_uid, new ApiCallbackAdapter<String>() {
            @Override
            public void onNext(String result) {
                // The bean is updated alongside the views, keeping the model in step with what the
                // row shows.
                message.extend_notice.process_result = "ACCEPTED";
                message.btn_text = "已同意";
                acceptView.setVisibility(View.GONE);
                noticeView.setText(message.btn_text);
                noticeView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new CareRefreshEvent());
                EventBus.getDefault().post(new CareListRefreshEvent());
            }

            @Override
            public void onError(ApiException e) {
                // Uses the accept view's context, because this callback holds no Activity of its
                // own.
                ToastUtils.Toast(acceptView.getContext(), e.getMessage());
            }
        });
    }
}
