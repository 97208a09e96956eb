// Stand-in for the shop's backend: the catalogue from store.json plus what the app creates, kept in memory.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The shop's store and the work of every path; all public work runs under this object's lock. */
class Shop {
    static final long DAY = 24L * 3600 * 1000;
    static final long PAY_MINUTES = 30;
    static final String ALL = "All";

    // ---- catalogue (store.json) ----
    static class Dict { String parentDicCode, dicCode, dicValue, dicDesc; }
    static class Org { String orgCode, orgName, orgAddr; double lon, lat; }
    static class Cat { String catCode, catName; List<Cat> subList = new ArrayList<>(); }
    static class Brand { String brandId, brandName, catCode1, catCode2; }
    static class Rule { String promRuleId, promRuleType, remark; int rule1Condition, rule1Result; double promPrice; }
    static class Goods {
        String cmdtSku, cmdtName, brandId, catCode1, catCode2, tagName, stockStat = "2";
        double retailPrice, memberPrice; int salesNum; List<Map<String, String>> props = new ArrayList<>();
    }
    static class Stock { String cmdtSku, storeCode, promRuleId; int stockBal; double promPrice; }
    static class Promotion { String promId, promName, promDesc, promHomeUrl, saleModel, orgCode; List<String> skus; }
    static class Banner { String saleModel, bannerType, bannerUrl; }
    static class HotItem { String hotItemId, hotItemName, hotItemDesc, hotItemHomeUrl, hotItemListUrl; List<String> skus; }
    static class HotColumn { String saleModel, orgCode, hotTemplate; List<HotItem> hotItems; }
    static class ProjRule { String projRuleId, projRuleDesc, projRuleType; int useQuota, useTerm; }
    static class Project {
        String projId, projName, imagePath; double price; int projTotalAmt, projMinQuantity, startDays, endDays;
        List<String> images; List<ProjRule> rules; long start, end, created;
    }
    static class PackGoods { String goodsName; int goodsBal; }
    static class GoodsPack { String goodsPackId, goodsPackName, goodsPackUrl; List<PackGoods> goods; }
    static class CardGoods {
        String goodsName, goodsSpec, goodsPrice, goodsSku, goodsDesc, brandId, brandName, catCode1, catCode2, catName1, catName2;
        int goodsCount;
    }
    static class PickCard { String pickCardNo, pickCardPass, pickBatchNo, pickBatchTopic; List<String> packs; CardGoods goods; boolean used; }
    static class Notice { String msgType, msgTitle, msgContent; int daysAgo; }
    static class Catalogue {
        List<Dict> dict; List<Org> shops; List<Cat> categories; List<Brand> brands; List<Rule> rules; List<Goods> goods;
        List<Stock> stock; List<Promotion> promotions; List<Banner> banners; List<HotColumn> hotColumns;
        List<Project> projects; List<GoodsPack> goodsPacks; List<PickCard> pickCards; List<Notice> notices;
    }

    // ---- made at run time ----
    static class Addr { String custName, phone, address; }
    static class Cust {
        String custId, custNo, pwd, nickName, custName, email, sex, degree, maritalStat, birthday, authLevel = "1", amPath;
        List<Addr> addrs = new ArrayList<>();
    }
    static class Code { String code; long expires; }
    static class Line { String orderDetailId, cmdtSku, cmdtName, mainImageUrl, storeCode, buyFlag, orderDetailStat = "1"; int count; double price; }
    static class Order {
        String orderId, orderNo, custId, storeCode, storeName, tihuoStoreCode, orderStat = "0", prevStat, payType;
        String consignee, consigneePhoneNo, address, memo;
        double expectAmt, reduceAmt, orderAmt, realExpressAmt; long orderDate, deadline, deliveryTime;
        List<Line> lines = new ArrayList<>();
    }
    static class Payment { String paySerialNo, kind, targetId, payType; boolean paid; }
    static class Refund { String refundId, outRefundNo, orderId, paySerialNo; List<Line> lines; double amount; boolean done; }
    static class Bet { String projBetId, projId, custId, projBetStat = "0"; int quantity, serialNum; double price, amt; long date, modDate; }
    static class Comment { String custId, custNo, orderId, orderNo, cmdtSku, content; int score; long date; }
    static class Message { String custId, msgType, msgTitle, msgContent; long createDate; }
    static class Event { long time; String remark; }
    static class Convert { PickCard card; String custId, custName, phone, address, expressNo, expressNum; List<Map<String, Object>> goods; int count; List<Event> events = new ArrayList<>(); }
    static class StoredFile { byte[] bytes; String mime; }

    /** A refused request: its code and the text shown to the user. */
    static class Refused extends RuntimeException {
        final int code;
        Refused(int code, String msg) { super(msg); this.code = code; }
    }

    /** A reply whose envelope is set by the handler itself. */
    static class Env {
        final int code; final String showMsg; final Object data;
        Env(int code, String showMsg, Object data) { this.code = code; this.showMsg = showMsg; this.data = data; }
    }

    /** The parameters of one request and the customer its token names (null without a valid one). */
    static class P {
        final Map<String, String> m; final Map<String, byte[]> files; final Map<String, String> fileNames; Cust cust;
        P(Map<String, String> m, Map<String, byte[]> files, Map<String, String> fileNames) { this.m = m; this.files = files; this.fileNames = fileNames; }
        String s(String k) { String v = m.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
    }

    final Catalogue cat;
    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Cust> custByNo = new HashMap<>();
    private final Map<String, Cust> custById = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Code> picCodes = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    private final List<Refund> refunds = new ArrayList<>();
    private final List<Bet> bets = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Convert> converts = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> fileIndex = new HashMap<>();
    private int seq = 1000;

    Shop(String baseUrl) {
        this.baseUrl = baseUrl;
        try (Reader r = new InputStreamReader(Shop.class.getResourceAsStream("/shopserver/store.json"), StandardCharsets.UTF_8)) {
            cat = new Gson().fromJson(r, Catalogue.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /shopserver/store.json", e);
        }
        for (Dict d : cat.dict) d.dicValue = d.dicValue.replace("${base}", baseUrl);
        for (Goods g : cat.goods) {
            for (Cat c : cat.categories) for (Cat sub : c.subList) if (sub.catCode.equals(g.catCode2)) g.catCode1 = c.catCode;
            goods.put(g.cmdtSku, g);
        }
        long now = System.currentTimeMillis();
        for (Project p : cat.projects) { p.start = now + p.startDays * DAY; p.end = now + p.endDays * DAY; p.created = p.start - DAY; }
        for (Notice n : cat.notices) {
            Message m = new Message();
            m.msgType = n.msgType; m.msgTitle = n.msgTitle; m.msgContent = n.msgContent; m.createDate = now - n.daysAgo * DAY;
            messages.add(m);
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static Refused no(String msg) { return new Refused(1, msg); }

    private String next() { return String.valueOf(++seq); }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    static String mask(String phone) {
        return phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, P p, int defSize) {
        int size = Math.max(1, p.i("pageSize", defSize)), cur = Math.max(1, p.i("currentPage", 1));
        int from = Math.min(all.size(), (cur - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> items(List<Map<String, Object>> all, P p, int defSize) {
        return m("currentPage", Math.max(1, p.i("currentPage", 1)), "pageSize", Math.max(1, p.i("pageSize", defSize)),
                "totalCount", all.size(), "items", page(all, p, defSize));
    }

    Org org(String code) {
        for (Org o : cat.shops) if (o.orgCode.equals(code)) return o;
        return null;
    }

    String storeName(String code) {
        Org o = org(code);
        return ALL.equals(code) ? "当日提" : o == null ? "" : o.orgName;
    }

    Stock stock(String sku, String store) {
        for (Stock s : cat.stock) if (s.cmdtSku.equals(sku) && s.storeCode.equals(store)) return s;
        return null;
    }

    Rule rule(String id) {
        if (id != null) for (Rule r : cat.rules) if (r.promRuleId.equals(id)) return r;
        return null;
    }

    String brandName(String id) {
        for (Brand b : cat.brands) if (b.brandId.equals(id)) return b.brandName;
        return "";
    }

    static String img(String sku, String suffix) { return "goods/" + sku + suffix + ".png"; }

    /** One goods row as every goods list shows it. */
    Map<String, Object> item(Stock s) {
        Goods g = goods.get(s.cmdtSku);
        Map<String, Object> r = m("cmdtSku", g.cmdtSku, "cmdtName", g.cmdtName, "brandId", g.brandId, "brandName", brandName(g.brandId),
                "catCode1", g.catCode1, "catCode2", g.catCode2, "imagePath", img(g.cmdtSku, ""), "retailPrice", g.retailPrice,
                "memberPrice", g.memberPrice, "promPrice", s.promPrice, "saleModel", ALL.equals(s.storeCode) ? "1" : "2",
                "stockBal", s.stockBal, "stockStat", g.stockStat, "tagName", g.tagName == null ? "" : g.tagName, "salesNum", g.salesNum,
                "storeCode", s.storeCode, "storeName", storeName(s.storeCode));
        Rule ru = rule(s.promRuleId);
        if (ru == null && s.promPrice > 0) ru = new Rule(); // a special price alone goes out as a rule that carries it
        if (ru != null) {
            r.put("promotionRulePo", m("promRuleId", ru.promRuleId, "promRuleType", ru.promRuleType, "rule1Condition", ru.rule1Condition,
                    "rule1Result", ru.rule1Result, "promPrice", s.promPrice > 0 ? s.promPrice : ru.promPrice, "remark", ru.remark));
        }
        return r;
    }

    /** The store a list request means: its storeCode, else "All" for saleModel 1, else null (any). */
    static String storeOf(P p) {
        if (!p.s("storeCode").isEmpty()) return p.s("storeCode");
        return "1".equals(p.s("saleModel")) ? ALL : null;
    }

    /** Goods rows for sale in the request's store, filtered by the given SKUs (null = all). */
    List<Stock> rows(P p, List<String> skus) {
        String store = storeOf(p), model = p.s("saleModel");
        List<Stock> r = new ArrayList<>();
        for (Stock s : cat.stock) {
            Goods g = goods.get(s.cmdtSku);
            if (g == null || !"2".equals(g.stockStat)) continue;
            if (store != null ? !s.storeCode.equals(store) : "2".equals(model) && ALL.equals(s.storeCode)) continue;
            if (skus != null && !skus.contains(s.cmdtSku)) continue;
            r.add(s);
        }
        return r;
    }

    static List<Map<String, Object>> imgList(List<String> paths) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (String s : paths) r.add(m("imagePath", s));
        return r;
    }

    // ---------------------------------------------------------------- pricing (cart and orders alike)

    /** One priced line: the unit price paid (promotion price, else member price) and the gifts of a buy-N-get-M rule. */
    static class Priced { Stock st; Goods g; int count, gifts; double unit; }

    Priced price(String sku, String store, int count) {
        Stock st = stock(sku, store);
        Goods g = goods.get(sku);
        if (st == null || g == null) throw no("商品" + sku + "在该门店无售");
        if (count <= 0) throw no("商品数量有误");
        Priced p = new Priced();
        p.st = st; p.g = g; p.count = count;
        p.unit = st.promPrice > 0 ? st.promPrice : g.memberPrice;
        Rule ru = rule(st.promRuleId);
        if (ru != null && "1".equals(ru.promRuleType) && ru.rule1Condition > 0) p.gifts = count / ru.rule1Condition * ru.rule1Result;
        return p;
    }

    List<Priced> priceLines(String json, String defStore) {
        List<Priced> r = new ArrayList<>();
        JsonElement e;
        try { e = json.isEmpty() ? new JsonArray() : JsonParser.parseString(json); } catch (RuntimeException x) { throw no("订单数据有误"); }
        if (!e.isJsonArray()) throw no("订单数据有误");
        for (JsonElement x : e.getAsJsonArray()) {
            JsonObject o = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
            if (!o.has("cmdtSku") || o.get("cmdtSku").isJsonNull()) throw no("订单数据有误");
            String store = o.has("storeCode") && !o.get("storeCode").isJsonNull() ? o.get("storeCode").getAsString() : defStore;
            int count = o.has("count") ? (int) Math.floor(Double.parseDouble(o.get("count").getAsString())) : 0;
            r.add(price(o.get("cmdtSku").getAsString(), store == null || store.isEmpty() ? ALL : store, count));
        }
        return r;
    }

    /** Totals: goods amount at member price, the discount, and what is paid. */
    static double[] totals(List<Priced> lines) {
        double goodsAmt = 0, pay = 0; int count = 0;
        for (Priced p : lines) { goodsAmt += p.g.memberPrice * p.count; pay += p.unit * p.count; count += p.count; }
        return new double[]{r2(goodsAmt), r2(goodsAmt - pay), r2(pay), count};
    }

    // ---------------------------------------------------------------- auth

    String newPicCode(String uid, String opType) {
        Code c = new Code();
        c.code = digits(4); c.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        picCodes.put(uid + "|" + opType, c);
        return c.code;
    }

    String code(Map<String, Code> codes, String key) {
        Code c = codes.get(key);
        return c == null || c.expires < System.currentTimeMillis() ? null : c.code;
    }

    Object smsVcode(P p) {
        String phone = p.s("telephone"), op = p.s("opType");
        if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
        if (!Arrays.asList("register", "forgetPwd", "updatePwd").contains(op)) throw no("业务类型有误");
        String pic = code(picCodes, phone + "|" + op);
        if (pic == null || !pic.equalsIgnoreCase(p.s("graphicsVcode"))) throw no("图形验证码错误");
        picCodes.remove(phone + "|" + op);
        boolean known = custByNo.containsKey(phone);
        if (op.equals("register") && known) throw no("该手机号已注册");
        if (!op.equals("register") && !known) throw no("该手机号未注册");
        Code c = new Code();
        c.code = digits(6); c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        smsCodes.put(phone + "|" + op, c);
        // The verification code is only printed to standard output and is never sent to the phone,
        // even though the reply says it has been sent; tests read it back through smsCode.
        System.out.println("[shopserver] SMS code for " + phone + " (" + op + "): " + c.code);
        return new Env(0, "验证码已发送", null);
    }

    private void useSms(String phone, String op, String given) {
        String c = code(smsCodes, phone + "|" + op);
        if (c == null || !c.equals(given)) throw no("短信验证码错误");
        smsCodes.remove(phone + "|" + op);
    }

    Object registerCust(P p) {
        String phone = p.s("custNo"), op = p.s("opType");
        Cust c = custByNo.get(phone);
        if (op.equals("register")) {
            if (c != null) throw no("该手机号已注册");
            if (p.s("custPwd").isEmpty()) throw no("请输入密码");
            useSms(phone, op, p.s("smsCode"));
            c = new Cust();
            c.custId = next(); c.custNo = phone; c.pwd = p.s("custPwd"); c.nickName = mask(phone);
            custByNo.put(phone, c);
            custById.put(c.custId, c);
            return new Env(0, "注册成功", null);
        }
        if (!op.equals("forgetPwd") && !op.equals("updatePwd")) throw no("业务类型有误");
        if (c == null) throw no("该手机号未注册");
        if (p.s("newCustPwd").isEmpty()) throw no("请输入新密码");
        if (op.equals("updatePwd") && !c.pwd.equals(p.s("custPwd"))) throw no("原密码错误");
        useSms(phone, op, p.s("smsCode"));
        c.pwd = p.s("newCustPwd");
        return new Env(0, "密码修改成功", null);
    }

    Object login(P p) {
        Cust c = custByNo.get(p.s("username"));
        if (c == null || !c.pwd.equals(p.s("password"))) throw no("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, c.custId);
        return m("code", 0, "msg", "登录成功", "showMsg", "登录成功", "token", token, "access_token", token);
    }

    Cust custOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : custById.get(id);
    }

    // ---------------------------------------------------------------- dictionary and catalogue

    Object pdic(P p) {
        String parent = p.s("parentDicCode");
        if (parent.equals("COMMON")) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (Dict d : cat.dict) if (d.parentDicCode.equals(parent)) r.put(d.dicCode, m("dicCode", d.dicCode, "dicValue", d.dicValue, "dicDesc", d.dicDesc));
            return r;
        }
        List<Object> r = new ArrayList<>();
        for (Dict d : cat.dict) if (d.parentDicCode.equals(parent)) r.add(m("dicCode", d.dicCode, "dicValue", d.dicValue, "dicDesc", d.dicDesc));
        return r;
    }

    void publishApp(String versionCode, String forced, byte[] apk) {
        String url = "";
        for (Dict d : cat.dict) {
            if (d.dicCode.equals("Android_APP_VERSION")) { d.dicValue = versionCode; d.dicDesc = forced; }
            if (d.dicCode.equals("Android_APP_URL")) url = d.dicValue.substring(baseUrl.length());
        }
        StoredFile f = new StoredFile();
        f.bytes = apk; f.mime = "application/vnd.android.package-archive";
        if (apk == null) files.remove(url); else files.put(url, f);
    }

    Object banner(P p) {
        List<Object> r = new ArrayList<>();
        for (Banner b : cat.banners)
            if (b.saleModel.equals(p.s("saleModel")) && b.bannerType.equals(p.s("bannerType"))) r.add(m("bannerUrl", b.bannerUrl));
        return r;
    }

    static boolean orgMatches(String saleModel, String colOrg, P p) {
        String org = p.s("orgCode");
        return "1".equals(saleModel) ? true : colOrg.isEmpty() || colOrg.equals(org);
    }

    Object hot(P p) {
        List<Object> r = new ArrayList<>();
        for (HotColumn c : cat.hotColumns) {
            if (!c.saleModel.equals(p.s("saleModel")) || !orgMatches(c.saleModel, c.orgCode, p)) continue;
            List<Object> its = new ArrayList<>();
            for (HotItem h : c.hotItems)
                its.add(m("hotItemId", h.hotItemId, "hotItemName", h.hotItemName, "hotItemDesc", h.hotItemDesc,
                        "hotItemHomeUrl", h.hotItemHomeUrl, "hotItemListUrl", h.hotItemListUrl));
            r.add(m("hotTemplate", c.hotTemplate, "hotItems", its));
        }
        return r;
    }

    Object brands(P p) {
        List<Object> r = new ArrayList<>();
        for (Brand b : cat.brands)
            if ((p.s("catCode1").isEmpty() || p.s("catCode1").equals(b.catCode1)) && (p.s("catCode2").isEmpty() || p.s("catCode2").equals(b.catCode2)))
                r.add(m("brandId", b.brandId, "brandName", b.brandName));
        return r;
    }

    Object goodsList(P p) {
        String name = p.s("cmdtName").toLowerCase();
        List<Stock> rows = new ArrayList<>();
        for (Stock s : rows(p, null)) {
            Goods g = goods.get(s.cmdtSku);
            if (!p.s("catCode1").isEmpty() && !p.s("catCode1").equals(g.catCode1)) continue;
            if (!p.s("catCode2").isEmpty() && !p.s("catCode2").equals(g.catCode2)) continue;
            if (!p.s("brandId").isEmpty() && !p.s("brandId").equals(g.brandId)) continue;
            if (!name.isEmpty() && !g.cmdtName.toLowerCase().contains(name)) continue;
            rows.add(s);
        }
        Comparator<Stock> by = null;
        if (p.s("order").equals("sales_num")) by = Comparator.comparingInt(s -> goods.get(s.cmdtSku).salesNum);
        if (p.s("order").equals("member_price")) by = Comparator.comparingDouble(s -> goods.get(s.cmdtSku).memberPrice);
        if (by != null) rows.sort(p.s("by").equals("desc") ? by.reversed() : by);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Stock s : rows) all.add(item(s));
        return items(all, p, 20);
    }

    Object promotions(P p) {
        List<Object> r = new ArrayList<>();
        for (Promotion x : cat.promotions)
            if (x.saleModel.equals(p.s("saleModel")) && orgMatches(x.saleModel, x.orgCode, p))
                r.add(m("promId", x.promId, "promName", x.promName, "promDesc", x.promDesc, "promHomeUrl", x.promHomeUrl));
        return r;
    }

    Object promotionGoods(P p) {
        for (Promotion x : cat.promotions) {
            if (!x.promId.equals(p.s("promId"))) continue;
            List<Map<String, Object>> all = new ArrayList<>();
            for (Stock s : rows(p, x.skus)) all.add(item(s));
            return items(all, p, 20);
        }
        throw no("促销活动不存在");
    }

    Object hotGoods(P p) {
        for (HotColumn c : cat.hotColumns)
            for (HotItem h : c.hotItems) {
                if (!h.hotItemId.equals(p.s("hotItemId"))) continue;
                List<Map<String, Object>> all = new ArrayList<>();
                for (Stock s : rows(p, h.skus)) all.add(item(s));
                return items(all, p, 30);
            }
        throw no("热门栏目不存在");
    }

    Goods goodsOf(P p) {
        Goods g = goods.get(p.s("cmdtSku"));
        if (g == null) throw no("商品不存在");
        return g;
    }

    Object info(P p) {
        Goods g = goodsOf(p);
        Stock s = stock(g.cmdtSku, p.s("storeCode").isEmpty() ? ALL : p.s("storeCode"));
        return m("cmdtSku", g.cmdtSku, "cmdtName", g.cmdtName, "brandName", brandName(g.brandId), "retailPrice", g.retailPrice,
                "memberPrice", g.memberPrice, "promPrice", s == null ? 0.0 : s.promPrice, "tagName", g.tagName,
                "imgList", imgList(Arrays.asList(img(g.cmdtSku, ""), img(g.cmdtSku, "_2"), img(g.cmdtSku, "_3"))));
    }

    Object desc(P p) {
        Goods g = goodsOf(p);
        return m("cmdtSku", g.cmdtSku, "imgList", imgList(Arrays.asList(img(g.cmdtSku, "_d1"), img(g.cmdtSku, "_d2"))));
    }

    Object props(P p) {
        return new ArrayList<Object>(goodsOf(p).props);
    }

    Object singleSku(P p) {
        Goods g = goodsOf(p);
        Stock s = stock(g.cmdtSku, p.s("storeCode").isEmpty() ? ALL : p.s("storeCode"));
        if (s == null) throw no("该门店无此商品");
        return item(s);
    }

    Object orgDetail(P p) {
        Org o = org(p.s("ordCode"));
        if (o == null) throw no("门店不存在");
        return m("orgCode", o.orgCode, "orgName", o.orgName, "orgAddr", o.orgAddr);
    }

    Object shops(P p) {
        List<Org> list = new ArrayList<>(cat.shops);
        try {
            final double lon = Double.parseDouble(p.s("longitude")), lat = Double.parseDouble(p.s("latitude"));
            list.sort(Comparator.comparingDouble(o -> (o.lon - lon) * (o.lon - lon) * Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat)) + (o.lat - lat) * (o.lat - lat)));
        } catch (NumberFormatException e) {
            // no position given: the list keeps its own order
        }
        List<Object> r = new ArrayList<>();
        for (Org o : list) r.add(m("orgCode", o.orgCode, "orgName", o.orgName, "orgAddr", o.orgAddr, "longitude", o.lon, "latitude", o.lat));
        return r;
    }

    Object storeBal(P p) {
        Goods g = goodsOf(p);
        int n = 0;
        for (Stock s : cat.stock) if (s.cmdtSku.equals(g.cmdtSku) && (p.s("storeCode").isEmpty() || s.storeCode.equals(p.s("storeCode")))) n += s.stockBal;
        return n;
    }

    // ---------------------------------------------------------------- cart

    Object cartInfo(P p) {
        List<Object> r = new ArrayList<>();
        JsonElement e;
        try { e = JsonParser.parseString(p.s("orderJson").isEmpty() ? "[]" : p.s("orderJson")); } catch (RuntimeException x) { throw no("订单数据有误"); }
        if (!e.isJsonArray()) throw no("订单数据有误");
        for (JsonElement x : e.getAsJsonArray()) {
            JsonObject o = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
            if (!o.has("cmdtSku") || o.get("cmdtSku").isJsonNull()) throw no("订单数据有误");
            String sku = o.get("cmdtSku").getAsString();
            String store = o.has("storeCode") && !o.get("storeCode").isJsonNull() ? o.get("storeCode").getAsString() : ALL;
            Stock s = stock(sku, store);
            if (s != null && goods.containsKey(sku)) { r.add(item(s)); continue; }
            Goods g = goods.get(sku);
            r.add(m("cmdtSku", sku, "cmdtName", g == null ? "" : g.cmdtName, "imagePath", img(sku, ""), "stockBal", 0, "stockStat", "1",
                    "memberPrice", g == null ? 0.0 : g.memberPrice, "promPrice", 0.0, "tagName", ""));
        }
        return r;
    }

    Object countAmount(P p) {
        List<Priced> lines = priceLines(p.s("orderJson"), p.s("storeCode"));
        double[] t = totals(lines);
        return m("goodsNum", lines.size(), "goodsTotolCount", (int) t[3], "goodsTotolAmount", t[0], "discountAmount", t[1], "payAmount", t[2]);
    }

    // ---------------------------------------------------------------- orders

    void message(String custId, String title, String text) {
        Message m = new Message();
        m.custId = custId; m.msgType = "3"; m.msgTitle = title; m.msgContent = text; m.createDate = System.currentTimeMillis();
        messages.add(m);
    }

    Object placeOrder(P p) {
        String store = p.s("storeCode").isEmpty() ? ALL : p.s("storeCode");
        List<Priced> lines = priceLines(p.s("orderJson"), store);
        if (lines.isEmpty()) throw no("请选择商品");
        if (!p.s("tihuoStoreCode").isEmpty() && org(p.s("tihuoStoreCode")) == null) throw no("提货门店不存在");
        Map<Stock, Integer> need = new HashMap<>();
        for (Priced x : lines) {
            if (!"2".equals(x.g.stockStat)) throw no(x.g.cmdtName + "已下架");
            need.merge(x.st, x.count, Integer::sum);
            if (need.get(x.st) > x.st.stockBal) throw no(x.g.cmdtName + "库存不足");
        }
        for (Priced x : lines) {
            x.gifts = Math.min(x.gifts, x.st.stockBal - need.get(x.st));
            need.merge(x.st, x.gifts, Integer::sum);
        }
        Order o = new Order();
        o.orderId = next(); o.custId = p.cust.custId;
        o.orderDate = System.currentTimeMillis(); o.deadline = o.orderDate + PAY_MINUTES * 60 * 1000;
        o.orderNo = "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date(o.orderDate)) + o.orderId;
        o.storeCode = store; o.storeName = storeName(store); o.tihuoStoreCode = p.s("tihuoStoreCode");
        o.consignee = p.s("consignee"); o.consigneePhoneNo = p.s("consigneePhoneNo"); o.address = p.s("address"); o.memo = p.s("memo");
        o.realExpressAmt = r2(Math.max(0, parse(p.s("realExpressAmt"))));
        for (Priced x : lines) {
            x.st.stockBal -= x.count + x.gifts;
            x.g.salesNum += x.count;
            o.lines.add(line(x, x.count, x.unit, "1"));
            if (x.gifts > 0) o.lines.add(line(x, x.gifts, 0, "0"));
        }
        double[] t = totals(lines);
        o.expectAmt = t[0]; o.reduceAmt = t[1]; o.orderAmt = r2(t[2] + o.realExpressAmt);
        orders.add(o);
        message(o.custId, "订单已提交", "订单" + o.orderNo + "已提交，请在" + PAY_MINUTES + "分钟内支付，金额" + o.orderAmt + "元。");
        return m("orderId", o.orderId, "orderNo", o.orderNo, "orderAmt", o.orderAmt);
    }

    static double parse(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private Line line(Priced x, int count, double price, String buyFlag) {
        Line l = new Line();
        l.orderDetailId = next(); l.cmdtSku = x.g.cmdtSku; l.cmdtName = x.g.cmdtName; l.mainImageUrl = img(x.g.cmdtSku, "");
        l.storeCode = x.st.storeCode; l.count = count; l.price = price; l.buyFlag = buyFlag;
        return l;
    }

    private void restock(List<Line> lines) {
        for (Line l : lines) {
            Stock s = stock(l.cmdtSku, l.storeCode);
            if (s != null) s.stockBal += l.count;
            if ("1".equals(l.buyFlag) && goods.containsKey(l.cmdtSku)) goods.get(l.cmdtSku).salesNum -= l.count;
        }
    }

    /** Unpaid orders past their deadline are cancelled and their goods go back on the shelf. */
    void expire() {
        long now = System.currentTimeMillis();
        for (Order o : orders)
            if (o.orderStat.equals("0") && o.deadline < now) {
                o.orderStat = "4";
                restock(o.lines);
                message(o.custId, "订单已取消", "订单" + o.orderNo + "超时未支付，已自动取消。");
            }
    }

    Order order(P p, String id) {
        for (Order o : orders) if ((o.orderId.equals(id) || o.orderNo.equals(id)) && o.custId.equals(p.cust.custId)) return o;
        throw no("订单不存在");
    }

    Map<String, Object> orderRow(Order o) {
        List<Object> ls = new ArrayList<>();
        for (Line l : o.lines)
            ls.add(m("orderDetailId", l.orderDetailId, "cmdtSku", l.cmdtSku, "cmdtName", l.cmdtName, "mainImageUrl", l.mainImageUrl,
                    "count", l.count, "price", l.price, "buyFlag", l.buyFlag, "orderDetailStat", l.orderDetailStat));
        long left = o.orderStat.equals("0") ? Math.max(0, o.deadline - System.currentTimeMillis()) : 0;
        return m("orderId", o.orderId, "orderNo", o.orderNo, "storeCode", o.storeCode, "storeName", o.storeName,
                "tihuoStoreCode", o.tihuoStoreCode, "tihuoStoreName", storeName(o.tihuoStoreCode), "orderStat", o.orderStat,
                "payType", o.payType, "isSupportRefund", "1", "orderAmt", o.orderAmt, "expectAmt", o.expectAmt, "reduceAmt", o.reduceAmt,
                "realExpressAmt", o.realExpressAmt, "orderDate", o.orderDate, "deliveryTime", o.deliveryTime, "countDownTime", left,
                "consignee", o.consignee, "consigneePhoneNo", o.consigneePhoneNo, "address", o.address, "memo", o.memo,
                "orderDetailList", ls);
    }

    Object selectOrder(P p) {
        String stat = p.s("orderStat");
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.custId.equals(p.cust.custId)) continue;
            boolean any = stat.isEmpty() || stat.equalsIgnoreCase("ALL");
            if (any || o.orderStat.equals(stat) || stat.equals("1") && o.orderStat.equals("9")) all.add(orderRow(o));
        }
        return items(all, p, 20);
    }

    Object cancelOrder(P p) {
        Order o = order(p, p.s("orderId"));
        if (!o.orderStat.equals("0")) throw no("该订单不能取消");
        o.orderStat = "4";
        restock(o.lines);
        message(o.custId, "订单已取消", "订单" + o.orderNo + "已取消。");
        return new Env(0, "订单已取消", null);
    }

    private Payment newPayment(String kind, String target, String payType) {
        Payment y = new Payment();
        y.paySerialNo = "PAY" + System.currentTimeMillis() + next(); y.kind = kind; y.targetId = target; y.payType = payType;
        payments.add(y);
        return y;
    }

    private String sign(String... parts) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(String.join("&", parts).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            // This signature is the first 16 bytes of SHA-256 over three fields joined by "&",
            // with no merchant key, so the WeChat Pay SDK could not verify it as a real pay
            // signature.
            for (int i = 0; i < 16; i++) b.append(String.format("%02X", h[i]));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gateway's side of a payment request: a prepay order for WeChat, an order string for Alipay. */
    private Object gatewayRequest(String kind, String target, String payType, double amt, String subject) {
        Payment y = newPayment(kind, target, payType);
        if (payType.equals("wxPay")) {
            String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + y.paySerialNo;
            return m("paySerialNo", y.paySerialNo, "appid", "wxshopserver", "mch_id", "1000000001", "prepay_id", prepay, "nonce_str", nonce,
                    "timestamp", ts, "sign", sign(prepay, nonce, ts));
        }
        // The Alipay order string has only the serial number, amount and subject. It has no app id
        // and no signature, which Alipay's SDK needs before it can start a real payment.
        return new Env(0, y.paySerialNo, "out_trade_no=" + y.paySerialNo + "&total_amount=" + r2(amt) + "&subject=" + subject);
    }

    Object payOrder(P p) {
        Order o = order(p, p.s("orderId"));
        if (!o.orderStat.equals("0")) throw no("该订单不是待支付状态");
        String type = p.s("payType");
        if (type.equals("offLinePay")) {
            o.payType = "9";
            o.deadline = System.currentTimeMillis() + DAY;
            message(o.custId, "到店支付", "订单" + o.orderNo + "请到店出示提货码付款提货。");
            return new Env(0, "请到店付款提货", null);
        }
        if (!type.equals("wxPay") && !type.equals("aliPay")) throw no("不支持的支付方式");
        return gatewayRequest("order", o.orderId, type, o.orderAmt, o.orderNo);
    }

    Payment payment(P p, String kind, String target) {
        Payment last = null;
        for (Payment y : payments) {
            if (!y.kind.equals(kind) || !y.targetId.equals(target)) continue;
            if (y.paySerialNo.equals(p.s("paySerialNo"))) return y;
            last = y;
        }
        if (last == null) throw no("未找到支付记录");
        return last;
    }

    Object queryPay(Payment y) {
        return y.paid ? new Env(2014, "支付成功", "SUCCESS") : new Env(1, "订单未支付", "NOTPAY");
    }

    Object queryPayOrder(P p) {
        return queryPay(payment(p, "order", order(p, p.s("orderId")).orderId));
    }

    Object refundOrder(P p) {
        Order o = order(p, p.s("orderId"));
        if (o.orderStat.equals("2")) throw no("该订单正在退款中");
        if (!(o.orderStat.equals("1") || o.orderStat.equals("9")) || !("2".equals(o.payType) || "3".equals(o.payType))) throw no("该订单不支持退款");
        List<Line> ls = new ArrayList<>();
        List<String> ids = p.s("orderDetailIds").isEmpty() ? null : Arrays.asList(p.s("orderDetailIds").split(","));
        for (Line l : o.lines) if (l.orderDetailStat.equals("1") && (ids == null || ids.contains(l.orderDetailId))) ls.add(l);
        if (ls.isEmpty() || ids != null && ls.size() != ids.size()) throw no("退款商品有误");
        Payment paid = null;
        for (Payment y : payments) if (y.kind.equals("order") && y.targetId.equals(o.orderId) && y.paid) paid = y;
        Refund f = new Refund();
        f.refundId = "RF" + next(); f.outRefundNo = "OR" + System.currentTimeMillis() + next(); f.orderId = o.orderId;
        f.paySerialNo = paid == null ? "" : paid.paySerialNo; f.lines = ls;
        for (Line l : ls) f.amount += l.price * l.count;
        f.amount = r2(f.amount);
        refunds.add(f);
        o.prevStat = o.orderStat;
        o.orderStat = "2";
        message(o.custId, "退款申请", "订单" + o.orderNo + "申请退款" + f.amount + "元，原因：" + p.s("cancelReason"));
        if (o.payType.equals("2")) return m("refund_id", f.refundId, "out_refund_no", f.outRefundNo, "paySerialNo", f.paySerialNo);
        return new Env(0, f.paySerialNo + "," + f.outRefundNo, "out_request_no=" + f.outRefundNo + "&refund_amount=" + f.amount);
    }

    Object queryRefund(P p) {
        Order o = order(p, p.s("orderId"));
        Refund found = null;
        for (Refund f : refunds) {
            if (!f.orderId.equals(o.orderId)) continue;
            found = f;
            if (f.outRefundNo.equals(p.s("outRefundNo")) || f.refundId.equals(p.s("refundId"))) break;
        }
        if (found == null) throw no("未找到退款申请");
        return found.done ? new Env(0, "退款成功", null) : new Env(1, "退款处理中，请稍后查看", null);
    }

    // ---------------------------------------------------------------- crowd-funding

    Project project(String id) {
        for (Project x : cat.projects) if (x.projId.equals(id)) return x;
        throw no("众筹项目不存在");
    }

    int[] raised(Project x) {
        int q = 0, n = 0;
        for (Bet b : bets) if (b.projId.equals(x.projId) && b.projBetStat.equals("1")) { q += b.quantity; n++; }
        return new int[]{q, n};
    }

    String projStat(Project x) {
        if (raised(x)[0] >= x.projTotalAmt) return "2";
        return System.currentTimeMillis() > x.end ? "3" : "1";
    }

    Map<String, Object> projRow(Project x) {
        int[] r = raised(x);
        return m("projId", x.projId, "projName", x.projName, "imagePath", x.imagePath, "price", x.price, "projTotalAmt", x.projTotalAmt,
                "allProjBet", r[0], "allProjBetNum", r[1], "projMinQuantity", x.projMinQuantity, "projStartdate", x.start,
                "projEnddate", x.end, "projCreatedate", x.created, "surplusDate", Math.max(0, x.end - System.currentTimeMillis()),
                "projStat", projStat(x));
    }

    Object projects(P p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Project x : cat.projects) all.add(projRow(x));
        return items(all, p, 20);
    }

    Object projDetail(P p) {
        Project x = project(p.s("projId"));
        Map<String, Object> r = projRow(x);
        List<Object> imgs = new ArrayList<>(), rules = new ArrayList<>();
        int i = 0;
        for (String s : x.images) imgs.add(m("amId", x.projId + "-" + (++i), "amPath", s, "amClassify", "02", "amDate", x.created, "amOrder", i, "masterId", x.projId));
        for (ProjRule u : x.rules)
            rules.add(m("projRuleId", u.projRuleId, "projId", x.projId, "projRuleDesc", u.projRuleDesc, "projRuleType", u.projRuleType,
                    "useQuota", u.useQuota, "useTerm", u.useTerm));
        r.put("currentPage", 1); r.put("pageSize", 20); r.put("imagePathList", imgs); r.put("projRuleList", rules);
        return r;
    }

    private void openForBets(Project x, int more) {
        long now = System.currentTimeMillis();
        if (now < x.start || now > x.end) throw no("该众筹不在进行中");
        if (raised(x)[0] + more > x.projTotalAmt) throw no("剩余可认购" + (x.projTotalAmt - raised(x)[0]) + "升");
    }

    Object takeBet(P p) {
        Project x = project(p.s("projId"));
        int num = p.i("num", 0);
        if (num < Math.max(1, x.projMinQuantity)) throw no("最少认购" + x.projMinQuantity + "升");
        openForBets(x, num);
        Bet b = new Bet();
        b.projBetId = "BET" + next(); b.projId = x.projId; b.custId = p.cust.custId; b.quantity = num; b.price = x.price;
        b.amt = r2(num * x.price); b.date = b.modDate = System.currentTimeMillis(); b.serialNum = bets.size() + 1;
        bets.add(b);
        return betRow(b);
    }

    Map<String, Object> betRow(Bet b) {
        return m("projBetId", b.projBetId, "projBetAmt", b.amt, "projBetPrice", b.price, "projBetQuantity", b.quantity,
                "projBetStat", b.projBetStat, "projBetDate", b.date, "projId", b.projId, "custId", b.custId, "modDate", b.modDate,
                "serialNum", b.serialNum);
    }

    Object betList(P p) {
        Project x = project(p.s("projId"));
        List<Object> r = new ArrayList<>();
        for (Bet b : bets)
            if (b.projId.equals(x.projId) && b.projBetStat.equals("1"))
                r.add(m("custNo", mask(custById.get(b.custId).custNo), "projBetQuantity", b.quantity, "projBetDate", b.date));
        return r;
    }

    Object myBets(P p) {
        List<Object> r = new ArrayList<>();
        for (int i = bets.size() - 1; i >= 0; i--) {
            Bet b = bets.get(i);
            if (!b.custId.equals(p.cust.custId) || !b.projBetStat.equals("1")) continue;
            Project x = project(b.projId);
            int[] t = raised(x);
            r.add(m("projBetId", b.projBetId, "projId", x.projId, "projName", x.projName, "projStat", projStat(x), "imagePath", x.imagePath,
                    "allProjBet", t[0], "projTotalAmt", x.projTotalAmt, "projBetQuantity", b.quantity, "allProjBetNum", t[1],
                    "projBetDate", b.date, "projBetAmt", b.amt));
        }
        return r;
    }

    Bet bet(P p) {
        for (Bet b : bets) if (b.projBetId.equals(p.s("projBetId")) && b.custId.equals(p.cust.custId)) return b;
        throw no("认购记录不存在");
    }

    Object payProject(P p) {
        Bet b = bet(p);
        if (!b.projBetStat.equals("0")) throw no("该认购已支付");
        openForBets(project(b.projId), b.quantity);
        String type = p.s("payType");
        if (!type.equals("wxPay") && !type.equals("aliPay")) throw no("不支持的支付方式");
        return gatewayRequest("bet", b.projBetId, type, b.amt, project(b.projId).projName);
    }

    Object queryPayProject(P p) {
        return queryPay(payment(p, "bet", bet(p).projBetId));
    }

    // ---------------------------------------------------------------- cards

    Map<String, Object> packRow(GoodsPack g) {
        return m("goodsPackId", g.goodsPackId, "goodsPackName", g.goodsPackName, "goodsPackUrl", g.goodsPackUrl);
    }

    Object packs(P p) {
        List<Object> r = new ArrayList<>();
        for (GoodsPack g : cat.goodsPacks) r.add(packRow(g));
        return r;
    }

    PickCard card(String no) {
        for (PickCard c : cat.pickCards) if (c.pickCardNo.equals(no)) return c;
        throw no("卡号错误");
    }

    GoodsPack pack(String id) {
        for (GoodsPack g : cat.goodsPacks) if (g.goodsPackId.equals(id)) return g;
        throw no("礼包不存在");
    }

    Object cardPacks(P p) {
        PickCard c = card(p.s("pickCardNo"));
        if (c.packs == null) throw no("该卡不是礼包卡");
        if (c.used) throw no("该卡已使用");
        List<Object> r = new ArrayList<>();
        for (String id : c.packs) r.add(packRow(pack(id)));
        return r;
    }

    Object packGoods(P p) {
        List<Object> r = new ArrayList<>();
        for (PackGoods g : pack(p.s("goodsPackId")).goods) r.add(m("goodsName", g.goodsName, "goodsBal", g.goodsBal));
        return r;
    }

    static List<Object> am(String path, String classify, String master) {
        return new ArrayList<Object>(Collections.singletonList(m("amId", master + "-" + classify, "amClassify", classify, "amDate", 0L, "amOrder", 1, "amPath", path, "masterId", master)));
    }

    Map<String, Object> cardGoodsRow(PickCard c) {
        CardGoods g = c.goods;
        return m("goodsName", g.goodsName, "goodsSpec", g.goodsSpec, "goodsCount", g.goodsCount, "goodsPrice", g.goodsPrice, "goodsSku", g.goodsSku,
                "goodsDesc", g.goodsDesc, "goodsStat", c.used ? "1" : "0", "pickCardNo", c.pickCardNo, "pickBatchNo", c.pickBatchNo,
                "brandId", g.brandId, "brandName", g.brandName, "catCode1", g.catCode1, "catCode2", g.catCode2, "catName1", g.catName1,
                "catName2", g.catName2, "saleComId", "", "userId", "", "createDate", 0L,
                "pAttachGoodsSLImgList", am(img(g.goodsSku, ""), "SL", g.goodsSku), "pAttachGoodsXQImgList", am(img(g.goodsSku, "_d1"), "XQ", g.goodsSku));
    }

    Object cardGoods(P p) {
        PickCard c = card(p.s("pickCardNo"));
        if (c.goods == null) throw no("卡号错误");
        if (c.used) throw no("该卡已使用");
        return new ArrayList<Object>(Collections.singletonList(cardGoodsRow(c)));
    }

    Object convertCard(P p) {
        PickCard c = card(p.s("pickCardNo"));
        if (!c.pickCardPass.equals(p.s("pickCardPass"))) throw no("卡密码错误");
        if (c.used) throw no("该卡已使用");
        Convert v = new Convert();
        v.card = c; v.custId = p.cust.custId; v.goods = new ArrayList<>();
        Object data;
        if (c.packs != null) {
            String id = p.s("goodsPackId");
            if (!c.packs.contains(id)) throw no("该卡不能兑换此礼包");
            if (p.s("custName").isEmpty() || p.s("phoneNo").isEmpty() || p.s("address").isEmpty()) throw no("请填写收货信息");
            v.custName = p.s("custName"); v.phone = p.s("phoneNo"); v.address = p.s("address");
            for (PackGoods g : pack(id).goods) {
                v.goods.add(m("goodsName", g.goodsName, "goodsSpec", g.goodsBal + "件", "pAttachGoodsSLImgList", am(pack(id).goodsPackUrl, "SL", id)));
                v.count += g.goodsBal;
            }
            data = null;
        } else {
            if (p.cust.addrs.isEmpty()) throw no("请先填写收货地址");
            Addr a = p.cust.addrs.get(0);
            v.custName = a.custName; v.phone = a.phone; v.address = a.address;
            Map<String, Object> row = cardGoodsRow(c);
            v.goods.add(m("goodsName", row.get("goodsName"), "goodsSpec", row.get("goodsSpec"), "pAttachGoodsSLImgList", row.get("pAttachGoodsSLImgList")));
            v.count = c.goods.goodsCount;
            data = new ArrayList<Object>(Collections.singletonList(row));
        }
        c.used = true;
        v.expressNo = "YT" + System.currentTimeMillis() % 100000000L + next(); v.expressNum = "yt";
        converts.add(v);
        addEvent(v, "已下单，等待仓库发货，收货人：" + v.custName);
        return new Env(0, "兑换成功", data);
    }

    void addEvent(Convert v, String remark) {
        Event e = new Event();
        e.time = System.currentTimeMillis(); e.remark = remark;
        v.events.add(e);
    }

    Object myConverts(P p) {
        List<Object> r = new ArrayList<>();
        for (int i = converts.size() - 1; i >= 0; i--) {
            Convert v = converts.get(i);
            if (v.custId.equals(p.cust.custId))
                r.add(m("pickCardNo", v.card.pickCardNo, "pickBatchTopic", v.card.pickBatchTopic, "goodsCount", v.count, "expressNo", v.expressNo,
                        "expressNum", v.expressNum, "ecpGoodsPoInfoList", v.goods));
        }
        return r;
    }

    Convert shipment(String expressNo) {
        for (Convert v : converts) if (v.expressNo.equals(expressNo)) return v;
        return null;
    }

    Object express(P p) {
        Convert v = shipment(p.s("expressNo"));
        if (v == null || !v.custId.equals(p.cust.custId)) throw no("未查到物流信息");
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = v.events.size() - 1; i >= 0; i--) list.add(m("datetime", f.format(new Date(v.events.get(i).time)), "remark", v.events.get(i).remark));
        return m("data", m("expressNo", v.expressNo, "expressNum", v.expressNum, "list", list));
    }

    // ---------------------------------------------------------------- customer, addresses, files, messages

    Object custInfo(P p) {
        Cust c = p.cust;
        return m("custId", c.custId, "custNo", c.custNo, "nickName", c.nickName, "custName", c.custName, "email", c.email, "sex", c.sex,
                "degree", c.degree, "maritalStat", c.maritalStat, "birthday", c.birthday, "authLevel", c.authLevel, "amPath", c.amPath);
    }

    Object addCustInfo(P p) {
        boolean any = false;
        for (String k : new String[]{"nickName", "custName", "email", "sex", "degree", "maritalStat", "birthday"}) {
            if (!p.m.containsKey(k)) continue;
            String v = p.s(k);
            any = true;
            if (k.equals("nickName")) p.cust.nickName = v;
            if (k.equals("custName")) p.cust.custName = v;
            if (k.equals("email")) p.cust.email = v;
            if (k.equals("sex")) p.cust.sex = v;
            if (k.equals("degree")) p.cust.degree = v;
            if (k.equals("maritalStat")) p.cust.maritalStat = v;
            if (k.equals("birthday")) p.cust.birthday = v;
        }
        if (!any) throw no("没有要修改的资料");
        return new Env(0, "修改成功", null);
    }

    Object saveAddr(P p) {
        if (p.s("custName").isEmpty() || p.s("phone").isEmpty() || p.s("address").isEmpty()) throw no("请填写完整的收货信息");
        if (p.cust.addrs.isEmpty()) p.cust.addrs.add(new Addr());
        Addr a = p.cust.addrs.get(0);
        a.custName = p.s("custName"); a.phone = p.s("phone"); a.address = p.s("address");
        return new Env(0, "保存成功", null);
    }

    Object addrs(P p) {
        List<Object> r = new ArrayList<>();
        for (Addr a : p.cust.addrs) r.add(m("custName", a.custName, "phone", a.phone, "address", a.address));
        return r;
    }

    Object upload(P p) {
        byte[] b = p.files.get("file");
        if (b == null || b.length == 0) throw no("没有上传文件");
        String name = p.fileNames.getOrDefault("file", "");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        if (!ext.matches("[a-z0-9]{1,5}")) ext = "jpg";
        StoredFile f = new StoredFile();
        f.bytes = b; f.mime = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg";
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
        files.put(path, f);
        return m("remoteName", path);
    }

    Object saveFileIndex(P p) {
        Cust c = custById.get(p.s("masterId"));
        if (c == null) throw no("用户不存在");
        if (!files.containsKey(p.s("amPath"))) throw no("文件不存在");
        fileIndex.put(c.custId + "|" + p.s("amClassify"), p.s("amPath"));
        if (p.s("amClassify").equals("01")) c.amPath = p.s("amPath");
        return new Env(0, "保存成功", null);
    }

    Object news(P p) {
        List<Object> r = new ArrayList<>();
        List<Message> ms = new ArrayList<>(messages);
        ms.sort((a, b) -> Long.compare(b.createDate, a.createDate));
        for (Message x : ms)
            if (x.msgType.equals(p.s("msgType")) && (x.custId == null || x.custId.equals(p.cust.custId)))
                r.add(m("msgTitle", x.msgTitle, "msgContent", x.msgContent, "createDate", x.createDate, "msgType", x.msgType));
        return r;
    }

    // ---------------------------------------------------------------- comments

    Object comments(P p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.cmdtSku.equals(p.s("cmdtSku")))
                all.add(m("custNo", mask(c.custNo), "content", c.content, "commentDate", c.date, "score", c.score, "commentReplys", new ArrayList<>()));
        }
        return items(all, p, 20);
    }

    int commentCount(P p) {
        int n = 0;
        for (Comment c : comments)
            if (c.custId.equals(p.cust.custId) && (c.orderNo.equals(p.s("orderId")) || c.orderId.equals(p.s("orderId"))) && c.cmdtSku.equals(p.s("cmdtSku"))) n++;
        return n;
    }

    Object publish(P p) {
        Order o = order(p, p.s("orderId"));
        if (!o.orderStat.equals("3")) throw no("订单完成后才能评价");
        boolean bought = false;
        for (Line l : o.lines) bought |= l.cmdtSku.equals(p.s("cmdtSku"));
        if (!bought) throw no("该订单没有此商品");
        if (commentCount(p) > 0) throw no("您已评价过该商品");
        int score = p.i("score", 0);
        if (score < 1 || score > 5) throw no("请选择评分");
        if (p.s("content").isEmpty()) throw no("请填写评价内容");
        Comment c = new Comment();
        c.custId = p.cust.custId; c.custNo = p.cust.custNo; c.orderId = o.orderId; c.orderNo = o.orderNo; c.cmdtSku = p.s("cmdtSku");
        c.score = score; c.content = p.s("content"); c.date = System.currentTimeMillis();
        comments.add(c);
        return new Env(0, "评价成功", null);
    }

    // ---------------------------------------------------------------- the shop's and the gateways' side (tests)

    String smsCode(String phone, String op) { return code(smsCodes, phone + "|" + op); }

    String picCode(String phone, String op) { return code(picCodes, phone + "|" + op); }

    Order anyOrder(String id) {
        for (Order o : orders) if (o.orderId.equals(id) || o.orderNo.equals(id)) return o;
        return null;
    }

    String lastPaySerialNo(String target) {
        String r = null;
        for (Payment y : payments) if (y.targetId.equals(target)) r = y.paySerialNo;
        return r;
    }

    /**
     * Payments here change state only when a test calls this method with the serial number; there
     * is no gateway notification or query behind it.
     */
    boolean gatewayPaid(String serial) {
        for (Payment y : payments) {
            if (!y.paySerialNo.equals(serial) || y.paid) continue;
            if (y.kind.equals("order")) {
                Order o = anyOrder(y.targetId);
                if (!o.orderStat.equals("0")) return false;
                o.orderStat = "1";
                o.payType = y.payType.equals("wxPay") ? "2" : "3";
                message(o.custId, "支付成功", "订单" + o.orderNo + "已支付" + o.orderAmt + "元。");
            } else {
                for (Bet b : bets) if (b.projBetId.equals(y.targetId)) { b.projBetStat = "1"; b.modDate = System.currentTimeMillis(); }
            }
            y.paid = true;
            return true;
        }
        return false;
    }

    boolean gatewayRefunded(String outRefundNo) {
        for (Refund f : refunds) {
            if (!f.outRefundNo.equals(outRefundNo) || f.done) continue;
            Order o = anyOrder(f.orderId);
            f.done = true;
            for (Line l : f.lines) l.orderDetailStat = "5";
            restock(f.lines);
            boolean all = true;
            for (Line l : o.lines) all &= l.orderDetailStat.equals("5");
            o.orderStat = all ? "5" : o.prevStat;
            message(o.custId, "退款成功", "订单" + o.orderNo + "已退款" + f.amount + "元。");
            return true;
        }
        return false;
    }

    String lastOutRefundNo(String order) {
        Order o = anyOrder(order);
        String r = null;
        for (Refund f : refunds) if (o != null && f.orderId.equals(o.orderId)) r = f.outRefundNo;
        return r;
    }

    /** The shop moves an order from one state to the next; false when it is not in the state that step needs. */
    boolean shopStep(String id, String from, String to) {
        Order o = anyOrder(id);
        if (o == null || !Arrays.asList(from.split(",")).contains(o.orderStat)) return false;
        if (from.equals("0")) o.payType = "9";
        if (to.equals("3")) o.deliveryTime = System.currentTimeMillis();
        o.orderStat = to;
        message(o.custId, "订单状态更新", "订单" + o.orderNo + (to.equals("1") ? "已在门店付款。" : to.equals("9") ? "已配货，请到店提货。" : "已提货，交易完成。"));
        return true;
    }

    boolean ship(String expressNo, String remark) {
        Convert v = shipment(expressNo);
        if (v == null) return false;
        addEvent(v, remark);
        return true;
    }
}
