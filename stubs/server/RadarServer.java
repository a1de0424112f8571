// Replacement for the app's server (not available): a small HTTP server on this machine. Its state
// lives in memory and is built only from the requests it gets. The sign-in code (SMS) sender is a
// stand-in: it prints each code instead of texting it. The /admin/* calls set what an operator
// would: the latest app version, the splash ad config, a VIP discount or a user's VIP flag.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class RadarServer {
    static final int PAGE_SIZE = 20;
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final HttpServer http;
    /** The sign-in codes sent, by phone: the stand-in's outbox. */
    public final Map<String, String> codes = new HashMap<>();
    final Map<String, Map<String, Object>> usersByPhone = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final List<Map<String, Object>> requests = new ArrayList<>();
    public final Map<String, Object> settings = new HashMap<>();
    long nextUid = 10001;

    public RadarServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        RadarServer server = new RadarServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println("server listening on " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/h5/introduce")) {
            send(exchange, "text/html", "<html><body><h1>关心定位</h1><p>和关心的人互相查看位置。</p></body></html>");
            return;
        }
        Object reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = ok(route(path, query, body, exchange.getRequestHeaders().getFirst("token")));
        } catch (Failure failure) {
            reply = Map.of("status", failure.status, "desc", failure.getMessage());
        } catch (RuntimeException e) {
            reply = Map.of("status", 500, "desc", "服务器错误: " + e);
        }
        send(exchange, "application/json", gson.toJson(reply));
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("status", 0);
        reply.put("desc", "ok");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private Object route(String path, Map<String, String> query, JsonObject body, String token) {
        switch (path) {
            case "/admin/setting":
                settings.put(body.get("key").getAsString(), gson.fromJson(body.get("value"), Object.class));
                return "ok";
            case "/admin/vip":
                user(body.get("phone").getAsString()).put("vip", body.get("vip").getAsBoolean());
                return "ok";
            case "/api/auth/code":
                String phone = body.get("phone").getAsString();
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("[sms] sign-in code for " + phone + ": " + code);
                return "ok";
            case "/api/auth/login":
                return login(body.get("phone").getAsString(), body.get("code").getAsString());
            case "/api/device/report":
                settings.put("device:" + body.get("df_id").getAsString(), gson.fromJson(body, Map.class));
                return "ok";
            case "/api/ad/config":
                return settings.get("ad_config");
            case "/api/app/version":
                return settings.get("version");
            case "/api/user/init":
                // For every app start, signed in or not: a random user other than the caller.
                List<Map<String, Object>> others = new ArrayList<>(usersByPhone.values());
                others.remove(usersByPhone.get(tokens.get(token)));
                if (others.isEmpty()) return Map.of();
                Map<String, Object> friend = friend(others.get(random.nextInt(others.size())));
                friend.put("desc", "试试查看TA的位置");
                return Map.of("random_friend", friend);
            default:
                return userRoute(path, query, body, session(token));
        }
    }

    private Object userRoute(String path, Map<String, String> query, JsonObject body, Map<String, Object> me) {
        switch (path) {
            case "/api/user/info":
                return me;
            case "/api/vip/discount":
                Map<String, Object> discount = (Map<String, Object>) settings.get("discount");
                if (discount == null) return null;
                Map<String, Object> notice = new HashMap<>(discount);
                notice.put("puid", me.get("puid"));
                notice.put("exist", me.containsKey("discount_seen") ? 1 : 0);
                me.put("discount_seen", true);
                return notice;
            case "/api/location/report":
                me.put("location", body.get("location").getAsString());
                me.put("location_time", body.get("time").getAsLong());
                return "ok";
            case "/api/friend/list":
                List<Map<String, Object>> friends = new ArrayList<>();
                for (Map<String, Object> request : requests) {
                    if (request.get("from") == me && "ACCEPTED".equals(request.get("result"))) {
                        friends.add(friend((Map<String, Object>) request.get("to")));
                    }
                }
                return page(friends, Integer.parseInt(query.getOrDefault("page", "1")), PAGE_SIZE, false);
            case "/api/friend/add":
                Map<String, Object> target = usersByPhone.get(body.get("phone").getAsString());
                if (target == null) throw new Failure(302, "对方尚未注册");
                if (target == me) throw new Failure(400, "不能添加自己");
                for (Map<String, Object> sent : requests) {
                    // Requests are only pending or accepted: either way one is enough.
                    if (sent.get("from") == me && sent.get("to") == target) throw new Failure(400, "已经申请过了，无需重复添加");
                }
                Map<String, Object> request = new HashMap<>();
                request.put("from", me);
                request.put("to", target);
                request.put("result", "UNPROCESS");
                request.put("read", false);
                request.put("time", System.currentTimeMillis());
                requests.add(request);
                return "ok";
            case "/api/friend/invite":
                for (Map<String, Object> pending : requests) {
                    if (pending.get("to") == me && "UNPROCESS".equals(pending.get("result"))) {
                        return friend((Map<String, Object>) pending.get("from"));
                    }
                }
                return null;
            case "/api/friend/accept":
                long uid = body.get("uid").getAsLong();
                for (Map<String, Object> pending : requests) {
                    Map<?, ?> from = (Map<?, ?>) pending.get("from");
                    if (pending.get("to") == me && ((Number) from.get("uid")).longValue() == uid && "UNPROCESS".equals(pending.get("result"))) {
                        pending.put("result", "ACCEPTED");
                        if (((Number) from.get("care_uid")).longValue() == 0) {
                            ((Map<String, Object>) from).put("care_uid", me.get("uid"));
                            ((Map<String, Object>) from).put("care_name", me.get("nick_name"));
                        }
                        return "ok";
                    }
                }
                throw new Failure(404, "申请不存在或已处理");
            case "/api/message/list":
                List<Map<String, Object>> messages = new ArrayList<>();
                boolean unread = false;
                for (int i = requests.size() - 1; i >= 0; i--) {
                    Map<String, Object> received = requests.get(i);
                    if (received.get("to") != me) continue;
                    Map<?, ?> from = (Map<?, ?>) received.get("from");
                    unread |= !(Boolean) received.get("read");
                    Map<String, Object> message = new HashMap<>();
                    message.put("relate_remark", from.get("nick_name"));
                    message.put("icon", from.get("avatar"));
                    message.put("content", "用户" + from.get("phone") + "想添加你为关心的人");
                    message.put("time", new java.text.SimpleDateFormat("MM-dd HH:mm").format(received.get("time")));
                    message.put("btn_text", "ACCEPTED".equals(received.get("result")) ? "已同意" : "");
                    message.put("extend_notice", Map.of("process_result", received.get("result"), "request_uid", from.get("uid")));
                    messages.add(message);
                }
                return page(messages, Integer.parseInt(query.getOrDefault("page", "1")),
                        Integer.parseInt(query.getOrDefault("size", "20")), unread);
            case "/api/message/read":
                for (Map<String, Object> received : requests) {
                    if (received.get("to") == me) received.put("read", true);
                }
                return "ok";
            default:
                throw new Failure(404, "没有这个接口: " + path);
        }
    }

    private Map<String, Object> login(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw new Failure(400, "验证码错误");
        codes.remove(phone);
        Map<String, Object> user = usersByPhone.get(phone);
        if (user == null) {
            user = new HashMap<>();
            long uid = nextUid++;
            user.put("uid", uid);
            user.put("puid", "p" + uid);
            user.put("phone", phone);
            user.put("nick_name", "用户" + phone.substring(phone.length() - 4));
            user.put("avatar", "");
            user.put("vip", false);
            user.put("gt_alias", "gt" + uid);
            user.put("care_uid", 0L);
            user.put("care_name", "");
            user.put("register_time", System.currentTimeMillis());
            usersByPhone.put(phone, user);
        }
        // One session per account: signing in again ends the older session.
        tokens.values().removeIf(phone::equals);
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return Map.of("token", token, "user_info", user);
    }

    private Map<String, Object> user(String phone) {
        Map<String, Object> user = usersByPhone.get(phone);
        if (user == null) throw new Failure(404, "用户不存在");
        return user;
    }

    private Map<String, Object> session(String token) {
        if (token == null) throw new Failure(403, "请先登录");
        String phone = tokens.get(token);
        if (phone == null) throw new Failure(401, "账号已在其他设备登录");
        return usersByPhone.get(phone);
    }

    private static Map<String, Object> friend(Map<String, Object> user) {
        Map<String, Object> friend = new HashMap<>();
        for (String key : new String[]{"uid", "phone", "nick_name", "avatar", "location", "location_time"}) {
            if (user.containsKey(key)) friend.put(key, user.get(key));
        }
        return friend;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size, boolean redPoint) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Map.of("content", all.subList(from, to), "has_next", to < all.size(), "red_point", redPoint);
    }
}
