/*
 * Stand-in for the app's VIP/account server (https://www.recorder-service.example/luping_api/...),
 * which can't be had here. A plain HTTP server on this machine (loopback, a free port) that serves
 * the endpoints of com.dream.era.global.cn.network.ApiService from memory: WeChat login codes are
 * traded for tokens, the plan list is served, orders are created unpaid, nobody is a member, and
 * only a test's own call to markPaid(...) makes an order paid. The remote settings carry the config
 * values set with setConfig(...) (or read from a JSON file given to main).
 *
 * start() binds it and sets the system property recorder.service.url, which RetrofitClient reads
 * once as its base URL (the app's own host stays the default); run it alone with
 *   java -cp <app classes + gson> com.garlerix.screen.record.stub.RecorderServerStandIn [port] [config.json]
 * and start the app with -Drecorder.service.url=<printed URL>.
 */
package com.garlerix.screen.record.stub;

import com.dream.era.global.cn.network.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RecorderServerStandIn {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static final class Plan {
        final String id;
        final String typeName;
        final float price;
        final float oriPrice;
        final int activeDay;
        final int forever;
        final String nameMsg;

        Plan(String id, String typeName, float price, float oriPrice, int activeDay, int forever, String nameMsg) {
            this.id = id;
            this.typeName = typeName;
            this.price = price;
            this.oriPrice = oriPrice;
            this.activeDay = activeDay;
            this.forever = forever;
            this.nameMsg = nameMsg;
        }
    }

    private static final class Member {
        final String nickname;
        final long loginTime = System.currentTimeMillis();
        boolean cancelled;
        long expirationTime;
        long lastPayTime;
        String memberTypeName = "";

        Member(String nickname) {
            this.nickname = nickname;
        }

        boolean isMember() {
            return expirationTime > System.currentTimeMillis();
        }
    }

    private static final class Order {
        final String outTradeNo;
        final String token;
        final Plan plan;
        boolean paid;
        long payTime;
        long expirationTime;

        Order(String outTradeNo, String token, Plan plan) {
            this.outTradeNo = outTradeNo;
            this.token = token;
            this.plan = plan;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<Plan> plans = new ArrayList<>();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private int orderCount;

    private RecorderServerStandIn(int port) throws IOException {
        plans.add(new Plan("1", "永久会员", 68f, 128f, 36500, 1, "一次购买，永久使用"));
        plans.add(new Plan("2", "年卡会员", 38f, 88f, 365, 0, "12个月会员"));
        plans.add(new Plan("3", "月卡会员", 18f, 28f, 30, 0, "1个月会员"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/luping_api/", this::handle);
        server.start();
    }

    /**
     * Starts a server on a free loopback port and points the app's base URL at it.
     */
    public static RecorderServerStandIn start() throws IOException {
        RecorderServerStandIn standIn = new RecorderServerStandIn(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.getBaseUrl());
        return standIn;
    }

    private String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * A remote config value (such as "vip_config" or "ad_config"), served with the settings.
     */
    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    /**
     * The test's own call: the order is paid and its buyer becomes a member for the plan's days.
     */
    public synchronized boolean markPaid(String outTradeNo) {
        Order order = orders.get(outTradeNo);
        Member member = order == null ? null : members.get(order.token);
        if (member == null || order.paid) {
            return false;
        }
        long now = System.currentTimeMillis();
        order.paid = true;
        order.payTime = now;
        order.expirationTime = Math.max(now, member.expirationTime) + order.plan.activeDay * DAY_MILLIS;
        member.expirationTime = order.expirationTime;
        member.lastPayTime = now;
        member.memberTypeName = order.plan.typeName;
        return true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject response;
        try {
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(body(exchange.getRequestBody()));
            }
            String path = exchange.getRequestURI().getPath().substring("/luping_api/".length());
            response = answer(path, params);
        } catch (Throwable tr) {
            response = failure(500);
        }
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> params) {
        String token = params.getOrDefault("token", "");
        switch (path) {
            case "authorize/get_token": {
                String code = params.getOrDefault("code", "");
                if (code.isEmpty()) {
                    return failure(400);
                }
                String newToken = UUID.randomUUID().toString();
                members.put(newToken, new Member("微信用户"));
                JsonObject data = new JsonObject();
                data.addProperty("token", newToken);
                return success("data", data);
            }
            case "authorize/get_member_by_token": {
                // Settings are served to everybody; member data only with a valid token.
                Member member = null;
                if (!token.isEmpty()) {
                    int error = tokenError(token);
                    if (error != 0) {
                        return failure(error);
                    }
                    member = members.get(token);
                }
                return success("data", settings(member));
            }
            case "authorize/cancel_member": {
                int error = tokenError(token);
                if (error != 0) {
                    return failure(error);
                }
                members.get(token).cancelled = true;
                return success(null, null);
            }
            case "member_type/get_list": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < plans.size(); i++) {
                    list.add(plan(plans.get(i), i));
                }
                return success("datas", list);
            }
            case "order/wx_pre_pay": {
                int error = tokenError(token);
                if (error != 0) {
                    return failure(error);
                }
                Plan plan = null;
                for (Plan p : plans) {
                    if (p.id.equals(params.get("memberTypeId"))) {
                        plan = p;
                    }
                }
                if (plan == null) {
                    return failure(404);
                }
                Order order = new Order("standin" + System.currentTimeMillis() + (++orderCount), token, plan);
                orders.put(order.outTradeNo, order);
                JsonObject data = new JsonObject();
                data.addProperty("appId", "wx_standin");
                data.addProperty("partnerId", "standin");
                data.addProperty("prepayId", "prepay_" + order.outTradeNo);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.addProperty("sign", Integer.toHexString((order.outTradeNo + token).hashCode()));
                data.addProperty("signType", "MD5");
                data.addProperty("outTradeNo", order.outTradeNo);
                return success("data", data);
            }
            case "order/get_trade_state": {
                Order order = orders.get(params.getOrDefault("rechargeCode", ""));
                if (order == null) {
                    return failure(404);
                }
                JsonObject data = new JsonObject();
                data.addProperty("payState", order.paid ? 1 : 0);
                return success("data", data);
            }
            case "order/get_recharge_list": {
                int error = tokenError(token);
                if (error != 0) {
                    return failure(error);
                }
                JsonArray list = new JsonArray();
                for (Order order : orders.values()) {
                    if (order.paid && order.token.equals(token)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", order.outTradeNo);
                        item.addProperty("payNo", order.outTradeNo);
                        item.addProperty("payAmt", order.plan.price);
                        item.addProperty("payTimeStamp", order.payTime);
                        item.addProperty("expirationTimeStamp", order.expirationTime);
                        item.addProperty("memberTypeName", order.plan.typeName);
                        item.addProperty("memberPrice", order.plan.price);
                        list.add(item);
                    }
                }
                return success("datas", list);
            }
            default:
                return failure(404);
        }
    }

    /** 400 no token, 403 unknown token, 405 cancelled token, 0 valid. */
    private int tokenError(String token) {
        if (token.isEmpty()) {
            return 400;
        }
        Member member = members.get(token);
        if (member == null) {
            return 403;
        }
        return member.cancelled ? 405 : 0;
    }

    private JsonObject settings(Member member) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            data.addProperty(entry.getKey(), entry.getValue());
        }
        long now = System.currentTimeMillis();
        boolean isMember = member != null && member.isMember();
        data.addProperty("beMember", isMember);
        data.addProperty("expirationTime", isMember ? member.expirationTime : 0);
        data.addProperty("surplusDays", isMember ? (int) ((member.expirationTime - now + DAY_MILLIS - 1) / DAY_MILLIS) : 0);
        data.addProperty("lastPayTime", member != null ? member.lastPayTime : 0);
        data.addProperty("memberTypeName", member != null ? member.memberTypeName : "");
        data.addProperty("lastLoginTime", member != null ? member.loginTime : 0);
        data.addProperty("headImgUrl", "");
        data.addProperty("nickname", member != null ? member.nickname : "");
        return data;
    }

    private static JsonObject plan(Plan plan, int sort) {
        JsonObject item = new JsonObject();
        item.addProperty("id", plan.id);
        item.addProperty("price", plan.price);
        item.addProperty("activeDay", plan.activeDay);
        item.addProperty("highlightPrice", plan.price);
        item.addProperty("highlightPriceUnit", "元");
        item.addProperty("beDegradation", 1);
        item.addProperty("typeName", plan.typeName);
        item.addProperty("priceMsg", "原价" + (int) plan.oriPrice + "元");
        item.addProperty("nameMsg", plan.nameMsg);
        item.addProperty("remarks", "");
        item.addProperty("sort", sort);
        item.addProperty("oriPrice", plan.oriPrice);
        item.addProperty("foreverState", plan.forever);
        return item;
    }

    private static JsonObject success(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        if (key != null) {
            result.add(key, value);
        }
        return result;
    }

    private static JsonObject failure(int errorCode) {
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.addProperty("errorCode", errorCode);
        return result;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Map<String, String> body(InputStream in) throws IOException {
        Map<String, String> params = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (!text.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    params.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        RecorderServerStandIn standIn = new RecorderServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            JsonObject values = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[1])),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                JsonElement value = entry.getValue();
                standIn.setConfig(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        System.out.println(standIn.getBaseUrl());
    }
}
