// Stand-in for the app's back-end servers, written from this app's calls: HTTP plumbing, routing and test hooks.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's back-end servers (TEST_URL, BRANOVIK_TEST, UAT and US_RATE), written from this app's calls:
 * one JDK HttpServer on 127.0.0.1 serving every path on one port, with its state in memory.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] APK = "stand-in update package".getBytes();

    final Market market = new Market();
    final Accounts accounts = new Accounts();
    final Trading trading = new Trading(accounts, market);
    final Shop shop = new Shop(accounts, market, trading);
    private final Map<String, Long> priceTokens = new HashMap<>();
    private HttpServer http;
    private ScheduledExecutorService timer;
    /** The version that /api/auth/config offers; a test raises it to see the update dialog. */
    public volatile int versionCode = 1;
    public volatile String versionName = "1.0";
    private volatile boolean held;

    /** Starts a server on 127.0.0.1 (port 0: any free port) whose prices tick every second. */
    public static StandInServer start(int port) throws IOException {
        final StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.start();
        s.timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-ticks");
                t.setDaemon(true);
                return t;
            }
        });
        s.timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!s.held) s.tick();
            }
        }, 1, 1, TimeUnit.SECONDS);
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        timer.shutdownNow();
        http.stop(0);
    }

    /** Starts the server alone: {@code java backend.StandInServer [port]} (default 8080). */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    // ---- for tests: what would arrive by picture or SMS, and moves the state on

    public synchronized String lastImageCode() { return accounts.imageCode; }

    public synchronized String lastSmsCode(String mobile) { return accounts.sms.get(mobile); }

    /** Moves the prices one step, then settles stops, sends reminders and ships paid orders. */
    public synchronized void tick() {
        market.tick();
        trading.check();
        accounts.checkReminds(market);
        shop.ship(false);
    }

    /** While held, the prices move only by tick(), not every second. */
    public void hold(boolean on) { held = on; }

    public synchronized void expireTokens() { accounts.expireTokens(); }
    /** A user signed up as registerUser would sign them up. */
    public synchronized void addUser(String mobile, String password) { accounts.create(mobile, password, null); }

    public synchronized void shipPaidOrders() { shop.ship(true); }

    /** Credits a user's balance as the recharge page does. */
    public synchronized void recharge(String mobile, double amount) { accounts.recharge(accounts.byMobile(mobile), amount); }

    // ---- plumbing

    /** A refusal: the code and message go back in the envelope the caller reads. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        final Map<String, String> p;
        final String base;
        Req(Map<String, String> p, String base) { this.p = p; this.base = base; }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            if (s(k).isEmpty() || s(k).equals("null")) throw new Fail(10027, msg);
            return s(k);
        }

        double num(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(10027, "参数错误：" + k);
            }
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Page "pageno" (from 1) of "pagesize" rows, or of the caller's size. */
    static <T> List<T> page(List<T> all, Req r, int size) {
        int no = r.s("pageno").isEmpty() ? 1 : Math.max(1, (int) r.num("pageno"));
        if (!r.s("pagesize").isEmpty()) size = Math.max(1, (int) r.num("pagesize"));
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A list reply: the given fields, then "page" (the row count) and page "pageno" of 10 rows as "list". */
    static Map<String, Object> paged(List<?> rows, Req r, Object... fields) {
        Map<String, Object> out = m(fields);
        out.put("page", m("recordcount", "" + rows.size()));
        out.put("list", page(rows, r, 10));
        return out;
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null) return;
        for (String pair : s.replace('?', '&').split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equals(ex.getRequestMethod())) parse(new String(readAll(ex.getRequestBody()), "UTF-8"), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(p, host == null ? baseUrl() : "http://" + host);
            String path = ex.getRequestURI().getPath().toLowerCase().replaceAll("/+$", "");
            Object out;
            synchronized (this) {
                out = respond(path, r);
            }
            if (out instanceof byte[]) {
                body = (byte[]) out;
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
            } else if (out instanceof String) {
                body = ((String) out).getBytes("UTF-8");
                type = "text/html;charset=UTF-8";
            } else {
                body = GSON.toJson(out).getBytes("UTF-8");
            }
        } catch (NotFound e) {
            status = 404;
            body = "{\"error\":\"not found\"}".getBytes("UTF-8");
        } catch (Fail e) {
            body = GSON.toJson(m("return_code", e.code, "state", e.code, "return_msg", e.getMessage())).getBytes("UTF-8");
        } catch (RuntimeException e) {
            status = 500;
            body = GSON.toJson(m("return_code", 500, "return_msg", "" + e)).getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final class NotFound extends RuntimeException {
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> env = m("return_code", 200, "return_msg", "成功");
        if (data != null) env.put("return_data", data);
        return env;
    }

    /** The reply for a path: an envelope, plain JSON (quotes, charts), an HTML page (String) or an image (byte[]). */
    private Object respond(String path, Req r) {
        if (path.startsWith("/more/") || path.startsWith("/h5/")) return Pages.page(this, path, r);
        if (path.startsWith("/img/")) return image(path);
        if (path.startsWith("/download/")) return APK;
        switch (path) {
            case "/gain-price-server/price/kliner": {
                return market.kline(market.needRate(r.s("product")), r.s("type"), r.s("number").isEmpty() ? 100 : (int) r.num("number"));
            }
            case "/gain-price-server/price/tradeshop/sdk/quote": {
                Long until = priceTokens.get(r.s("access_token"));
                if (until == null || until < System.currentTimeMillis()) throw new Fail(10025, "行情令牌无效");
                return market.quotes();
            }
            case "/price-server/price/quote":
            case "/price/quote":
                return market.quotes();
            case "/price-server/api/oauth/token":
            case "/api/oauth/token":
                return accounts.refresh(r);
            case "/app/forward/v2/queryquotepoll": {
                Map<String, Object> q = market.quote(market.diniw);
                return m("code", 0, "data", m("quote", m("DINIW", m("quote", q.get("latestPrice"), "preClose", q.get("priceAtEndLastday"),
                        "open", q.get("priceAtBeginning"), "high", q.get("highestPrice"), "low", q.get("lowwestPrice"), "time", q.get("latestTime")))));
            }
            case "/api/order/getallorder/list":
                return m("state", 200, "data", trading.open(r));
            default:
                return ok(route(path, r));
        }
    }

    private Object route(String path, Req r) {
        switch (path) {
            // sign-up, log-in, tokens
            case "/api/auth/getverificationcodeimg": return accounts.imageCode(r);
            case "/api/auth/checkusermobileexisting": return accounts.registerCode(r);
            case "/api/auth/checkvalidcode": return accounts.checkCode(r);
            case "/api/auth/registeruser": return accounts.register(r);
            case "/api/auth/forgetpasswordsendverifycode": return accounts.forgetCode(r);
            case "/api/auth/resetpassword": return accounts.resetPassword(r);
            case "/api/auth/getaccesstoken": return accounts.login(r);
            case "/api/auth/refreshaccesstoken": return accounts.refresh(r);
            case "/api/user/binddevicetoken": return accounts.bindDevice(r);
            // profile, real name, card, money
            case "/api/user/currentuser": return accounts.currentUser(r, shop);
            case "/api/user/updateuserinfo": return accounts.updateUser(r);
            case "/api/user/useridentitycardcodeimg": return accounts.realNameCode(r);
            case "/api/user/doverification": return accounts.verifyRealName(r);
            case "/api/user/useridentitycard": return accounts.realName(r);
            case "/api/user/findcardbyuserid": return accounts.card(r);
            case "/api/user/unbindcard": return accounts.unbindCard(r);
            case "/api/user/finduseraccountbalance": return accounts.capital(r, trading);
            case "/api/user/findacctmoneylog": return accounts.incomeList(r);
            case "/api/auth/withdrawsendmessage": accounts.sendSms(accounts.auth(r).mobile); return null;
            case "/api/user/withdrawcreate": return accounts.withdrawCreate(r);
            case "/api/user/weixinpay":
                accounts.auth(r);
                if (!(r.num("amount") > 0)) throw new Fail(10027, "请输入充值金额");
                return m("payUrl", r.base + "/img/payqr" + System.currentTimeMillis() + ".png");
            case "/api/product/getallprovincecity":
            case "/api/product/citylist": return Pages.provinces();
            case "/api/product/banklist": return Pages.banks();
            // vouchers, messages, news, reminders
            case "/api/user/winnerticketlist": return accounts.voucherList(r);
            case "/api/user/newwinnerticket": return accounts.newVoucherCount(r);
            case "/api/user/getmsglist": return accounts.messages(r);
            case "/api/user/getuserunreadmsgcount": return accounts.unread(r);
            case "/api/auth/newslist": return accounts.news(r);
            case "/api/auth/excellentlist": return accounts.excellentList(r);
            case "/api/auth/praise": return accounts.praise(r);
            case "/api/auth/infocategory":
                return Arrays.asList(m("title", "公告", "url", r.base + "/h5/info/1"), m("title", "独家快讯"), m("title", "优秀战绩"));
            case "/api/user/getuserremindlist": return accounts.reminds(r);
            case "/api/user/setuserremind": return accounts.setRemind(r, market);
            // agents
            case "/api/broker/brokerverifycode": return accounts.agentCode(r);
            case "/api/broker/registerbroker": return accounts.agentRegister(r);
            case "/api/broker/currentbroker": return accounts.agentData(r, trading);
            case "/api/broker/findimmediatecustomer": return accounts.agentClients(r);
            case "/api/broker/positionorderstaticslistbyvpan": return trading.agentPositions(r, true);
            case "/api/broker/findimmedtatecustomerorder": return trading.agentPositions(r, false);
            case "/api/broker/brokershareinfo": return accounts.agentShare(r);
            case "/api/broker/duibaurl": accounts.agent(r); return m("url", r.base + "/h5/duiba?access_token=" + r.s("access_token"));
            // app settings and home
            case "/api/auth/config": return config(r);
            case "/api/auth/downloadplugin": return m();
            case "/api/auth/getwxqrcode": return m("qrcode", r.base + "/img/wxqrcode.png", "wechat_code", "branovik_service");
            case "/api/auth/getnoviceguidepic":
                return m("piclist", Arrays.asList(r.base + "/img/guide1.png", r.base + "/img/guide2.png", r.base + "/img/guide3.png"));
            case "/api/auth/advlist": return Pages.banners(this, r);
            case "/api/auth/exchangerateinfo": return Pages.homeRate(this, r);
            case "/api/product/detaillist": return Pages.detailTitles(this, r);
            case "/api/product/getexchangeratelist": return Pages.exchangeRates(this);
            case "/api/product/quotelist": return Pages.quoteList(this, r);
            case "/api/auth/getquotestoken": {
                String t = Long.toHexString(System.nanoTime()) + priceTokens.size();
                priceTokens.put(t, System.currentTimeMillis() + 24 * 3600 * 1000L);
                return m("access_token", t);
            }
            case "/api/product/diniwkliner":
                return market.kline(market.diniw, r.s("type").isEmpty() ? "1" : r.s("type"), r.s("number").isEmpty() ? 100 : (int) r.num("number"));
            // trading
            case "/api/user/finddetailbeforbuy": return trading.beforeBuy(r);
            case "/api/user/create": return trading.create(r);
            case "/api/user/getnotliquidateorderlist": return trading.open(r);
            case "/api/user/getnotliquidateorderdetail": return trading.detail(r);
            case "/api/user/gethistoryorder": return trading.closedDetail(r);
            case "/api/user/historyorder": return trading.history(r);
            case "/api/user/liquidate": return trading.closeOne(r);
            case "/api/user/liquidateall": return trading.closeAll(r);
            case "/api/user/setpricelimit": return trading.setLimit(r);
            case "/api/user/shareexcellentrecord": return trading.share(r);
            // shop
            case "/api/auth/indexdata": return shop.home(r);
            case "/api/product/getallprds": return shop.products(r);
            case "/api/product/productinfo": return shop.product(r);
            case "/api/user/addshoppingcart": return shop.addToCart(r);
            case "/api/user/getshoppingcart": return shop.cart(r);
            case "/api/user/delshoppingcart": return shop.removeFromCart(r);
            case "/api/user/preshoworder": return shop.preview(r);
            case "/api/user/buyproductbytradeorder": return shop.positionGoods(r);
            case "/api/user/createvphysicalorder": return shop.createOrders(r);
            case "/api/user/createbytradeorder": return shop.deliverPosition(r);
            case "/api/user/payvphysicalorder": return shop.payOrders(r);
            case "/api/user/cancelvphysicalorder": return shop.cancel(r);
            case "/api/user/confirmvphysicalorder": return shop.confirm(r);
            case "/api/user/listvphysicalorder": return shop.orders(r);
            case "/api/auth/logisticsdetail": return shop.logistics(r);
            case "/api/user/alluseraddress": return shop.addressList(r);
            case "/api/user/saveuseraddress": return shop.saveAddress(r);
            case "/api/user/updateuseraddress": return shop.updateAddress(r);
            case "/api/user/deluseraddress": return shop.deleteAddress(r);
            case "/api/user/defaultuseraddress": return shop.defaultAddress(r);
            default: throw new NotFound();
        }
    }

    private Object config(Req r) {
        return m("wxpay", "1", "alipay", "1", "unionpay", "1", "force_update_flag", "0", "force_update_version", versionName,
                "quote_url", r.base + "/price-server/price/quote/", "max_target_profit", "300", "max_stop_loss", "100",
                "buy_up", "现价订购", "buy_down", "结算价订购", "pay_h5_url", r.base + "/h5/pay", "withdraw_h5_url", r.base + "/h5/withdraw",
                "getNotLiquidateOrder_url", r.base + "/api/order/getAllOrder/list?access_token=", "update_desc", "修复已知问题",
                "android_down_url", r.base + "/download/app.apk", "versionCode", versionCode, "switch_h5", "0",
                "h5_url", r.base + "/more/aboutus", "switch_drawcash", "1", "drawcash_url", r.base + "/h5/withdraw",
                "h5_headtitle", "", "switch_exchange_rate", "1");
    }

    /** A user's uploaded photo, or a small plain PNG whose colour follows its name. */
    private byte[] image(String path) {
        if (path.startsWith("/img/photo/")) {
            String id = path.substring("/img/photo/".length()).split("_")[0];
            for (Accounts.User u : accounts.users) if (u.id.equals(id) && u.photo != null) return u.photo;
            throw new NotFound();
        }
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
