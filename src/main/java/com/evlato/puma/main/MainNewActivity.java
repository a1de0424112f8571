/*
 * Hosts the main screen: it inflates the layout, puts a LocationFragment in the container and, on
 * creation, runs the update and VIP-discount checks, push setup and the location service start. It
 * listens on EventBus for push, login-state, user-info, VIP and red-point events. It also listens
 * for a logout broadcast tied to the package name, which raises a dialog over the top activity
 * that cannot be dismissed. A login event syncs care status, sets up push, turns on tracking in
 * the location service and fetches an invitation. That invitation dialog shows at once only while
 * the activity is resumed; otherwise pendingFriend holds it until onResume.
 */
package com.evlato.puma.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import base.core.sdk.SdkClient;
import base.core.sdk.SdkPage;

import core.module.app.VipApi;
import common.module.app.account.UserSession;
import common.module.app.dialog.ChoiceDialog;
import core.module.app.dialog.ConfirmDialog;
import common.module.app.dialog.PermissionDialog;
import common.module.app.dialog.VipNoticeDialog;
import core.module.app.dialog.callback.DialogCallback;
import common.module.app.event.CareListRefreshEvent;
import common.module.app.event.CareRefreshEvent;
import common.module.app.event.LoginStateEvent;
import common.module.app.event.PushMessageEvent;
import common.module.app.event.RedPointClearEvent;
import common.module.app.event.UserInfoRequestEvent;
import common.module.app.event.UserInfoUpdatedEvent;
import common.module.app.event.VipDiscountEvent;
import common.module.app.event.VipRefreshEvent;
import common.module.app.friend.api.FriendApi;
import common.module.app.guide.CareGuideHelper;
import common.module.app.location.LocationServiceProxy;
import common.module.app.message.api.MessageApi;
import core.module.app.router.BundleRouter;
import core.module.app.router.DeepLinkRouter;
import common.module.app.session.SessionHelper;
import common.module.app.update.UpdateChecker;
import common.module.app.user.api.UserInfoApi;
import common.module.app.util.ExitHandler;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.ActivityManagerUtil;
import cn.weli.common.LogUtils;
import cn.weli.common.PermissionUtil;
import cn.weli.common.SystemUtil;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;
import cn.weli.common.statistics.StatisticsAgent;
import cn.weli.common.toast.ToastUtils;

import com.igexin.sdk.PushManager;
import com.evlato.puma.MyApplication;
import com.evlato.puma.bean.BaseListResultBean;
import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.puma.bean.MessageBean;
import com.evlato.puma.bean.UserInfo;
import com.evlato.puma.bean.UserInfoBean;
import com.evlato.puma.bean.VipDiscountNoticeBean;
import com.evlato.puma.care.FriendAddActivity;
import com.evlato.puma.databinding.ActivityMainNewBinding;
import com.evlato.puma.location.LocationFragment;
import com.evlato.puma.message.MessageCenterActivity;
import com.evlato.puma.mine.MineActivity;
import com.evlato.puma.mine.SettingActivity;
import com.evlato.puma.push.GetuiPushService;
import com.evlato.puma.push.PushIntentService;
import com.evlato.puma.service.LocationService;
import com.evlato.radar.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SdkPage
public class MainNewActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Set in onCreate before any listener or subscriber is registered, so every callback that
   * touches views can rely on it being non-null.
   */
  public ActivityMainNewBinding binding;

  /**
   * Same object as this, assigned in onCreate; showAddCareDialog builds its dialog on it and
   * checks that it is still alive before opening the permission dialog.
   */
  public Activity activity;
  /**
   * Holds the last logout dialog so a second broadcast while it is still showing does not stack
   * another one.
   */
  public ConfirmDialog dialog;

  /**
   * Invitation that arrived while the activity was paused; onResume shows it and then clears it,
   * so it is shown only once.
   */
  public FriendInfoBean pendingFriend;
  /**
   * True between onResume and onPause; decides whether a fetched invitation is shown now or kept
   * in pendingFriend.
   */
  public boolean resumed;

  /**
   * Sticky, so a push event posted before this activity registered is still delivered when
   * onCreate calls register.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void dealPush(PushMessageEvent event) {
    if (event == null) return;

    String path = event.path;
    Bundle bundle = event.bundle;

    // A non-empty path takes priority; the bundle is routed only when there is no path.
    if (!TextUtils.isEmpty(path)) DeepLinkRouter.route(this, path);
    else if (bundle != null) BundleRouter.route(this, bundle);

    // Removing the sticky event stops it from being delivered again to the next registration, for
    // example after the activity is recreated.
    EventBus.getDefault().removeStickyEvent(event);
  }

  public final void startLocationService() {
    // Skips the start when the activity is no longer alive.
    if (!SystemUtil.isLiving(this)) return;

    final Intent service = new Intent(mActivity, LocationService.class);
    if (!SystemUtil.isServiceWork(mActivity, LocationService.class.getName())) {
      LogUtils.d("LocationService", "start service");
      // From API 26 a background-safe start needs startForegroundService, and Android then
      // requires the service to call startForeground promptly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service);
      else startService(service);
    } else {
      LogUtils.d("LocationService", "service already start");
    }
  }

  @Override
  public boolean fitsSystemWindows() {
    // Returns false; onCreate moves the title bar below the status bar itself by setting its top
    // margin.
    return false;
  }

  public final void checkVipDiscount() {
    VipApi.fetchVipDiscount(
        new ApiCallbackAdapter<VipDiscountNoticeBean>() {
          @Override
          public void onNext(VipDiscountNoticeBean bean) {
            // A null or non-valuable notice neither posts an event nor shows a dialog.
            if (bean == null || !bean.isValuable()) return;

            EventBus.getDefault().post(new VipDiscountEvent(bean));
            // The event is posted first, so listeners get the notice even when exist is 1 and the
            // dialog is skipped; any other exist value, such as 0, also shows the dialog.
            if (bean.exist == 1) return;

            new VipNoticeDialog(mActivity).showNotice(bean);
          }
        });
  }

  public final void checkAppUpdate() {
    new UpdateChecker().check(mActivity, true);
  }

  public final void refreshMessageRedPoint() {
    // Logged-out users skip the request, so the red point keeps whatever visibility it had.
    if (!UserSession.isLoggedIn()) return;
    // Asks for one entry with the arguments 1 and 1 and uses only the red_point flag of the
    // result.
    MessageApi.getMessages(
        1,
        1,
        new ApiCallbackAdapter<BaseListResultBean<MessageBean>>() {
          @Override
          public void onNext(BaseListResultBean<MessageBean> bean) {
            if (bean == null) return;

            binding.ivRedPoint.setVisibility(bean.red_point ? View.VISIBLE : View.GONE);
          }
        });
  }

  public void initPush() {
    UserInfo info = UserSession.getUserInfo();
    // Push is set up only once the stored user has a non-empty gt_alias; otherwise nothing is
    // registered, and the UserInfoRequestEvent handler calls this again when the alias changes.
    if (info != null && info.user_info != null && !TextUtils.isEmpty(info.user_info.gt_alias)) {
      PushManager.getInstance().initialize(mActivity, GetuiPushService.class);
      // 注册 PushIntentService 的执行
      PushManager.getInstance().registerPushIntentService(mActivity, PushIntentService.class);
    }
  }

  public final void syncCareStatus() {
    // When care is already bound the guide is shown with the stored care uid and name, without a
    // network call.
    if (UserSession.isCareBound()) {
      CareGuideHelper.showGuide(mActivity, UserSession.getCareUid(), UserSession.getCareName());
    } else if (UserSession.isLoggedIn()) {
      FriendApi.getFriendList(
          1,
          new ApiCallbackAdapter<BaseListResultBean<FriendInfoBean>>() {
            @Override
            public void onNext(BaseListResultBean<FriendInfoBean> bean) {
              // The do/while(false) exists only so break can jump to the showGuide call below. If
              // care became bound while the request ran, the guide is shown. A null result or an
              // empty friend list shows the empty guide instead. A non-empty list falls through to
              // showGuide.
              do {
                if (UserSession.isCareBound()) break;

                if (bean == null) {
                  CareGuideHelper.showEmptyGuide();
                  return;
                }

                List<FriendInfoBean> content = bean.content;
                if (content == null || content.size() <= 0) {
                  CareGuideHelper.showEmptyGuide();
                  return;
                }
              } while (false);

              CareGuideHelper.showGuide(mActivity, UserSession.getCareUid(), UserSession.getCareName());
            }
          });
    } else {
      // Logged-out users get the empty guide.
      CareGuideHelper.showEmptyGuide();
    }
  }

  @Override
  public void onBackPressed() {
    // Back handling goes to ExitHandler instead of the default finish.
    ExitHandler.handleBackPress(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_notice:
        StatisticsAgent.click(this, -100L, 1);
        if (UserSession.checkLogin(this)) {
          startActivity(new Intent(this, MessageCenterActivity.class));
        }
        break;
      case R.id.iv_mine:
        startActivity(new Intent(this, MineActivity.class));
        break;
      case R.id.ll_add_care:
        StatisticsAgent.click(this, -103L, 1);
        startActivity(new Intent(this, FriendAddActivity.class));
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMainNewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    ((ConstraintLayout.LayoutParams) binding.csTitle.getLayoutParams()).topMargin =
        SystemUtil.getStatusBarHeight(this);
    activity = this;
    // Uses replace, so any fragment already in the container is swapped for a new
    // LocationFragment.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fl_container, new LocationFragment())
        .commit();

    checkAppUpdate();
    checkVipDiscount();

    // Called before initPush so the user-info API is initialised before the first push and session
    // work.
    UserInfoApi.init();

    initPush();
    startLocationService();

    IntentFilter filter = new IntentFilter();
    // The action includes the package name. onReceive rebuilds the same string and ignores any
    // other action, so both must stay identical. Only an app holding the signature permission,
    // that is this app, can send it.
    filter.addAction("status_logout_" + getApplicationInfo().packageName);
    // Registered here and unregistered in onDestroy; the two calls must stay paired, or the
    // receiver leaks or unregisterReceiver throws.
    registerReceiver(logoutReceiver, filter, getApplicationInfo().packageName + ".permission.LOGOUT", null);

    binding.ivMine.setOnClickListener(this);
    binding.ivNotice.setOnClickListener(this);
    binding.llAddCare.setOnClickListener(this);

    // event
    EventBus.getDefault().register(this);
    // EventBus registration comes after the views and listeners are ready, because a sticky
    // PushMessageEvent is delivered during this call.
    StatisticsAgent.view(this, -100L, 1);
  }

  public BroadcastReceiver logoutReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (!TextUtils.equals(
              "status_logout_" + getApplicationInfo().packageName, intent.getAction())) {
            return;
          }

          // Ignores repeat broadcasts while a logout dialog is still on screen.
          if (dialog != null && dialog.isShowing()) return;

          // The dialog is attached to the top activity, not this one, so it shows whatever screen
          // the user is on; if that activity is gone, nothing is shown.
          Activity activity = ActivityManagerUtil.getInstance().getLastActivity();
          if (!SystemUtil.isLiving(activity)) return;

          dialog =
              new ConfirmDialog(
                  activity,
                  new DialogCallback() {
                    @Override
                    public void onConfirm(@Nullable Object data) {
                      SettingActivity.logout();
                    }
                  });
          dialog.setContent("账号被其他设备登录", "同一账号同时只能在一台设备登录", "知道了", "", R.mipmap.ic_logged);
          // Not dismissible, so the only way out is the confirm button, which calls
          // SettingActivity.logout.
          dialog.setDismissible(false);
          dialog.show();
        }
      };

  @Override
  public void onDestroy() {
    // Unregisters from EventBus and the receiver registered in onCreate so neither keeps a
    // reference to this destroyed activity.
    EventBus.getDefault().unregister(this);
    SessionHelper.clear();
    unregisterReceiver(logoutReceiver);

    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();

    resumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();

    resumed = true;

    // Refreshes the red point on every return to the screen, since messages may have been read
    // elsewhere.
    refreshMessageRedPoint();
    // showAddCareDialog returns at once on null, so this is a no-op when no invitation is waiting.
    showAddCareDialog(pendingFriend);
    pendingFriend = null;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LoginStateEvent event) {
    if (event == null) return;

    // The type 0 branch sets the user up and the type 1 branch below tears them down.
    if (event.type == 0) {
      syncCareStatus();

      initPush();

      final Intent intent = new Intent(MyApplication.getContext(), LocationService.class);
      // Binds through the application context so the connection does not depend on this activity;
      // it unbinds as soon as tracking is set, so each bind is a single call.
      MyApplication.getContext().bindService(intent, new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
          try {
            LocationServiceProxy.getProxy(service).setTracking(true);
            MyApplication.getContext().unbindService(this);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
      }, BIND_AUTO_CREATE);

      SdkClient.getInstance(this).bindUser(String.valueOf(UserSession.getUserId()));

      // notice
      VipDiscountNoticeBean notice = VipDiscountEvent.getCachedNotice();
      // A missing cached notice, or one cached for a different puid, is cleared by posting an
      // event with null.
      if (notice == null || !TextUtils.equals(notice.puid, UserSession.getPuid())) {
        EventBus.getDefault().post(new VipDiscountEvent(null));
      }

      // 受邀加关心
      FriendApi.getFriendInfo(new ApiCallbackAdapter<FriendInfoBean>() {
        @Override
        public void onNext(FriendInfoBean bean) {
          // When the activity is paused the invitation is parked and shown by onResume.
          if (resumed) showAddCareDialog(bean);
          else pendingFriend = bean;
        }
      });
    } else if (event.type == 1) {
      EventBus.getDefault().post(new VipDiscountEvent(null));
      SdkClient.getInstance(this).unbindUser();
      // Drops any parked invitation so it is not shown after logout.
      pendingFriend = null;
    }
  }

  public final void showAddCareDialog(FriendInfoBean friend) {
    if (friend == null) return;

    ChoiceDialog dialog =
        new ChoiceDialog(
            activity,
            new DialogCallback() {
              @Override
              public void onConfirm(@Nullable Object extra) {
                FriendApi.acceptFriend(
                    friend.uid,
                    new ApiCallbackAdapter<String>() {
                      @Override
                      public void onNext(String s) {
                        if (SystemUtil.isLiving(activity)) {
                          try {
                            boolean location = PermissionUtil.checkLocationPermission(activity);
                            boolean notify = PermissionUtil.checkNotificationPermission(activity);
                            boolean phone =
                              PermissionUtil.checkPermission(
                                activity,
                                Manifest.permission.READ_PHONE_STATE);
                            // The permission dialog opens only if at least one of location,
                            // notification or phone state is missing, and it receives all three
                            // flags.
                            if (!location || !notify || !phone) {
                              new PermissionDialog((FragmentActivity) activity, location, notify, phone)
                                .show();
                            }
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        }

                        // The toast and events below run even when the activity is gone, since
                        // they do not need it.
                        ToastUtils.Toast(MyApplication.getContext(), "接受成功");

                        // This event is handled by this class, which fetches the user info again.
                        EventBus.getDefault().post(new UserInfoRequestEvent());
                        EventBus.getDefault().post(new CareRefreshEvent());
                        EventBus.getDefault().post(new CareListRefreshEvent());
                      }

                      @Override
                      public void onError(ApiException e) {
                        // Shows the server or network error message in a toast.
                        ToastUtils.Toast(MyApplication.getContext(), e.getMessage());
                      }
                    });
              }
            });
    dialog.setTitleText("用户" + friend.phone + "\n想添加你为关心的人");
    dialog.setMessageText("同意后对方即可查看\n你的定位和历史轨迹");
    dialog.setNegativeText("拒绝");
    dialog.setPositiveText("同意");
    dialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UserInfoRequestEvent event) {
    if (event == null) return;

    UserInfoApi.fetchUserInfo(
        new ApiCallbackAdapter<UserInfoBean>() {
          @Override
          public void onNext(UserInfoBean bean) {
            super.onNext(bean);

            if (bean == null) return;

            // Read before saveUserInfo replaces the stored info, so the old and new alias can be
            // compared.
            String lastGid = UserSession.getGtAlias();
            UserSession.saveUserInfo(bean);

            // send
            EventBus.getDefault().post(new UserInfoUpdatedEvent());

            // the gtId is changed so push should be reinitialized
            if (!TextUtils.equals(lastGid, bean.gt_alias)) initPush();
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(VipRefreshEvent event) {
    if (event == null) return;
    // Only forwards to VipApi.refresh.
    VipApi.refresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RedPointClearEvent event) {
    if (event == null) return;

    // Only hides the red point; refreshMessageRedPoint can show it again on the next onResume.
    binding.ivRedPoint.setVisibility(View.GONE);
  }
}
