// Stand-in back end, written from this app's calls: market listings, fixed lists and HTML pages for web views.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;
import backend.Market.Instrument;
import backend.Market.Product;
import backend.StandInServer.Fail;
import backend.StandInServer.Req;

import static backend.StandInServer.m;
import static backend.StandInServer.money;

/** The stand-in server's market listings, fixed lists and the plain HTML pages the app opens in web views. */
final class Pages {
    private Pages() {
    }

    static Object banners(StandInServer s, Req r) {
        List<Object> topics = new ArrayList<>(), hot = new ArrayList<>();
        for (int i = 0; i < 3; i++) topics.add(m("pic", r.base + "/img/banner" + i + ".png", "link", r.base + "/h5/topic/" + i));
        for (Map<String, Object> n : s.accounts.news) hot.add(m("title", n.get("title"), "link", r.base + n.get("url")));
        return m("topic_list", topics, "hot_list", hot,
                "alert_pic", Arrays.asList(m("pic", r.base + "/img/ad.png", "link", r.base + "/h5/topic/ad")));
    }

    private static String chart(Req r, Instrument in) {
        return r.base + "/h5/chart?product=" + in.code;
    }

    /** The home tab's five products: price bar (navbar) and sections (list) with the goods traded in each, in the order
     * the home tab takes them (its push handler opens EUR, GBP, JPY, AUD and NZD as sections 1 to 5). */
    static Object homeRate(StandInServer s, Req r) {
        List<Object> navbar = new ArrayList<>(), list = new ArrayList<>();
        for (String code : new String[]{"EUR", "GBP", "JPY", "AUD", "NZD"}) {
            Instrument in = s.market.rate(code);
            Map<String, Object> q = s.market.quote(in);
            String last = Market.fmt(in, in.last()), prev = Market.fmt(in, (Double) q.get("priceAtEndLastday"));
            navbar.add(m("id", "" + (Market.zoneOf(in) + 1), "flag", r.base + "/img/flag" + in.code + ".png",
                    "latestPrice", last, "priceAtEndLastday", prev, "abbreviate", in.code));
            List<Object> goods = new ArrayList<>();
            for (Product p : s.market.zone(Market.zoneOf(in))) {
                goods.add(m("productId", p.id, "productSkuId", p.skuId, "name", p.name, "price", money(Market.cny(p)),
                        "securityDeposit", "" + p.deposit, "postImage", r.base + p.image));
            }
            Product mid = s.market.zone(Market.zoneOf(in)).get(1);
            list.add(m("productId", mid.id, "productSkuId", mid.skuId, "title", in.name, "displayName", in.display,
                    "url", chart(r, in), "abbreviate", in.code, "productContract", in.code, "latestPrice", last,
                    "priceAtBeginning", Market.fmt(in, (Double) q.get("priceAtBeginning")), "priceAtEndLastday", prev,
                    "highestPrice", Market.fmt(in, (Double) q.get("highestPrice")), "lowwestPrice", Market.fmt(in, (Double) q.get("lowwestPrice")),
                    "products", goods));
        }
        return m("navbar", navbar, "list", list, "isOpenDiniw", "1");
    }

    static Object detailTitles(StandInServer s, Req r) {
        List<Object> out = new ArrayList<>();
        for (Instrument in : s.market.rates) out.add(m("title", in.name, "productNo", in.code, "url", chart(r, in)));
        return out;
    }

    static Object exchangeRates(StandInServer s) {
        List<Object> out = new ArrayList<>();
        for (Instrument in : s.market.rates) {
            out.add(m("currency", in.name, "abbreviate", in.code, "latestPrice", in.last(),
                    "priceAtEndLastday", in.prevClose()));
        }
        return out;
    }

    /** The older market list: one card per currency with its lots (prd_list). */
    static Object quoteList(StandInServer s, Req r) {
        List<Object> out = new ArrayList<>();
        for (Instrument in : s.market.rates) {
            double prev = in.prevClose(), diff = in.last() - prev;
            List<Object> lots = new ArrayList<>();
            for (Product p : s.market.zone(Market.zoneOf(in))) {
                lots.add(m("id", p.id, "price", "" + p.deposit, "size", p.name, "floatProfit", money(Market.cny(p)),
                        "overnightFee", "0", "maxBuyAmout", Trading.MAX_LOTS, "duringTradingTime", "true", "tradeFee", p.fee));
            }
            out.add(m("latest_price", Market.fmt(in, in.last()), "difference", Double.parseDouble(Market.fmt(in, diff)),
                    "difference_percent", String.format("%.2f%%", diff / prev * 100), "detail_url", chart(r, in),
                    "prd_name", in.name, "rate_name", in.display, "market_url", chart(r, in), "duringTradingTime", "true",
                    "productNo", in.code, "buy_up", "买涨", "buy_down", "买跌", "prd_list", lots));
        }
        return out;
    }

    static Object provinces() {
        String[][] data = {{"1", "北京", "东城区", "朝阳区", "海淀区"}, {"2", "上海", "黄浦区", "浦东新区"}, {"3", "广东", "广州", "深圳", "珠海"}, {"4", "浙江", "杭州", "宁波"}};
        List<Object> provinces = new ArrayList<>();
        Map<String, Object> cities = m();
        for (String[] row : data) {
            provinces.add(m("id", row[0], "regionName", row[1]));
            List<Object> list = new ArrayList<>();
            for (int i = 2; i < row.length; i++) list.add(m("regionName", row[i]));
            cities.put(row[0], list);
        }
        return m("province_list", provinces, "city_list", cities);
    }

    static Object banks() {
        List<Object> list = new ArrayList<>();
        for (String b : new String[]{"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"}) list.add(m("bankName", b));
        return m("data", list);
    }

    // ---- HTML

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String esc(Object o) {
        return ("" + o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** An HTML page; pay and withdraw also take their form's POST. */
    static String page(StandInServer s, String path, Req r) {
        String[] part = path.split("/");
        String tail = part[part.length - 1];
        switch (path) {
            case "/more/userule":
                return html("代金券使用规则", "<p>订购代金券可抵扣1手同面值商品的保证金和手续费；手续费折扣券按折扣减免手续费，每手一张。代金券自发放起30天内有效。</p>");
            case "/more/aboutus":
                return html("关于我们", "<p>跨境好物与外汇行情服务。</p><p><a href=\"" + r.base + "/more/risktip\">风险提示</a> · <a href=\"" + r.base + "/more/feedback\">意见反馈</a></p>");
            case "/more/risktip":
                return html("风险提示", "<p>汇率波动可能导致保证金损失，亏损以保证金为限。请合理设置止损止盈。</p>");
            case "/more/feedback":
                return html("意见反馈", "<p>客服微信：branovik_service</p>");
            case "/more/beginner":
                return html("新手指引", "<ol><li>注册并登录</li><li>充值或使用代金券</li><li>选择商品现价订购或结算价订购</li><li>随时平仓或提货</li></ol>");
            case "/h5/chart":
                return chartPage(s, r);
            case "/h5/pay":
                return form("充值", r, "/h5/pay/submit", "<p>余额：" + money(user(s, r).balance) + "元</p><input name=\"amount\" placeholder=\"充值金额\">");
            case "/h5/pay/submit": {
                User u = user(s, r);
                s.accounts.recharge(u, r.num("amount"));
                return html("充值成功", "<p>当前余额：" + money(u.balance) + "元</p>");
            }
            case "/h5/withdraw": {
                User u = user(s, r);
                String card = u.card == null ? "<input name=\"cardno\" placeholder=\"银行卡号\"><input name=\"cardusername\" placeholder=\"持卡人\"><input name=\"bankname\" placeholder=\"开户银行\">"
                        : "<p>到账银行卡：" + esc(u.card.get("bankName")) + " " + esc(u.card.get("bankNo")) + "</p>";
                return form("提现", r, "/h5/withdraw/submit", "<p>可提现：" + money(u.balance) + "元</p>" + card
                        + "<input name=\"amount\" placeholder=\"提现金额\"><input name=\"pwd\" type=\"password\" placeholder=\"交易密码\">");
            }
            case "/h5/withdraw/submit": {
                User u = user(s, r);
                Accounts.checkPassword(u, r);
                s.accounts.withdraw(u, r.num("amount"), Accounts.cardFrom(r.s("cardno"), r.s("cardusername"), r.s("bankname"), "", "", ""));
                return html("提现已受理", "<p>当前余额：" + money(u.balance) + "元</p>");
            }
            case "/h5/duiba": {
                User u = s.accounts.agent(r);
                return html("佣金兑换", "<p>" + esc(u.brokerName) + "，可用佣金：" + money(u.brokerIncome) + "元</p>");
            }
            case "/h5/share":
                return html("邀请注册", "<p>经纪人 " + esc(r.s("broker")) + " 邀请您注册，注册时填写其手机号即可。</p>");
            default:
        }
        if (path.startsWith("/h5/goods/")) {
            Product p = s.market.need(tail);
            return html(p.name, "<img src=\"" + r.base + p.image + "\" width=\"100%\"><p>产地：" + p.origin + "，以" + p.rate.name
                    + "计价 " + p.foreign + "，折合人民币 " + money(Market.cny(p)) + " 元。</p>");
        }
        if (path.startsWith("/h5/news/")) {
            for (Map<String, Object> n : s.accounts.news) if (n.get("id").equals(tail)) return html(esc(n.get("title")), "<p>" + esc(n.get("title")) + "。</p>");
        }
        if (path.startsWith("/h5/msg/")) {
            for (User u : s.accounts.users) {
                for (Map<String, Object> msg : u.messages) if (msg.get("id").equals(tail)) return html(esc(msg.get("title")), "<p>" + esc(msg.get("text")) + "</p>");
            }
        }
        if (path.startsWith("/h5/topic/")) return html("活动", "<p>活动 " + esc(tail) + "：新用户注册即送订购代金券。</p>");
        if (path.startsWith("/h5/info/")) return html(tail.equals("1") ? "公告" : "活动", "<p>暂无更多内容。</p>");
        throw new Fail(10027, "页面不存在");
    }

    private static User user(StandInServer s, Req r) {
        return s.accounts.auth(r);
    }

    private static String form(String title, Req r, String action, String fields) {
        return html(title, "<form method=\"post\" action=\"" + r.base + action + "\"><input type=\"hidden\" name=\"access_token\" value=\""
                + esc(r.s("access_token")) + "\">" + fields + "<button type=\"submit\">确定</button></form>");
    }

    /** A chart page: the app hands it points through giveKLinerData(json). */
    private static String chartPage(StandInServer s, Req r) {
        Instrument in = s.market.needRate(r.s("product"));
        return html(in.name + " " + in.display, "<canvas id=\"c\" width=\"320\" height=\"160\"></canvas><script>"
                + "function giveKLinerData(s){var d=typeof s==='string'?JSON.parse(s):s;var v=(d.data||d).close||[];"
                + "var c=document.getElementById('c').getContext('2d');c.clearRect(0,0,320,160);"
                + "var lo=Math.min.apply(null,v),hi=Math.max.apply(null,v)||1;c.beginPath();"
                + "for(var i=0;i<v.length;i++){var x=i*320/Math.max(1,v.length-1),y=150-(v[i]-lo)/((hi-lo)||1)*140;i?c.lineTo(x,y):c.moveTo(x,y);}"
                + "c.stroke();}</script>");
    }
}
