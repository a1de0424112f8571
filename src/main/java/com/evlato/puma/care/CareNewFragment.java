/*
 * Shows the signed-in user's friend list as a paged RecyclerView built on BaseListFragment, with a
 * header card for the user and an optional random-friend card, and a footer with an add button.
 * onViewCreated registers with EventBus, builds the header and then the footer onto the adapter
 * that getAdapter created, and starts loading. loadData asks FriendApi for one page at a time and
 * passes the results to onDataSuccess; on the first page it also picks which CareGuideHelper guide
 * to show. Refresh, login and user-info events re-bind the header from UserSession and
 * InitInfoCache, and all but user-info also reload the list; onDestroy releases the EventBus
 * registration.
 */
package com.evlato.puma.care;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import core.module.app.cache.InitInfoCache;
import common.module.app.account.UserSession;
import common.module.app.friend.api.FriendApi;
import common.module.app.event.CareRefreshEvent;
import common.module.app.event.LoginStateEvent;
import common.module.app.event.UserInfoUpdatedEvent;
import com.evlato.puma.profile.UserProfile;
import common.module.app.guide.CareGuideHelper;

import cn.weli.base.fragment.BaseListFragment;
import cn.weli.common.JSONObjectBuilder;
import cn.weli.common.UtilsManager;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;
import cn.weli.common.statistics.StatisticsAgent;
import cn.weli.common.time.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.evlato.puma.bean.BaseListResultBean;
import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.puma.bean.InitInfoBean;
import com.evlato.puma.care.adapter.CareListAdapter;
import com.evlato.puma.databinding.FragmentCareNewBinding;
import com.evlato.puma.databinding.LayoutCareFooterBinding;
import com.evlato.puma.databinding.LayoutCareHeaderNewBinding;
import com.evlato.puma.emergency.EmergencyActivity;
import com.evlato.puma.location.LocationTrackActivity;
import com.evlato.puma.mine.VipPaymentActivity;
import com.evlato.radar.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CareNewFragment extends BaseListFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read by loadData, onClick and the scroll statistics, so it must not
     * be used before the view is created.
     */
    public FragmentCareNewBinding binding;
    /**
     * Assigned only in getAdapter; initHeader and initFooter add views to it, so they rely on
     * getAdapter having already run.
     */
    public CareListAdapter careAdapter;
    /**
     * Kept as a field so the login and user-info event handlers can re-bind the same header after
     * it is added to the adapter.
     */
    public LayoutCareHeaderNewBinding headerBinding;

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        careAdapter = new CareListAdapter(mContext);
        return careAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Gives a gap of dimen_15_dp pixels between rows in a transparent colour, so rows are
        // separated by blank space and no line is drawn.
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(mContext);
        int paddingStart = getResources().getDimensionPixelSize(cn.weli.base.R.dimen.dimen_15_dp);
        builder.size(paddingStart);
        builder.color(Color.TRANSPARENT);
        return builder.build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned root to the
        // container itself.
        binding = FragmentCareNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        binding.emergencyButton.setOnClickListener(this);
        // The header is built before the footer, and both are built before startLoadData, so the
        // first page is shown under a header that is already bound.
        initHeader();
        initFooter();
        startLoadData();
    }

    public final void initFooter() {
        LayoutCareFooterBinding footer = LayoutCareFooterBinding.inflate(getLayoutInflater());
        // Records the click on the footer's adView before opening FriendAddActivity.
        footer.addButton.setOnClickListener(v -> {
            footer.adView.tongjiClick();
            Intent intent = new Intent(mContext, FriendAddActivity.class);
            startActivity(intent);
        });
        footer.adView.setAdEventData(-103L, 1, 0);
        careAdapter.addFooterView(footer.getRoot());
    }

    public final void initHeader() {
        // Must be assigned before bindRandomFriend, which reads headerBinding to show or hide the
        // random card.
        headerBinding = LayoutCareHeaderNewBinding.inflate(getLayoutInflater());
        bindRandomFriend();
        headerBinding.ivAvatar.loadCircleImage(UserSession.getAvatar(), R.mipmap.ic_default_avatar);
        headerBinding.tvLocation.setText(UserProfile.getLocation());
        // The registration time is stored as a millisecond string; if it is null or not numeric,
        // parseLong throws, the error is only printed and tvTime keeps its layout text.
        try {
            headerBinding.tvTime.setText(TimeUtils.millis2StringOutYear(Long.parseLong(UserProfile.getRegisterTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerBinding.clMine.setOnClickListener(view -> {
            headerBinding.etAdMine.tongjiClick();
            LocationTrackActivity.start(mContext, null);
        });
        headerBinding.tvFree.setOnClickListener(view -> {
            StatisticsAgent.click(mContext, -102L, 1);
            VipPaymentActivity.start(getContext());
        });
        // VIP users never see tvFree; the view statistic for it is recorded only when it is
        // actually shown.
        if (UserSession.isVip()) {
            headerBinding.tvFree.setVisibility(View.GONE);
        } else {
            StatisticsAgent.view(mContext, -102L, 1);
            headerBinding.tvFree.setVisibility(View.VISIBLE);
        }
        headerBinding.etAdRandom.setAdEventData(-1000L, 1, 0);
        // The two header ad views get different card_type tags ("on_trial" for the random card,
        // "me" for the user's own card), so their click statistics can be told apart.
        headerBinding.etAdRandom.setAdEventDataOptional("", "", JSONObjectBuilder.build().add("card_type", "on_trial").create().toString());
        headerBinding.etAdMine.setAdEventData(-1001L, 1, 0);
        headerBinding.etAdMine.setAdEventDataOptional("", "", JSONObjectBuilder.build().add("card_type", "me").create().toString());
        careAdapter.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void loadData(boolean reset, int page, boolean showProgress) {
        // When logged out no request is made: the refresh spinner stops and an empty list with no
        // next page is delivered, which clears the list on reset and stops further paging.
        if (!UserSession.isLoggedIn()) {
            binding.refreshLayout.finishRefresh();
            onDataSuccess(new ArrayList<>(), reset, false);
            UtilsManager.tongjiList(binding.recyclerView, true);
            return;
        }
        FriendApi.getFriendList(page, new ApiCallbackAdapter<BaseListResultBean<FriendInfoBean>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after the request stream ends; if the adapter still holds no items and the
                // user is not VIP, the empty guide is shown.
                if (getData() != null && getData().size() == 0 && !UserSession.isVip()) {
                    CareGuideHelper.showEmptyGuide();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                binding.refreshLayout.finishRefresh();
                if (getData() != null && getData().size() == 0 && !UserSession.isVip()) {
                    CareGuideHelper.showEmptyGuide();
                }
                // If the session was logged out while the request was in flight, an empty result
                // is still delivered so the list does not keep stale friends.
                if (!UserSession.isLoggedIn()) {
                    onDataSuccess(new ArrayList<>(), reset, false);
                }
            }

            @Override
            public void onNext(BaseListResultBean<FriendInfoBean> result) {
                // A null page is dropped without calling onDataSuccess, so the list and its paging
                // state stay as they were.
                if (result == null) {
                    return;
                }
                // Only the first page chooses the guide. Example: a non-VIP with two friends gets
                // showGuide, a non-VIP with zero friends gets showEmptyGuide, and a VIP always
                // gets showGuide.
                if (page == 1) {
                    if (!UserSession.isVip()) {
                        if (result != null) {
                            List<FriendInfoBean> list = result.content;
                            if (list != null && list.size() > 0) {
                                CareGuideHelper.showGuide(mContext, UserSession.getUserId(), UserSession.getNickName());
                            } else {
                                CareGuideHelper.showEmptyGuide();
                            }
                        } else {
                            CareGuideHelper.showEmptyGuide();
                        }
                    } else {
                        CareGuideHelper.showGuide(mContext, UserSession.getUserId(), UserSession.getNickName());
                    }
                }
                // has_next from the server decides whether the base list asks for another page
                // when scrolled to the end.
                onDataSuccess(result.content, reset, result.has_next);
                UtilsManager.tongjiList(binding.recyclerView, true);
            }
        });
    }

    @Override
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // tongjiList runs once scrolling settles at SCROLL_STATE_IDLE rather than on every
                // onScrolled callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    UtilsManager.tongjiList(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated; handlers below touch binding and
        // headerBinding, so they must stop arriving once the fragment is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareRefreshEvent event) {
        if (event == null) {
            return;
        }
        // Any refresh event reloads the list from the first page through startLoadData.
        startLoadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateEvent event) {
        if (event == null) {
            return;
        }
        // The avatar, VIP state and random card all depend on the session, so a login change
        // re-binds them and then reloads; unlike initHeader, it records no view statistic when
        // tvFree becomes visible.
        bindRandomFriend();
        headerBinding.ivAvatar.loadCircleImage(UserSession.getAvatar(), R.mipmap.ic_default_avatar);
        if (UserSession.isVip()) {
            headerBinding.tvFree.setVisibility(View.GONE);
        } else {
            headerBinding.tvFree.setVisibility(View.VISIBLE);
        }
        startLoadData();
    }

    public final void bindRandomFriend() {
        InitInfoBean initInfoBean = InitInfoCache.get();
        // The card is hidden when there is no cached init info, no random_friend, or the user is
        // VIP.
        if (initInfoBean == null || initInfoBean.random_friend == null || UserSession.isVip()) {
            headerBinding.clRandom.setVisibility(View.GONE);
        } else {
            headerBinding.clRandom.setVisibility(View.VISIBLE);
            headerBinding.ivAvatarRandom.loadCircleImage(initInfoBean.random_friend.avatar, R.mipmap.ic_default_avatar);
            headerBinding.tvNameRandom.setText(initInfoBean.random_friend.nick_name);
            headerBinding.tvTimeRandom.setText(initInfoBean.random_friend.desc);
            // The listener is replaced on every bind and captures the initInfoBean read at that
            // time, so a click opens the friend that was current at the last bind.
            headerBinding.clRandom.setOnClickListener(view -> {
                headerBinding.etAdRandom.tongjiClick();
                // Wraps random_friend in a FriendInfoBean so LocationTrackActivity.start receives
                // the same type that list rows pass.
                FriendInfoBean friend = new FriendInfoBean();
                friend.random_friend = initInfoBean.random_friend;
                LocationTrackActivity.start(mContext, friend);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdatedEvent event) {
        if (event == null) {
            return;
        }
        // Same header re-bind as on login, but the friend list is not reloaded.
        bindRandomFriend();
        headerBinding.ivAvatar.loadCircleImage(UserSession.getAvatar(), R.mipmap.ic_default_avatar);
        if (UserSession.isVip()) {
            headerBinding.tvFree.setVisibility(View.GONE);
        } else {
            headerBinding.tvFree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes every adapter item is a FriendInfoBean, which holds because only
        // FriendApi results are passed to onDataSuccess.
        FriendInfoBean contactBean = (FriendInfoBean) adapter.getData().get(position);
        LocationTrackActivity.start(mContext, contactBean);
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // Pairs with pageEnd in onPageInVisible, so page time is measured only while the fragment
        // is visible.
        StatisticsAgent.pageStart(this, -1, 1);
    }

    @Override
    public void onPageInVisible() {
        super.onPageInVisible();
        StatisticsAgent.pageEnd(this, -1, 1);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.emergencyButton) {
            StatisticsAgent.click(mContext, -104L, 1);
            Intent intent = new Intent(mContext, EmergencyActivity.class);
            startActivity(intent);
        }
    }
}
