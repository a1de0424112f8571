/*
 * Feeds a BaseListFragment with the user's message pages from MessageApi, shown through
 * MessageListAdapter. The base class calls loadData with the page to fetch, and results go back
 * through onDataSuccess together with the server's has_next flag. On error only the refresh
 * layout's refresh and load-more states are finished. Loading starts as soon as the view exists.
 */
package com.evlato.puma.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.weli.base.fragment.BaseListFragment;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlato.puma.bean.BaseListResultBean;
import com.evlato.puma.bean.MessageBean;
import com.evlato.puma.message.adapter.MessageListAdapter;

import common.module.app.event.RedPointClearEvent;
import common.module.app.message.api.MessageApi;

import org.greenrobot.eventbus.EventBus;

/** The user's messages, 20 a page; showing page 1 marks them read and clears the red point. */
public class MessageCenterFragment extends BaseListFragment {

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLoadData();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageListAdapter(mContext);
    }

    @Override
    public void loadData(boolean reset, int page, boolean showProgress) {
        // The page size is fixed at 20 whatever the caller shows; reset is passed through so the
        // base class knows whether to replace the list or append to it.
        MessageApi.getMessages(page, 20, new ApiCallbackAdapter<BaseListResultBean<MessageBean>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(BaseListResultBean<MessageBean> result) {
                // Drops the reply once the fragment has left its activity, because onDataSuccess
                // works on its views.
                if (result == null || !isAdded()) return;
                onDataSuccess(result.content, reset, result.has_next);
                // Mark-read follows only page 1 with red_point set, so later pages or a page with
                // nothing unread send no extra request; the clear event goes out only after
                // markRead succeeds.
                if (page == 1 && result.red_point) {
                    MessageApi.markRead(new ApiCallbackAdapter<String>() {
                        @Override
                        public void onNext(String data) {
                            EventBus.getDefault().post(new RedPointClearEvent());
                        }
                    });
                }
            }
        });
    }
}
