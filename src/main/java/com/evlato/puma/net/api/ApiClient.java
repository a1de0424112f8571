/*
 * Runs each request on a shared cached thread pool. get and post shape the path and body; call
 * captures the token and full URL on the caller's thread, then send performs the blocking HTTP
 * exchange on a worker. The reply's status decides between decoding data into the caller's Type
 * and building an ApiException, and any thrown exception becomes code -1. The outcome goes through
 * a main-looper Handler, where either onNext followed by onCompleted or else onError runs.
 */
package com.evlato.puma.net.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.evlato.puma.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.module.app.account.UserSession;
import common.module.app.session.SessionHelper;

import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Calls the app's server over HTTP. The base URL is the manifest's API_BASE_URL setting. Replies
 * are {"status":0,"desc":"...","data":...}; any other status fails the call with that code, and
 * STATUS_LOGGED_ELSEWHERE also ends the session. Callbacks run on the main thread.
 */
public class ApiClient {
    /**
     * Compared against the reply's status field, not the HTTP code: an HTTP 401 makes send throw,
     * and that case arrives as -1.
     */
    public static final int STATUS_LOGGED_ELSEWHERE = 401;
    private static final Gson GSON = new Gson();
    /**
     * Read when each request is queued, so replacing it affects only requests made afterwards.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    private static String baseUrl;

    public static String getBaseUrl() {
        // Read from the manifest once and cached; setBaseUrl overrides the cached value, and
        // setting null makes the next call read the manifest again.
        if (baseUrl == null) {
            try {
                MyApplication app = MyApplication.getInstance();
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                baseUrl = info.metaData.getString("API_BASE_URL");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static <T> void get(String path, Map<String, Object> query, Type type, ApiCallbackAdapter<T> callback) {
        // Values go through String.valueOf and UTF-8 encoding, while keys are appended as they
        // are. For path user/info and {uid=5} the result is user/info?uid=5.
        StringBuilder url = new StringBuilder(path);
        char separator = '?';
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            url.append(separator).append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
            separator = '&';
        }
        call("GET", url.toString(), null, type, callback);
    }

    public static <T> void post(String path, Map<String, Object> body, Type type, ApiCallbackAdapter<T> callback) {
        // The whole map becomes the JSON body; this method never adds a query string.
        call("POST", path, GSON.toJson(body), type, callback);
    }

    private static <T> void call(String method, String path, String body, Type type, ApiCallbackAdapter<T> callback) {
        // Token and URL are read here on the caller's thread, so a logout or base URL change after
        // this point doesn't alter a request already queued; this captured token is also the one
        // the 401 check compares against.
        String token = UserSession.getToken();
        String url = getBaseUrl() + path;
        executor.execute(() -> {
            T data = null;
            ApiException error = null;
            try {
                JsonObject reply = send(method, url, token, body);
                int status = reply.get("status").getAsInt();
                if (status != 0) {
                    error = new ApiException(status, reply.has("desc") ? reply.get("desc").getAsString() : "");
                } else {
                    JsonElement element = reply.get("data");
                    // A missing or JSON-null data field gives onNext null instead of an error, so
                    // callbacks must accept a null result.
                    data = element == null || element.isJsonNull() ? null : GSON.fromJson(element, type);
                }
            } catch (Exception e) {
                // Network, HTTP, parsing and decoding failures all collapse into code -1 with one
                // generic message, and the original exception is not kept.
                error = new ApiException(-1, "网络异常，请稍后重试");
            }
            // Copied into effectively final locals because the lambda posted to the main thread
            // can't capture the reassigned data and error.
            T result = data;
            ApiException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    callback.onNext(result);
                    callback.onCompleted();
                    return;
                }
                // A reply to a session that is no longer the current one changes nothing.
                if (failure.getCode() == STATUS_LOGGED_ELSEWHERE && token != null && token.equals(UserSession.getToken())) {
                    SessionHelper.onLoggedElsewhere(MyApplication.getContext());
                }
                // onError still runs after the logged-elsewhere handling, so the caller sees the
                // 401 as well.
                callback.onError(failure);
            });
        });
    }

    private static JsonObject send(String method, String url, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Timeouts are in milliseconds: 5 s to connect and 10 s between reads. Either one
            // expiring throws, and the call ends as code -1.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            // A logged-out call sends no token header at all, not an empty one.
            if (token != null) connection.setRequestProperty("token", token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws here for response codes of 400 and above, so error bodies
            // never reach the status check.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }
}
