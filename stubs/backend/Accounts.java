// Stand-in back end, written from this app's calls: users, codes, tokens, money, vouchers, messages, reminders, agents.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;

import static backend.StandInServer.m;
import static backend.StandInServer.money;

/** The stand-in server's users: sign-up codes, tokens, profile, money, vouchers, messages, reminders and agents. */
final class Accounts {
    static final long ACCESS_TTL = 2 * 3600 * 1000L, REFRESH_TTL = 30 * 24 * 3600 * 1000L;

    static final class User {
        String id, mobile, password, nickname = "", photoUrl = "", realName = "", idCard = "";
        String brokerMobile, brokerStatus = "", brokerName;
        byte[] photo;
        Map<String, String> card;
        double balance, brokerIncome;
        long created = System.currentTimeMillis();
        int vouchersSeen;
        final List<Map<String, Object>> vouchers = new ArrayList<>(), messages = new ArrayList<>(), income = new ArrayList<>();
        final Map<String, Map<String, Object>> reminds = new LinkedHashMap<>();
    }

    private static final class Token {
        final User user;
        final long expires;
        Token(User user, long ttl) { this.user = user; this.expires = System.currentTimeMillis() + ttl; }
    }

    final List<User> users = new ArrayList<>();
    final Map<String, String> sms = new HashMap<>();
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    final List<Map<String, Object>> news = new ArrayList<>(), excellent = new ArrayList<>();
    private final Random random = new Random();
    String imageCode;
    private int ids = 1;

    Accounts() {
        String[] titles = {"欧元区通胀数据公布", "英国央行维持利率不变", "澳洲就业数据好于预期", "新西兰乳制品价格上涨", "日本央行会议纪要发布"};
        for (int i = 0; i < titles.length; i++) {
            news.add(m("id", "" + (i + 1), "title", titles[i], "type", "" + (i % 2), "pic", "/img/news" + i + ".png",
                    "url", "/h5/news/" + (i + 1), "created_at", "" + (System.currentTimeMillis() / 1000 - i * 3600)));
        }
        for (int i = 0; i < 11; i++) {
            excellent.add(m("id", nextId(), "orderId", "", "nickname", "用户" + (1001 + i), "avatar", "/img/avatar.png",
                    "scale", (10 + i) + ".00%", "profit", money(20 + 5 * i), "pic", "/img/excellent" + i + ".png",
                    "created_at", "" + (System.currentTimeMillis() / 1000 - i * 86400), "praise_num", 0, "praised", new ArrayList<String>()));
        }
    }

    String nextId() { return "" + (ids++); }

    User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    // ---- codes and tokens

    Object imageCode(Req r) {
        imageCode = "" + (1000 + random.nextInt(9000));
        return m("codeimg", r.base + "/img/code" + System.nanoTime() + ".png");
    }

    private void checkImageCode(String code) {
        if (imageCode == null || !imageCode.equalsIgnoreCase(code)) throw new Fail(10027, "图形验证码错误");
        imageCode = null;
    }

    void sendSms(String mobile) {
        sms.put(mobile, "" + (100000 + random.nextInt(900000)));
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw new Fail(10027, "短信验证码错误");
    }

    Object registerCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkImageCode(r.s("resultCode"));
        if (byMobile(mobile) != null) throw new Fail(10027, "该手机号已注册");
        sendSms(mobile);
        return null;
    }

    Object checkCode(Req r) {
        checkSms(r.s("mobile"), r.s("code"));
        return null;
    }

    Object register(Req r) {
        String mobile = r.need("mobile", "请输入手机号"), pwd = r.need("tradePassword", "密码不能为空");
        checkSms(mobile, r.s("verifyCode"));
        if (byMobile(mobile) != null) throw new Fail(10027, "该手机号已注册");
        if (pwd.length() < 6 || pwd.length() > 12) throw new Fail(10027, "请输入6-12位密码");
        User broker = byMobile(r.s("brokermobile"));
        if (!r.s("brokermobile").isEmpty() && broker == null) throw new Fail(10027, "经纪人不存在");
        sms.remove(mobile);
        create(mobile, pwd, broker);
        return null;
    }

    User create(String mobile, String pwd, User broker) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.password = pwd;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.brokerMobile = broker == null ? null : broker.mobile;
        users.add(u);
        for (int i = 0; i < 2; i++) addVoucher(u, "0", "10", "10");
        for (int i = 0; i < 3; i++) addVoucher(u, "1", "0", "8");
        message(u, "注册成功", "欢迎注册，送您2张订购代金券和3张手续费折扣券");
        return u;
    }

    Object forgetCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        checkImageCode(r.s("resultCode"));
        if (byMobile(mobile) == null) throw new Fail(10027, "该手机号未注册");
        sendSms(mobile);
        return null;
    }

    Object resetPassword(Req r) {
        User u = byMobile(r.s("mobile"));
        if (u == null) throw new Fail(10027, "该手机号未注册");
        checkSms(u.mobile, r.s("verifyCode"));
        String pwd = r.need("newPassword", "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 12) throw new Fail(10027, "请输入6-12位密码");
        u.password = pwd;
        sms.remove(u.mobile);
        // A new password ends the user's sessions.
        drop(access, u);
        drop(refresh, u);
        return null;
    }

    private Map<String, Object> issue(User u) {
        String a = token(), f = token();
        access.put(a, new Token(u, ACCESS_TTL));
        refresh.put(f, new Token(u, REFRESH_TTL));
        return m("access_token", a, "refresh_token", f, "token_type", "bearer", "expires_in", ACCESS_TTL / 1000);
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    Object login(Req r) {
        User u = byMobile(r.s("mobile"));
        if (u == null || !u.password.equals(r.s("tradePassword"))) throw new Fail(10027, "帐号或密码错误");
        return issue(u);
    }

    /**
     * Trades a refresh token, once, for a new pair. The old access token holds till it expires: the older main
     * refreshes as it starts, while its first requests still carry the old one.
     */
    Object refresh(Req r) {
        Token t = refresh.remove(r.s("refresh_token"));
        if (t == null || t.expires < System.currentTimeMillis()) throw new Fail(10026, "刷新令牌无效，请重新登录");
        return issue(t.user);
    }

    private static void drop(Map<String, Token> tokens, User u) {
        for (Iterator<Token> it = tokens.values().iterator(); it.hasNext(); ) if (it.next().user == u) it.remove();
    }

    /** The user whose access token the request carries: 10025 for none or unknown, 10028 for expired. */
    User auth(Req r) {
        Token t = access.get(r.s("access_token"));
        if (t == null) throw new Fail(10025, "令牌无效，请重新登录");
        if (t.expires < System.currentTimeMillis()) throw new Fail(10028, "令牌已过期");
        return t.user;
    }

    void expireTokens() {
        for (Map.Entry<String, Token> e : access.entrySet()) e.setValue(new Token(e.getValue().user, -1));
    }

    // ---- profile

    Object currentUser(Req r, Shop shop) {
        User u = auth(r);
        return m("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "userPhoto", u.photoUrl,
                "realName", u.realName, "identityCard", u.idCard, "unread_msg_num", unread(u),
                "unused_ticket_num", vouchers(u, "1").size(),
                "pay_h5_url", r.base + "/h5/pay", "withdraw_h5_url", r.base + "/h5/withdraw",
                "broker_audit_status", u.brokerStatus, "broker_income", money(u.brokerIncome),
                "pending_payment_num", "" + shop.count(u, 0), "pending_delivered_num", "" + shop.count(u, 1),
                "pending_received_num", "" + shop.count(u, 3), "balance", money(u.balance));
    }

    Object updateUser(Req r) {
        User u = auth(r);
        if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
        String photo = r.p.get("userPhoto");
        if (photo != null) {
            try {
                u.photo = Base64.getUrlDecoder().decode(photo); // the app sends the URL-safe alphabet, unpadded
            } catch (IllegalArgumentException e) {
                throw new Fail(10027, "头像格式错误");
            }
            u.photoUrl = r.base + "/img/photo/" + u.id + "_" + System.currentTimeMillis() + "." + (r.s("ext_name").isEmpty() ? "png" : r.s("ext_name"));
        }
        return m("userPhoto", u.photoUrl, "nickname", u.nickname);
    }

    Object realNameCode(Req r) {
        auth(r);
        return imageCode(r);
    }

    Object verifyRealName(Req r) {
        User u = auth(r);
        checkImageCode(r.s("resultCode"));
        String name = r.need("realName", "请输入真实姓名"), card = r.need("identityCard", "请输入身份证号");
        if (!card.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail(10027, "身份证号格式错误");
        u.realName = name;
        u.idCard = card.toUpperCase();
        return null;
    }

    Object realName(Req r) {
        User u = auth(r);
        if (u.realName.isEmpty()) throw new Fail(10027, "未实名认证");
        return m("realName", u.realName, "identityCard", u.idCard);
    }

    Object card(Req r) {
        User u = auth(r);
        if (u.card == null) throw new Fail(10027, "未绑定银行卡");
        return u.card;
    }

    Object unbindCard(Req r) {
        User u = auth(r);
        if (u.card == null) throw new Fail(10027, "未绑定银行卡");
        if (u.balance >= 2) throw new Fail(10027, "余额不少于2元时不能解绑");
        u.card = null;
        return null;
    }

    Object bindDevice(Req r) {
        auth(r);
        return null;
    }

    // ---- money

    /** Books a change of balance: a positive amount is income, a negative one a payment. */
    void book(User u, double amount, String what) {
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        Map<String, Object> rec = m("typeMsg", what, "balanceAfter", money(u.balance), "createTime", "" + System.currentTimeMillis());
        rec.put(amount >= 0 ? "income" : "pay", money(Math.abs(amount)));
        u.income.add(0, rec);
    }

    void pay(User u, double amount, String what) {
        if (u.balance < amount) throw new Fail(10027, "余额不足，请先充值");
        book(u, -amount, what);
    }

    void recharge(User u, double amount) {
        if (!(amount > 0)) throw new Fail(10027, "请输入充值金额");
        book(u, amount, "充值");
        message(u, "充值成功", "您已成功充值" + money(amount) + "元");
    }

    /** Pays out to the given card, binding it when none is bound yet. */
    void withdraw(User u, double amount, Map<String, String> card) {
        if (!(amount > 0)) throw new Fail(10027, "请输入提现金额");
        if (u.card == null) {
            if (card.get("bankNo").isEmpty() || card.get("cardUserName").isEmpty()) throw new Fail(10027, "请填写银行卡信息");
            card.put("userId", u.id);
            card.put("bindTime", "" + System.currentTimeMillis());
            u.card = card;
        }
        pay(u, amount, "提现");
        message(u, "提现申请已受理", "提现" + money(amount) + "元至尾号" + tail(u.card.get("bankNo")) + "的银行卡");
    }

    /** Refuses a request whose "pwd" is not the user's trade password. */
    static void checkPassword(User u, Req r) {
        if (!u.password.equals(r.s("pwd"))) throw new Fail(10027, "交易密码错误");
    }

    private static String tail(String no) {
        return no.length() > 4 ? no.substring(no.length() - 4) : no;
    }

    Object capital(Req r, Trading trading) {
        User u = auth(r);
        return m("useableBalance", money(u.balance), "frozenBalance", money(trading.frozen(u)));
    }

    Object incomeList(Req r) {
        User u = auth(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        double out = 0;
        for (Map<String, Object> rec : u.income) {
            if (rec.containsKey("pay")) out += Double.parseDouble((String) rec.get("pay"));
            if (r.s("type").equals("1") && !rec.containsKey("income") || r.s("type").equals("2") && !rec.containsKey("pay")) continue;
            rows.add(rec);
        }
        return StandInServer.paged(rows, r, "moneyOut", money(out));
    }

    Object withdrawCreate(Req r) {
        User u = auth(r);
        checkPassword(u, r);
        checkSms(u.mobile, r.s("verifyCode"));
        withdraw(u, r.num("amount"), cardFrom(r.s("cardno"), r.s("cardusername"), r.s("bankname"), r.s("branchname"), r.s("province"), r.s("city")));
        sms.remove(u.mobile);
        return null;
    }

    static Map<String, String> cardFrom(String no, String name, String bank, String branch, String province, String city) {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("bankNo", no); c.put("cardUserName", name); c.put("bankName", bank); c.put("branchBank", branch);
        c.put("province", province); c.put("city", city);
        return c;
    }

    // ---- vouchers

    void addVoucher(User u, String type, String sum, String discount) {
        long now = System.currentTimeMillis();
        u.vouchers.add(m("id", nextId(), "type", type, "typeName", type.equals("0") ? "订购代金券" : "手续费折扣券",
                "sum", sum, "discount", discount, "addDate", "" + now, "end", now + 30L * 24 * 3600 * 1000,
                "endDate", Market.time(now + 30L * 24 * 3600 * 1000, "yyyy-MM-dd"), "state", "1"));
    }

    /** Vouchers in a state: "1" unused, "2" used, "3" expired. */
    List<Map<String, Object>> vouchers(User u, String state) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : u.vouchers) {
            if ("1".equals(v.get("state")) && (Long) v.get("end") < System.currentTimeMillis()) v.put("state", "3");
            if (state.equals(v.get("state"))) out.add(v);
        }
        return out;
    }

    Map<String, Object> voucher(User u, String id) {
        for (Map<String, Object> v : vouchers(u, "1")) if (v.get("id").equals(id)) return v;
        return null;
    }

    Object voucherList(Req r) {
        User u = auth(r);
        int ten = 0, two = 0, twoK = 0;
        for (Map<String, Object> v : vouchers(u, "1")) {
            if (!"0".equals(v.get("type"))) continue;
            if ("10".equals(v.get("sum"))) ten++;
            if ("200".equals(v.get("sum"))) two++;
            if ("2000".equals(v.get("sum"))) twoK++;
        }
        String state = r.s("selectType").isEmpty() ? "1" : r.s("selectType");
        return m("tickets", vouchers(u, state), "remainlist", m("ten", ten, "twohundred", two, "twothousand", twoK));
    }

    Object newVoucherCount(Req r) {
        User u = auth(r);
        int n = u.vouchers.size() - u.vouchersSeen;
        u.vouchersSeen = u.vouchers.size();
        return m("new_tickets_num", "" + Math.max(0, n));
    }

    // ---- messages, news, reminders

    void message(User u, String title, String text) {
        String id = nextId();
        u.messages.add(0, m("id", id, "title", title, "text", text, "url", "/h5/msg/" + id, "created_at", System.currentTimeMillis() / 1000));
    }

    Object messages(Req r) {
        User u = auth(r);
        List<Map<String, Object>> rows = StandInServer.page(u.messages, r, 20);
        for (Map<String, Object> msg : rows) msg.put("read", true);
        return absolute(rows, r, "url");
    }

    Object unread(Req r) {
        return unread(auth(r));
    }

    private static int unread(User u) {
        int n = 0;
        for (Map<String, Object> msg : u.messages) if (!Boolean.TRUE.equals(msg.get("read"))) n++;
        return n;
    }

    Object news(Req r) {
        return absolute(absolute(StandInServer.page(news, r, 10), r, "url"), r, "pic");
    }

    Object excellentList(Req r) {
        return absolute(absolute(StandInServer.page(excellent, r, 10), r, "pic"), r, "avatar");
    }

    Object praise(Req r) {
        for (Map<String, Object> e : excellent) {
            if (!e.get("id").equals(r.s("id"))) continue;
            @SuppressWarnings("unchecked") List<String> by = (List<String>) e.get("praised");
            String who = r.s("access_token").isEmpty() ? "guest" : auth(r).id;
            if (by.contains(who)) throw new Fail(10027, "已经赞过了");
            by.add(who);
            e.put("praise_num", (Integer) e.get("praise_num") + 1);
            return null;
        }
        throw new Fail(10027, "记录不存在");
    }

    /** Copies rows with a server-relative link made absolute against the request's host. */
    static List<Map<String, Object>> absolute(List<Map<String, Object>> rows, Req r, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> c = new LinkedHashMap<>(row);
            c.remove("praised");
            if (c.get(key) instanceof String && ((String) c.get(key)).startsWith("/")) c.put(key, r.base + c.get(key));
            out.add(c);
        }
        return out;
    }

    Object reminds(Req r) {
        User u = auth(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> rem : u.reminds.values()) if (rem.get("productNo").equals(r.s("productNo"))) out.add(rem);
        return out;
    }

    Object setRemind(Req r, Market market) {
        User u = auth(r);
        String product = r.need("productNo", "请选择品种"), type = r.need("remind_type", "请选择提醒类型");
        market.needRate(product);
        String price = r.s("remind_price");
        if (!price.isEmpty()) {
            try {
                Double.parseDouble(price);
            } catch (NumberFormatException e) {
                throw new Fail(10027, "提醒价格错误");
            }
        }
        u.reminds.put(product + "/" + type, m("productNo", product, "type", type, "price", price,
                "state", r.s("remind_state").isEmpty() ? "1" : r.s("remind_state")));
        return null;
    }

    /** Sends the reminders the market has reached (1 price above, 2 below, 3 rise %, 4 fall % since the last close), then turns them off. */
    void checkReminds(Market market) {
        for (User u : users) {
            for (Map<String, Object> rem : u.reminds.values()) {
                Market.Instrument in = market.rate((String) rem.get("productNo"));
                String price = (String) rem.get("price"), type = (String) rem.get("type");
                if (!"1".equals(rem.get("state")) || price.isEmpty() || in == null) continue;
                double p = Double.parseDouble(price), last = in.last();
                double change = (last / in.prevClose() - 1) * 100;
                if (type.equals("1") && last >= p || type.equals("2") && last <= p || type.equals("3") && change >= p || type.equals("4") && -change >= p) {
                    rem.put("state", "0");
                    message(u, "价格提醒", in.name + "最新价" + Market.fmt(in, last) + "，涨跌幅" + String.format("%.2f%%", change));
                }
            }
        }
    }

    // ---- agents

    Object agentCode(Req r) {
        sendSms(auth(r).mobile);
        return null;
    }

    Object agentRegister(Req r) {
        User u = auth(r);
        String name = r.need("name", "请输入姓名");
        checkSms(u.mobile, r.s("verifycode"));
        u.brokerName = name;
        u.brokerStatus = "1";
        sms.remove(u.mobile);
        return null;
    }

    User agent(Req r) {
        User u = auth(r);
        if (!"1".equals(u.brokerStatus)) throw new Fail(10027, "您还不是经纪人");
        return u;
    }

    List<User> clients(User agent) {
        List<User> out = new ArrayList<>();
        for (User c : users) if (agent.mobile.equals(c.brokerMobile)) out.add(c);
        return out;
    }

    Object agentData(Req r, Trading trading) {
        User a = agent(r);
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        double d = 0, w = 0, mo = 0, all = 0;
        int open = 0, closed = 0;
        List<User> clients = clients(a);
        for (Trading.Position p : trading.positions) {
            if (!clients.contains(p.user)) continue;
            if (p.open()) { open++; continue; }
            closed++;
            if (p.closed > now - day) d += p.commission;
            if (p.closed > now - 7 * day) w += p.commission;
            if (p.closed > now - 30 * day) mo += p.commission;
            all += p.commission;
        }
        // What the agent has drawn: the commission earned less what is left to draw.
        return m("day", money(d), "week", money(w), "month", money(mo), "all", money(all), "immediateCustomer", "" + clients.size(),
                "positionCount", "" + open, "sellingCount", "" + closed, "used", money(Math.round((all - a.brokerIncome) * 100) / 100.0),
                "available", money(a.brokerIncome));
    }

    Object agentClients(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User c : clients(agent(r))) {
            if (!r.s("mobile").isEmpty() && !c.mobile.contains(r.s("mobile"))) continue;
            rows.add(m("id", c.id, "mobile", c.mobile, "nickname", c.nickname, "balance", money(c.balance),
                    "createTime", "" + c.created));
        }
        return StandInServer.paged(rows, r);
    }

    Object agentShare(Req r) {
        User a = agent(r);
        return m("title", "邀请您加入", "content", a.brokerName + "邀请您注册", "url", r.base + "/h5/share?broker=" + a.mobile,
                "pic", r.base + "/img/share.png", "icon", r.base + "/img/icon.png");
    }
}
