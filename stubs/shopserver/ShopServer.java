// Stand-in for the shop's backend server: serves the paths of MyHttp from its own store on 127.0.0.1.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Usage: {@code java -cp <classes>:gson.jar shopserver.ShopServer [port]} (default 8090), then run the app with
 * {@code -Dcybermall.url=http://127.0.0.1:PORT/}. Tests call {@link #start(int)} and the shop-side methods below.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One path: its work and the data an error reply carries, so that the app's bean still parses. */
    private static class Route {
        final Function<Shop.P, Object> work; final Supplier<Object> empty; final boolean login;
        Route(Function<Shop.P, Object> work, Supplier<Object> empty, boolean login) { this.work = work; this.empty = empty; this.login = login; }
    }

    private static final Supplier<Object> NONE = () -> null, LIST = ArrayList::new, ZERO = () -> 0, TEXT = () -> "";
    private static final Supplier<Object> ITEMS = () -> Shop.m("items", new ArrayList<>());

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();

    private ShopServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.shop = new Shop(baseUrl);
        Shop s = shop;
        on("get/smsVcode", NONE, s::smsVcode);
        on("register/cust", NONE, s::registerCust);
        on("oauth/token", NONE, s::login);
        on("pdic/query", NONE, s::pdic);
        on("banner/api/query", LIST, s::banner);
        on("hot/query", LIST, s::hot);
        on("categories/query", LIST, p -> new ArrayList<Object>(s.cat.categories));
        on("api/brand/listBrand", LIST, s::brands);
        on("cmdtStock/api/query", ITEMS, s::goodsList);
        on("api/promotion/selectPromotion", LIST, s::promotions);
        on("cmdtStock/api/queryPromotion", ITEMS, s::promotionGoods);
        on("cmdtStock/api/queryHot", ITEMS, s::hotGoods);
        on("cmdtStock/api/info", () -> Shop.m("imgList", new ArrayList<>()), s::info);
        on("cmdtStock/api/desc", () -> Shop.m("imgList", new ArrayList<>()), s::desc);
        on("cmdtProp/api/query", LIST, s::props);
        on("cmdtStock/api/selectSingleSkuInfo", NONE, s::singleSku);
        on("porg/queryOrgDeatil", NONE, s::orgDetail);
        on("api/porg/query", LIST, s::shops);
        on("cmdtStock/api/getCmdtStoreBal", ZERO, s::storeBal);
        on("api/order/queryShopCartInfo", LIST, s::cartInfo);
        on("api/order/countOrderAmount", NONE, s::countAmount);
        on("rest/api/order/placeOrder", NONE, s::placeOrder);
        on("rest/api/order/selectOrder", ITEMS, s::selectOrder);
        on("rest/api/order/cancelOrder", NONE, s::cancelOrder);
        on("rest/api/order/refundOrder", NONE, s::refundOrder);
        on("rest/api/order/queryRefundOrder", NONE, s::queryRefund);
        on("rest/api/order/payOrder", NONE, s::payOrder);
        on("rest/api/order/queryPayOrder", TEXT, s::queryPayOrder);
        on("rest/api/project/payProject", NONE, s::payProject);
        on("rest/api/project/queryPayProject", TEXT, s::queryPayProject);
        on("project/api/query", ITEMS, s::projects);
        on("project/api/queryProjDetail", NONE, s::projDetail);
        on("rest/project/api/takeProjBet", NONE, s::takeBet);
        on("project/api/projBetList", LIST, s::betList);
        on("rest/project/api/getProjBet", LIST, s::myBets);
        on("api/goodsPack/listGoodsPack", LIST, s::packs);
        on("api/goodsPack/getGoodsPack", LIST, s::cardPacks);
        on("api/goods/getGoodsDetail", LIST, s::packGoods);
        on("api/pickCard/getGoodsDetail", LIST, s::cardGoods);
        on("rest/api/pickCard/convertPickCard", NONE, s::convertCard);
        on("rest/api/pickCard/getPickConvertInfo", LIST, s::myConverts);
        on("rest/api/cust/getCustInfo", NONE, s::custInfo);
        on("rest/api/cust/addCustInfo", NONE, s::addCustInfo);
        on("rest/api/custAddr/saveOrUpdate", NONE, s::saveAddr);
        on("rest/api/custAddr/query", LIST, s::addrs);
        on("api/upload", NONE, s::upload);
        on("fileIndex/save", NONE, s::saveFileIndex);
        on("rest/message/api/queryMessage", LIST, s::news);
        on("cmdtComment/api/query", ITEMS, s::comments);
        on("rest/cmdtComment/api/publish", NONE, s::publish);
        on("rest/cmdtComment/api/userCount", ZERO, s::commentCount);
        on("rest/api/express/query", () -> Shop.m("data", Shop.m("list", new ArrayList<>())), s::express);
        http.createContext("/", this::handle);
    }

    private void on(String path, Supplier<Object> empty, Function<Shop.P, Object> work) {
        routes.put(path, new Route(work, empty, path.startsWith("rest/")));
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[shopserver] listening on " + s.baseUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh store. */
    public static ShopServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        ShopServer s = new ShopServer(http, pool);
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- read by tests, and the sides of the shop and the payment gateways that have no app path ----

    /** The SMS code last sent to this phone for this opType (register, forgetPwd, updatePwd), or null. */
    public String smsCode(String phone, String opType) { synchronized (shop) { return shop.smsCode(phone, opType); } }

    /** The picture code last drawn for this phone and opType, or null. */
    public String picCode(String phone, String opType) { synchronized (shop) { return shop.picCode(phone, opType); } }

    /** The serial number of the last payment request for an order (orderId) or a crowd-funding bet (projBetId). */
    public String lastPaySerialNo(String orderIdOrProjBetId) { synchronized (shop) { return shop.lastPaySerialNo(orderIdOrProjBetId); } }

    /** The WeChat/Alipay gateway reports this payment paid: the order becomes paid, or the bet counts for its project. */
    public boolean gatewayPaid(String paySerialNo) { synchronized (shop) { return shop.gatewayPaid(paySerialNo); } }

    /** The out-refund number of the last refund asked for an order (orderId or orderNo). */
    public String lastOutRefundNo(String order) { synchronized (shop) { return shop.lastOutRefundNo(order); } }

    /** The gateway reports this refund done: its lines become refunded, their goods go back to stock. */
    public boolean gatewayRefunded(String outRefundNo) { synchronized (shop) { return shop.gatewayRefunded(outRefundNo); } }

    /** The customer pays an unpaid order at the store (orderId or orderNo): state 0 to 1, pay type 9. */
    public boolean shopPaid(String order) { synchronized (shop) { return shop.shopStep(order, "0", "1"); } }

    /** The store has picked the goods of a paid order: state 1 to 9. */
    public boolean shopPicked(String order) { synchronized (shop) { return shop.shopStep(order, "1", "9"); } }

    /** The customer has taken the goods: state 1 or 9 to 3 (done). */
    public boolean shopDone(String order) { synchronized (shop) { return shop.shopStep(order, "1,9", "3"); } }

    /** The state of an order (orderId or orderNo), or null. */
    public String orderStat(String order) {
        synchronized (shop) { Shop.Order o = shop.anyOrder(order); return o == null ? null : o.orderStat; }
    }

    /** The stock of a SKU in a store ("All" = online), or -1. */
    public int stockBal(String cmdtSku, String storeCode) {
        synchronized (shop) { Shop.Stock s = shop.stock(cmdtSku, storeCode); return s == null ? -1 : s.stockBal; }
    }

    /** The shop publishes an app release: Android_APP_VERSION (forced: "0" optional, "1" forced) and the installer at Android_APP_URL. */
    public void publishApp(String versionCode, String forced, byte[] apk) { synchronized (shop) { shop.publishApp(versionCode, forced, apk); } }

    /** The carrier adds a tracking event to a card exchange's shipment. */
    public boolean shipEvent(String expressNo, String remark) { synchronized (shop) { return shop.ship(expressNo, remark); } }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = decode(ex.getRequestURI().getRawPath());
            while (path.startsWith("/")) path = path.substring(1);
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> names = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            body(ex, params, files, names);
            if (path.startsWith("img/")) {
                image(ex, path.substring(4));
            } else if (path.startsWith("app/")) {
                Shop.StoredFile f;
                synchronized (shop) { f = shop.files.get(path); }
                if (f == null) send(ex, 404, "application/json; charset=utf-8", json(404, "没有这个文件", null));
                else send(ex, 200, f.mime, f.bytes);
            } else if (path.equals("get/graphicsVcode")) {
                String code;
                synchronized (shop) { code = shop.newPicCode(get(params, "imageUid"), get(params, "opType")); }
                send(ex, 200, "image/png", captcha(code));
            } else {
                Route r = routes.get(path);
                if (r == null) {
                    send(ex, 404, "application/json; charset=utf-8", json(404, "没有这个接口", null));
                    return;
                }
                send(ex, 200, "application/json; charset=utf-8", reply(r, params, files, names, token(ex, params)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private byte[] reply(Route r, Map<String, String> params, Map<String, byte[]> files, Map<String, String> names, String token) {
        Shop.P p = new Shop.P(params, files, names);
        synchronized (shop) {
            shop.expire();
            p.cust = shop.custOfToken(token);
            if (r.login && p.cust == null) return json(9016, "请先登录", r.empty.get());
            try {
                Object out = r.work.apply(p);
                if (out instanceof Shop.Env) {
                    Shop.Env e = (Shop.Env) out;
                    return json(e.code, e.showMsg, e.data != null || e.code == 0 ? e.data : r.empty.get());
                }
                if (out instanceof Map && ((Map<?, ?>) out).containsKey("code")) return GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                return json(0, "成功", out);
            } catch (Shop.Refused e) {
                return json(e.code, e.getMessage(), r.empty.get());
            }
        }
    }

    private static byte[] json(int code, String showMsg, Object data) {
        Map<String, Object> env = Shop.m("code", code, "msg", showMsg, "showMsg", showMsg);
        if (data != null) env.put("data", data);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static String get(Map<String, String> m, String k) { return m.getOrDefault(k, ""); }

    private static String token(HttpExchange ex, Map<String, String> params) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if (a != null && a.regionMatches(true, 0, "Bearer ", 0, 7)) return a.substring(7).trim();
        for (String h : new String[]{"token", "access_token"}) if (ex.getRequestHeaders().getFirst(h) != null) return ex.getRequestHeaders().getFirst(h).trim();
        return params.containsKey("token") ? params.get("token") : params.get("access_token");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void form(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                out.put(k, v);
            }
        }
    }

    private static void body(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files, Map<String, String> names) throws IOException {
        byte[] b = readAll(ex.getRequestBody());
        if (b.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(b, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim(), params, files, names);
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
            if (e.isJsonObject())
                for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet())
                    params.put(x.getKey(), x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : x.getValue().toString());
        } else {
            form(new String(b, StandardCharsets.UTF_8), params);
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files, Map<String, String> names) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (name == null) continue;
            if (file != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                names.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- images ----

    /** An uploaded file by its stored path; any other image path gets a placeholder: one solid disc, its colour from the path. */
    private void image(HttpExchange ex, String path) throws IOException {
        Shop.StoredFile f;
        synchronized (shop) { f = shop.files.get(path); }
        if (f != null) {
            send(ex, 200, f.mime, f.bytes);
            return;
        }
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.55f, 0.8f));
        g.fillOval(20, 20, 120, 120);
        g.dispose();
        send(ex, 200, "image/png", png(img));
    }

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The picture code as a PNG: its digits drawn as seven-segment figures (no fonts needed). */
    static byte[] captcha(String code) throws IOException {
        BufferedImage img = new BufferedImage(30 * code.length() + 20, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF4F1E8));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1F3A93));
        for (int i = 0; i < code.length(); i++) {
            int bits = SEGMENTS[code.charAt(i) - '0'], x = 12 + 30 * i, y = 7, w = 18, h = 17, t = 4;
            if ((bits & 1) != 0) g.fillRect(x, y, w, t);
            if ((bits & 2) != 0) g.fillRect(x + w - t, y, t, h);
            if ((bits & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((bits & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((bits & 16) != 0) g.fillRect(x, y + h, t, h);
            if ((bits & 32) != 0) g.fillRect(x, y, t, h);
            if ((bits & 64) != 0) g.fillRect(x, y + h - t / 2, w, t);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
