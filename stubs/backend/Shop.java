// Stand-in back end, written from this app's calls: shop goods, cart, addresses and orders.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;
import backend.Market.Product;
import backend.StandInServer.Fail;
import backend.StandInServer.Req;

import static backend.StandInServer.m;
import static backend.StandInServer.money;

/** The stand-in server's shop: the market's goods, carts, delivery addresses and orders (0 unpaid, 1 to ship, 3 shipped, 7 done, 2 cancelled). */
final class Shop {
    static final long SHIP_AFTER = 5000;
    static final double POSTAGE = 20, TARIFF = 0.1;

    static final class Line {
        String id;
        User user;
        Product product;
        int num;
        Trading.Position position;
    }

    static final class Order {
        String id, orderNo, shipperCode = "", status = "0";
        User user;
        Product product;
        int amount;
        double price, postage, tariff, prepaid;
        long paid;
        Map<String, Object> address;
        final List<Map<String, Object>> traces = new ArrayList<>();
    }

    final List<Line> cart = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final Accounts accounts;
    private final Market market;
    private final Trading trading;

    Shop(Accounts accounts, Market market, Trading trading) {
        this.accounts = accounts;
        this.market = market;
        this.trading = trading;
    }

    Map<String, Object> item(Product p, String base) {
        return m("id", p.id, "name", p.name, "price", money(Market.cny(p)), "postImage", base + p.image,
                "productSkuId", p.skuId, "exchangeRateId", "" + (p.zone + 1));
    }

    private List<Object> items(List<Product> list, String base) {
        List<Object> out = new ArrayList<>();
        for (Product p : list) out.add(item(p, base));
        return out;
    }

    Object home(Req r) {
        List<Object> zones = new ArrayList<>(), banners = new ArrayList<>(), area = new ArrayList<>();
        for (int i = 0; i < Market.CODES.length; i++) {
            Market.Instrument in = market.rates[i];
            zones.add(m("id", "" + (i + 1), "flag", r.base + "/img/flag" + in.code + ".png", "name", in.name));
            area.add(item(market.zone(i).get(0), r.base));
            if (i < 3) banners.add(m("id", market.zone(i).get(2).id, "postImage", r.base + "/img/banner" + i + ".png"));
        }
        List<Product> all = market.products;
        return m("top_banner", banners, "area_product", area, "exchange_rate", zones,
                "hot_products", items(all.subList(0, 6), r.base), "new_products", items(all.subList(all.size() - 6, all.size()), r.base));
    }

    Object products(Req r) {
        List<Product> list = new ArrayList<>();
        for (Product p : market.products) if (r.s("exchangeRateId").isEmpty() || r.s("exchangeRateId").equals("" + (p.zone + 1))) list.add(p);
        return m("products", items(StandInServer.page(list, r, 10), r.base));
    }

    Object product(Req r) {
        Product p = market.need(r.s("id"));
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) images.add(m("url", r.base + "/img/goods" + p.id + "_" + i + ".png"));
        return m("id", p.id, "productSkuId", p.skuId, "name", p.name, "origin", p.origin + "直邮", "price", money(Market.cny(p)),
                "exchangeRateId", "" + (p.zone + 1), "isFreeShipping", "0", "state", "1", "images", images,
                "descriptionImage", r.base + "/h5/goods/" + p.id);
    }

    // ---- cart

    Object addToCart(Req r) {
        User u = accounts.auth(r);
        Product p = market.need(r.s("productId"));
        int num = r.s("num").isEmpty() ? 1 : (int) r.num("num");
        if (num < 1) throw new Fail(10027, "请选择数量");
        for (Line l : cart) if (l.user == u && l.product == p) { l.num += num; return null; }
        Line l = new Line();
        l.id = accounts.nextId();
        l.user = u;
        l.product = p;
        l.num = num;
        cart.add(l);
        return null;
    }

    Object cart(Req r) {
        User u = accounts.auth(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line l : cart) {
            if (l.user != u) continue;
            double price = Market.cny(l.product);
            rows.add(m("id", l.id, "productId", l.product.id, "productName", l.product.name, "defaultImage", r.base + l.product.image,
                    "price", money(price), "num", "" + l.num, "allPrice", money(price * l.num)));
        }
        rows = StandInServer.page(rows, r, 10);
        return rows.isEmpty() ? rows : m("list", rows);
    }

    Object removeFromCart(Req r) {
        User u = accounts.auth(r);
        Line l = cartLine(u, r.s("id"));
        if (l == null) throw new Fail(10027, "购物车中没有该商品");
        cart.remove(l);
        return null;
    }

    private Line cartLine(User u, String id) {
        for (Line l : cart) if (l.user == u && l.id.equals(id)) return l;
        return null;
    }

    /** The line of a position whose goods are taken. */
    private static Line line(Trading.Position p) {
        Line l = new Line();
        l.id = p.id;
        l.user = p.user;
        l.product = p.product;
        l.num = p.amount;
        l.position = p;
        return l;
    }

    /** The lines of a checkout: cart entries, or open positions whose goods are taken. */
    private List<Line> lines(User u, String ids) {
        List<Line> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            Line found = cartLine(u, id);
            Trading.Position p = trading.deliverable(u, id);
            if (found == null && p != null) found = line(p);
            if (found == null) throw new Fail(10027, "商品不存在或已下单");
            out.add(found);
        }
        if (out.isEmpty()) throw new Fail(10027, "请选择商品");
        return out;
    }

    private Map<String, Object> bill(Line l, String base) {
        double price = l.position != null ? l.position.buildPrice : Market.cny(l.product);
        double tariff = Math.round(price * l.num * TARIFF * 100) / 100.0;
        double prepaid = l.position != null && !l.position.voucherPaid ? l.position.deposit() : 0;
        return m("id", l.id, "shoppingCarId", l.id, "abbreviate", l.product.rate.code, "exchangeRateId", "" + (l.product.zone + 1),
                "productName", l.product.name, "defaultImage", base + l.product.image, "amount", "" + l.num,
                "productPrice", money(price), "sellPrice", money(price), "buildPrice", money(price), "postage", money(POSTAGE),
                "totalTariff", money(tariff), "tradeDeposit", money(prepaid),
                "profitLoss", money(l.position == null ? 0 : trading.profit(l.position)),
                "actualPay", money(price * l.num + POSTAGE + tariff - prepaid));
    }

    Object preview(Req r) {
        User u = accounts.auth(r);
        List<Object> out = new ArrayList<>();
        for (Line l : lines(u, r.s("ids"))) out.add(bill(l, r.base));
        return out;
    }

    Object positionGoods(Req r) {
        User u = accounts.auth(r);
        Trading.Position p = trading.deliverable(u, r.s("orderId"));
        if (p == null) throw new Fail(10027, "持仓不存在或已平仓");
        return bill(line(p), r.base);
    }

    private Map<String, Object> address(Req r) {
        Map<String, Object> a = m("name", r.s("userName").isEmpty() ? r.s("name") : r.s("userName"), "mobile", r.s("mobile"),
                "province", r.s("province"), "city", r.s("city"), "county", r.s("county"), "address", r.s("address"),
                "identityCard", r.s("identityCard"));
        if (r.s("mobile").isEmpty() || ((String) a.get("name")).isEmpty() || r.s("address").isEmpty()) {
            throw new Fail(10027, "请填写完整的收货地址");
        }
        return a;
    }

    private Order order(Line l, Map<String, Object> address) {
        Map<String, Object> b = bill(l, "");
        Order o = new Order();
        o.id = accounts.nextId();
        o.orderNo = "" + System.currentTimeMillis() + o.id;
        o.user = l.user;
        o.product = l.product;
        o.amount = l.num;
        o.price = Double.parseDouble((String) b.get("sellPrice"));
        o.postage = POSTAGE;
        o.tariff = Double.parseDouble((String) b.get("totalTariff"));
        o.address = address;
        if (l.position != null) o.prepaid = trading.deliver(l.position);
        else cart.remove(l);
        orders.add(o);
        return o;
    }

    double due(Order o) {
        return Math.round((o.price * o.amount + o.postage + o.tariff - o.prepaid) * 100) / 100.0;
    }

    Object createOrders(Req r) {
        User u = accounts.auth(r);
        Map<String, Object> a = address(r);
        List<Object> out = new ArrayList<>();
        for (Line l : lines(u, r.s("ids"))) {
            Order o = order(l, a);
            out.add(m("id", o.id, "orderNo", o.orderNo, "actualPay", money(due(o))));
        }
        return out;
    }

    /** Takes a position's goods and pays for them at once. */
    Object deliverPosition(Req r) {
        User u = accounts.auth(r);
        Accounts.checkPassword(u, r);
        Map<String, Object> a = address(r);
        List<Line> l = lines(u, r.s("id"));
        if (l.get(0).position == null) throw new Fail(10027, "持仓不存在或已平仓");
        double due = Double.parseDouble((String) bill(l.get(0), "").get("actualPay"));
        if (u.balance < due) throw new Fail(10027, "余额不足，请先充值");
        Order o = order(l.get(0), a);
        pay(o);
        return m("id", o.id, "orderNo", o.orderNo);
    }

    private Order mine(User u, String id) {
        for (Order o : orders) if (o.user == u && o.id.equals(id.trim())) return o;
        throw new Fail(10027, "订单不存在");
    }

    private void pay(Order o) {
        accounts.pay(o.user, due(o), "购物：" + o.product.name);
        o.status = "1";
        o.paid = System.currentTimeMillis();
    }

    Object payOrders(Req r) {
        User u = accounts.auth(r);
        Accounts.checkPassword(u, r);
        List<Order> list = new ArrayList<>();
        double sum = 0;
        for (String id : r.s("ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            Order o = mine(u, id);
            if (!o.status.equals("0")) throw new Fail(10027, "订单已支付或已取消");
            list.add(o);
            sum += due(o);
        }
        if (list.isEmpty()) throw new Fail(10027, "请选择订单");
        if (u.balance < sum) throw new Fail(10027, "余额不足，请先充值");
        for (Order o : list) pay(o);
        return null;
    }

    Object cancel(Req r) {
        Order o = mine(accounts.auth(r), r.s("orderId"));
        if (!o.status.equals("0") && !o.status.equals("1")) throw new Fail(10027, "订单已发货或已结束，不能取消");
        if (o.status.equals("1")) accounts.book(o.user, due(o), "取消订单退款");
        if (o.prepaid > 0) accounts.book(o.user, o.prepaid, "取消订单退还保证金");
        o.status = "2";
        return null;
    }

    Object confirm(Req r) {
        Order o = mine(accounts.auth(r), r.s("orderId"));
        if (!o.status.equals("3")) throw new Fail(10027, "订单未发货，不能确认收货");
        o.status = "7";
        trace(o, "已签收", "收件人已签收");
        return null;
    }

    private void trace(Order o, String action, String station) {
        o.traces.add(0, m("actionName", action, "acceptStation", station,
                "acceptTime", Market.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ".0"));
    }

    /** Ships the paid orders (after SHIP_AFTER ms, or all of them when now is true). */
    void ship(boolean now) {
        for (Order o : orders) {
            if (!o.status.equals("1") || !now && System.currentTimeMillis() - o.paid < SHIP_AFTER) continue;
            o.status = "3";
            o.shipperCode = "SF";
            trace(o, "已揽收", "【" + o.product.origin + "】快件已揽收");
            trace(o, "运输中", "快件已到达【" + o.address.get("city") + "】");
        }
    }

    static String statusName(String s) {
        switch (s) {
            case "0": return "待付款";
            case "1": return "待发货";
            case "3": return "已发货";
            case "7": return "已完成";
            default: return "已取消";
        }
    }

    int count(User u, int status) {
        int n = 0;
        for (Order o : orders) if (o.user == u && o.status.equals("" + status)) n++;
        return n;
    }

    Object orders(Req r) {
        User u = accounts.auth(r);
        String status = r.s("status").isEmpty() ? "-1" : r.s("status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user != u || !status.equals("-1") && !status.equals(o.status)) continue;
            rows.add(m("id", o.id, "orderNo", o.orderNo, "status", o.status, "orderStatusName", statusName(o.status),
                    "productId", o.product.id, "productName", o.product.name, "defaultImage", r.base + o.product.image,
                    "sellPrice", money(o.price), "amount", "" + o.amount, "actualPay", money(due(o)), "shipperCode", o.shipperCode));
        }
        return m("list", StandInServer.page(rows, r, 10));
    }

    /** Traces of a shipment, found by carrier code and waybill number (the order number). */
    Object logistics(Req r) {
        accounts.auth(r);
        for (Order o : orders) {
            if (o.orderNo.equals(r.s("logisticsCode")) && o.shipperCode.equals(r.s("shipperCode")) && !o.shipperCode.isEmpty()) {
                return m("ShipperCode", o.shipperCode, "LogisticCode", o.orderNo, "traces", o.traces);
            }
        }
        throw new Fail(10027, "暂无物流信息");
    }

    // ---- addresses

    private List<Map<String, Object>> addresses(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : addresses) if (a.get("user") == u) out.add(a);
        return out;
    }

    private static List<Map<String, Object>> plain(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : rows) {
            Map<String, Object> c = new java.util.LinkedHashMap<>(a);
            c.remove("user");
            out.add(c);
        }
        return out;
    }

    Object addressList(Req r) {
        return plain(addresses(accounts.auth(r)));
    }

    private void makeDefault(User u, Map<String, Object> a) {
        for (Map<String, Object> x : addresses(u)) x.put("isDefault", x == a ? "1" : "0");
    }

    Object saveAddress(Req r) {
        User u = accounts.auth(r);
        Map<String, Object> a = address(r);
        a.put("id", accounts.nextId());
        a.put("user", u);
        a.put("isDefault", "0");
        addresses.add(a);
        if ("1".equals(r.s("isDefault")) || addresses(u).size() == 1) makeDefault(u, a);
        return plain(java.util.Collections.singletonList(a)).get(0);
    }

    private Map<String, Object> myAddress(User u, String id) {
        for (Map<String, Object> a : addresses(u)) if (a.get("id").equals(id)) return a;
        throw new Fail(10027, "地址不存在");
    }

    Object updateAddress(Req r) {
        User u = accounts.auth(r);
        Map<String, Object> a = myAddress(u, r.s("id"));
        a.putAll(address(r));
        if ("1".equals(r.s("isDefault"))) makeDefault(u, a);
        return null;
    }

    Object deleteAddress(Req r) {
        User u = accounts.auth(r);
        Map<String, Object> a = myAddress(u, r.s("id"));
        addresses.remove(a);
        if ("1".equals(a.get("isDefault")) && !addresses(u).isEmpty()) makeDefault(u, addresses(u).get(0));
        return null;
    }

    Object defaultAddress(Req r) {
        for (Map<String, Object> a : plain(addresses(accounts.auth(r)))) if ("1".equals(a.get("isDefault"))) return a;
        return m(); // none: success with empty data, which checkout and take-delivery read as "no address"
    }
}
