package com.evritro.xlz.stub;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, on this machine's loopback: serves every path of the app's api
 * interfaces, the picture codes, the red-bag url and the pages that WebActivity opens, from the
 * in-memory state below, which the requests really change. One user; pictures are plain colours.
 */
public class StubServer {
    public static final String[] PAGES = {"level", "invite_code", "banner", "teach", "desc_contri", "setting",
            "today_earn", "invite", "share_ad", "income_info", "staff"};

    public final Map<String, String> config = new LinkedHashMap<>();
    public int balance = 5000;
    public int withdrawTotal = 1000;
    public int todayEarn = 120;
    public int descIncome = 2300;
    public int descDescIncome = 450;
    public int todayDescIncome = 60;
    public String phone = "";
    public String wechatOpenid = "";
    public String aliAccount = "";
    public String aliName = "";
    public final List<Map<String, Object>> apprentices = new ArrayList<>();
    public final List<String> notices = new ArrayList<>(Arrays.asList("用户138****2231 刚刚提现了20元", "邀请好友，每位有效徒弟奖励3元"));
    public final List<Map<String, Object>> redBags = new ArrayList<>();
    public final List<String> withdrawals = new ArrayList<>();
    public final List<String> paths = new ArrayList<>();
    final Map<String, String> pictureCodes = new HashMap<>();
    final Set<String> checkedKeys = new HashSet<>();
    private final Random random = new Random();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        String[][] settings = {{"withdraw.amount.list", "10,20,50,100"}, {"image.code.enable", "true"},
                {"enable.alipay", "true"}, {"show.float.icon", "true"}, {"wechat.official.account", "收徒赚助手"},
                {"qq.number", "61234567"}, {"qq.tips", "官方QQ群："}, {"qq.key.android", "k8Xq2Lr0"},
                {"wechat.appid", "wx_stub_app"}, {"wechat.appid.pay", "wx_stub_pay"},
                {"withdraw.remark.more", "提现将在1-3个工作日内到账"}, {"earn.by.desc.intro", "徒弟每次阅读，师傅都有分成。"},
                {"earn.share.from.desc", "收徒规则"}, {"share.for.user.price.text", "每邀请一位好友最高赚8元"},
                {"user.reg.award", "好友注册即得1元"}, {"android.share.tip.line1", "和我一起看新闻赚零花钱"},
                {"android.black.app", "[]"}};
        for (String[] setting : settings) config.put(setting[0], setting[1]);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        addApprentice("阿明", today + " 09:12", true);
        addApprentice("小红", "2026-12-01 20:40", true);
        addApprentice("老周", "2026-11-23 08:05", false);
        Map<String, Object> redBag = new LinkedHashMap<>();
        redBag.put("title", "每日签到红包");
        redBag.put("amount", 88);
        redBag.put("received", false);
        redBags.add(redBag);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void addApprentice(String nick, String time, boolean valid) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("nick", nick);
        item.put("time", time);
        item.put("valid", valid);
        apprentices.add(item);
    }

    /** The code that the picture for this uuid shows; made when first asked for. */
    public synchronized String pictureCode(String uuid) {
        return pictureCodes.computeIfAbsent(uuid, k -> String.format("%04d", random.nextInt(10000)));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) in.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        paths.add(path);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        if (path.startsWith("page/")) {
            send(exchange, 200, "text/html; charset=utf-8", page(path.substring(5)).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", picture(new Color(path.hashCode() | 0xff404040), null));
        } else if (path.equals("other/picture/code")) {
            send(exchange, 200, "image/png", picture(Color.WHITE, pictureCode(in.get("uuid"))));
        } else {
            Object result = answer(path, in, base);
            if (result == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONBytes(result));
            }
        }
    }

    private Object answer(String path, Map<String, String> in, String base) {
        switch (path) {
            case "other/config": {
                Map<String, String> data = new LinkedHashMap<>(config);
                data.put("staff.service.url", base + "page/staff");
                data.put("wechat.official.account.icon.url", base + "img/official.png");
                return ok(data);
            }
            case "other/float/icon":
                return ok(entry("邀请有礼", base + "img/float.png", base + "page/invite"));
            case "other/notices":
                return ok(notices);
            case "other/picture/check": {
                String code = pictureCodes.remove(String.valueOf(in.get("uuid")));
                if (code == null || !code.equals(in.get("code"))) return fail(1, "图形验证码错误");
                String key = UUID.randomUUID().toString();
                checkedKeys.add(key);
                return ok(key);
            }
            case "qxz/user/info":
                return ok(user(base));
            case "qxz/desc/info": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("items", apprentices);
                data.put("totalDesc", apprentices.size());
                data.put("validDesc", validApprentices());
                return ok(data);
            }
            case "qxz/redbag/list": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < redBags.size(); i++) {
                    list.add(entry((String) redBags.get(i).get("title"), base + "img/redbag.png", base + "qxz/redbag/receive?id=" + i));
                }
                return ok(list);
            }
            case "qxz/redbag/receive": {
                int id = number(in.get("id"));
                if (id < 0 || id >= redBags.size()) return fail(1, "红包不存在");
                Map<String, Object> redBag = redBags.get(id);
                if ((Boolean) redBag.get("received")) return fail(1, "今天的红包已经领过了");
                redBag.put("received", true);
                balance += (Integer) redBag.get("amount");
                return fail(0, "领取成功");
            }
            case "income/account": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("wechatOpenid", wechatOpenid);
                data.put("aliAccount", aliAccount);
                return ok(data);
            }
            case "income/alipay/set":
                if (isEmpty(in.get("aliAccount"))) return fail(1, "请填写支付宝账号");
                if (isEmpty(in.get("aliName"))) return fail(1, "请填写真实姓名");
                aliAccount = in.get("aliAccount");
                aliName = in.get("aliName");
                return fail(0, "绑定成功");
            case "income/wechat/login":
                if (isEmpty(in.get("code"))) return fail(1, "微信授权失败");
                wechatOpenid = "o" + Integer.toHexString(in.get("code").hashCode());
                return fail(0, "绑定成功");
            case "income/withdraw/v4":
                return withdraw(in);
            default:
                return null;
        }
    }

    private Map<String, Object> withdraw(Map<String, String> in) {
        int money = number(in.get("money"));
        List<String> amounts = Arrays.asList(config.getOrDefault("withdraw.amount.list", "").split(","));
        if (money <= 0 || money % 100 != 0 || !amounts.contains(String.valueOf(money / 100))) return fail(1, "不支持的提现金额");
        if (isEmpty(wechatOpenid) && isEmpty(aliAccount)) return fail(1, "请先绑定微信或支付宝");
        if ("true".equals(config.get("image.code.enable")) && !checkedKeys.remove(String.valueOf(in.get("img_uuid")))) {
            return fail(1, "请先完成图形验证码");
        }
        if (money > balance) return fail(1, "余额不足，当前可提现" + balance / 100.0 + "元");
        balance -= money;
        withdrawTotal += money;
        withdrawals.add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + " 提现" + money / 100 + "元 审核中");
        return fail(0, "提现申请已提交");
    }

    private Map<String, Object> user(String base) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("headImg", base + "img/head.png");
        user.put("nick", "赵小乐");
        user.put("level", "LV2 铜牌师傅");
        user.put("phone", phone);
        user.put("masterId", "");
        user.put("inviteCode", "XLZ8K2");
        user.put("qrCodeUrl", base + "img/qr.png");
        user.put("todayEarn", todayEarn);
        user.put("balance", balance);
        user.put("withdrawTotal", withdrawTotal);
        user.put("validDesc", validApprentices());
        user.put("totalDesc", apprentices.size());
        user.put("descDesc", 1);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int todayDesc = 0;
        for (Map<String, Object> item : apprentices) if (((String) item.get("time")).startsWith(today)) todayDesc++;
        user.put("todayDesc", todayDesc);
        user.put("descIncome", descIncome);
        user.put("descDescIncome", descDescIncome);
        user.put("todayDescIncome", todayDescIncome);
        user.put("shareDocs", Arrays.asList("看新闻也能赚钱，邀请码XLZ8K2", "我在这里已经提现了" + withdrawTotal / 100 + "元"));
        user.put("withdrawHistUrl", base + "page/withdraw_hist");
        Map<String, String> pages = new LinkedHashMap<>();
        for (String name : PAGES) pages.put(name, base + "page/" + name);
        user.put("pages", pages);
        return user;
    }

    private String page(String name) {
        StringBuilder html = new StringBuilder("<html><head><title>" + name + "</title></head><body><h3>" + name + "</h3>");
        if (name.equals("withdraw_hist")) {
            for (String line : withdrawals) html.append("<p>").append(line).append("</p>");
            if (withdrawals.isEmpty()) html.append("<p>暂无提现记录</p>");
        }
        return html.append("</body></html>").toString();
    }

    private int validApprentices() {
        int valid = 0;
        for (Map<String, Object> item : apprentices) if ((Boolean) item.get("valid")) valid++;
        return valid;
    }

    private static Map<String, Object> entry(String title, String image, String url) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("title", title);
        entry.put("image", image);
        entry.put("url", url);
        return entry;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> result = fail(0, "成功");
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A plain picture of one colour; with digits, they are drawn as seven-segment figures. */
    private static byte[] picture(Color color, String digits) throws IOException {
        BufferedImage image = new BufferedImage(digits == null ? 64 : 80, digits == null ? 64 : 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] bars = {{2, 0, 10, 2}, {12, 2, 2, 11}, {12, 14, 2, 11}, {2, 25, 10, 2}, {0, 14, 2, 11}, {0, 2, 2, 11}, {2, 12, 10, 2}};
        for (int i = 0; digits != null && i < digits.length(); i++) {
            for (int bar = 0; bar < 7; bar++) {
                if ((segments[digits.charAt(i) - '0'] >> bar & 1) == 1) {
                    int[] b = bars[bar];
                    g.fillRect(6 + i * 18 + b[0], 2 + b[1], b[2], b[3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
