package com.evlato.puma;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.weli.base.fragment.BaseListFragment;
import cn.weli.common.ActivityManagerUtil;
import cn.weli.common.net.callback.ApiCallbackAdapter;

import com.evlato.puma.bean.UserInfo;
import com.evlato.puma.net.api.ApiClient;
import com.evlato.puma.service.LocationService;
import com.google.gson.Gson;

import common.module.app.account.UserSession;
import common.module.app.user.api.UserInfoApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.concurrent.atomic.AtomicReference;

import server.RadarServer;

/**
 * Base of the app's tests: a fresh server replacement per test, the app pointed at it, requests
 * run in place (their callbacks still go through the main looper), and the process-wide state a
 * new process would not have cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected RadarServer server;
    protected LocationService locationService;

    @Before
    public void startServer() throws Exception {
        server = new RadarServer(0);
        server.start();
        ApiClient.setBaseUrl(server.baseUrl());
        ApiClient.executor = Runnable::run;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field activities = ActivityManagerUtil.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(ActivityManagerUtil.getInstance())).clear();
        UserSession.clear();
        // The host hands out the service's binder, as Android does on bindService.
        locationService = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), locationService.onBind(null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's API as the given phone, with the code the server sent. */
    protected UserInfo login(String phone) {
        UserInfoApi.sendCode(phone, new ApiCallbackAdapter<>());
        idle();
        AtomicReference<UserInfo> session = new AtomicReference<>();
        UserInfoApi.login(phone, server.codes.get(phone), new ApiCallbackAdapter<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                session.set(info);
            }
        });
        idle();
        assertNotNull(session.get());
        UserSession.save(session.get());
        return session.get();
    }

    /** Pulls a list down (refresh) or up (load more) and lets it settle; returns its row count. */
    protected static int pull(BaseListFragment list, boolean down) {
        if (down) list.refreshLayout.autoRefresh();
        else list.refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return list.getData().size();
    }

    /** Runs one API call and returns what it delivered. */
    protected static <T> T await(Consumer<ApiCallbackAdapter<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new ApiCallbackAdapter<T>() {
            @Override
            public void onNext(T data) {
                result.set(data);
            }
        });
        idle();
        return result.get();
    }

    /** What an operator sets on the server: /admin/setting. */
    protected void adminSet(String key, Object value) throws Exception {
        postAdmin("admin/setting", Map.of("key", key, "value", value));
    }

    protected void postAdmin(String path, Map<String, Object> body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The visible text of a view tree, one line per text view. */
    protected static String visibleText(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
