// Stand-in back end, written from this app's calls: positions opened and closed at the market's prices.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;
import backend.Market.Product;
import backend.StandInServer.Fail;
import backend.StandInServer.Req;

import static backend.StandInServer.m;
import static backend.StandInServer.money;

/** The stand-in server's positions: opened at the price the market holds, closed with the profit the prices give. */
final class Trading {
    static final int MAX_LOTS = 20;

    static final class Position {
        String id, orderNo, tradeType, voucherType = "-1", liquidateType = "";
        User user;
        Product product;
        int amount;
        double buildPrice, closePrice, fee, commission, stopLoss, targetProfit;
        long created = System.currentTimeMillis(), closed;
        boolean voucherPaid;

        boolean open() { return closed == 0; }

        int sign() { return "1".equals(tradeType) ? 1 : -1; }

        int deposit() { return product.deposit * amount; }
    }

    final List<Position> positions = new ArrayList<>();
    private final Accounts accounts;
    private final Market market;

    Trading(Accounts accounts, Market market) {
        this.accounts = accounts;
        this.market = market;
    }

    double price(Position p) {
        return p.open() ? Market.cny(p.product) : p.closePrice;
    }

    /** Profit in yuan at the current price; a loss never exceeds the deposit. */
    double profit(Position p) {
        double v = (price(p) - p.buildPrice) * p.amount * p.sign();
        return Math.round(Math.max(v, -p.deposit()) * 100) / 100.0;
    }

    double frozen(User u) {
        double sum = 0;
        for (Position p : positions) if (p.user == u && p.open() && !p.voucherPaid) sum += p.deposit();
        return sum;
    }

    Map<String, Object> json(Position p, String base) {
        Product pr = p.product;
        double profit = profit(p), percent = Math.round(profit / p.deposit() * 10000) / 10000.0;
        String ticket = p.voucherType.equals("0") ? "订购代金券" : p.voucherType.equals("1") ? "手续费折扣券" : "未使用";
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(p.created);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        return m("id", p.id, "orderId", p.id, "orderNo", p.orderNo, "productId", pr.id, "productSkuId", pr.skuId,
                "productName", pr.name, "name", pr.name, "specifications", "", "productNo", pr.rate.code,
                "exchangeCode", pr.rate.code, "exchangeRateCode", pr.rate.code, "abbreviate", pr.rate.code,
                "currency", pr.rate.name, "displayName", pr.rate.display, "country", pr.rate.name, "origins", pr.rate.name,
                "exchangeRateId", "" + (pr.zone + 1), "exchangeRate", Market.USD_CNY, "direction", pr.rate.inverse ? "1" : "0",
                "url", base + "/h5/chart?product=" + pr.rate.code, "picUrl", base + pr.image, "detail_url", base + "/h5/chart?product=" + pr.rate.code,
                "amount", p.amount, "tradeType", p.tradeType, "sellPrice", pr.foreign, "sellMode", "1", "symbol", "¥",
                "buildPositionPrice", p.buildPrice, "currentPrice", price(p), "currentprice", price(p),
                "liquidatePositionPrice", p.open() ? "" : "" + p.closePrice, "currentProfit", profit, "profitOrLoss", profit,
                "actualProfitLoss", profit, "profitLoss", profit, "floatProfit", -p.sign(), "floatUnit", "元",
                "currentProfitPercent", percent, "profitOrLossPercent", percent, "unitTradeDeposit", pr.deposit,
                "tradeDeposit", p.deposit(), "totalTradeDeposit", p.deposit(), "unitTradeFee", money(p.fee / p.amount),
                "totalTradeFee", p.fee, "tradeFee", p.fee, "tradefee", money(p.fee), "unitTradeFeeOriginal", pr.fee, "tradeFeeOriginal", pr.fee * p.amount,
                "ticketType", p.voucherType, "ticketTypeName", ticket, "useTicket", p.voucherPaid ? "1" : "0",
                "stopLoss", p.stopLoss, "targetProfit", p.targetProfit, "stopLossIs", p.stopLoss > 0 ? "1" : "0",
                "profitIs", p.targetProfit > 0 ? "1" : "0", "buildPositionTime", p.created,
                "liquidatePositionTime", p.open() ? "" : "" + p.closed, "time", p.created,
                "overnightType", "0", "overnightTypeName", "当天有效", "overnightFee", "0", "overnightFeeAmount", "0",
                "overnightDeadline", end.getTimeInMillis(), "status", p.open() ? "1" : "2", "liquidateType", p.liquidateType,
                "userId", p.user.id, "UID", p.user.id, "mobile", p.user.mobile, "nickname", p.user.nickname);
    }

    private Position find(User u, String id) {
        for (Position p : positions) if (p.user == u && p.id.equals(id)) return p;
        return null;
    }

    private Position mine(Req r, boolean open) {
        Position p = find(accounts.auth(r), r.s("orderId"));
        if (p == null || p.open() != open) throw new Fail(10027, open ? "持仓不存在或已平仓" : "订单不存在");
        return p;
    }

    private Product product(Req r) {
        Product p = market.product(r.s("productId"));
        return p != null ? p : market.need(r.s("productSkuId"));
    }

    private int lotsHeld(User u, Product pr) {
        int n = 0;
        for (Position p : positions) if (p.user == u && p.open() && p.product == pr) n += p.amount;
        return n;
    }

    /** Groups the unused vouchers that fit a product: order vouchers worth its deposit, and fee discounts. */
    private List<Object> tickets(User u, Product pr) {
        Map<String, Map<String, Object>> groups = new java.util.LinkedHashMap<>();
        for (Map<String, Object> v : accounts.vouchers(u, "1")) {
            if ("0".equals(v.get("type")) && !("" + pr.deposit).equals(v.get("sum"))) continue;
            String key = v.get("type") + "/" + v.get("sum") + "/" + v.get("discount");
            if (!groups.containsKey(key)) {
                groups.put(key, m("type", v.get("type"), "typeName", v.get("typeName"), "sum", v.get("sum"),
                        "discount", v.get("discount"), "ids", new ArrayList<String>()));
            }
            @SuppressWarnings("unchecked") List<String> ids = (List<String>) groups.get(key).get("ids");
            ids.add((String) v.get("id"));
        }
        return new ArrayList<Object>(groups.values());
    }

    Object beforeBuy(Req r) {
        User u = accounts.auth(r);
        Product pr = product(r);
        List<Object> tickets = tickets(u, pr);
        boolean orderVoucher = false;
        for (Object t : tickets) orderVoucher |= "0".equals(((Map<?, ?>) t).get("type"));
        int held = lotsHeld(u, pr), afford = (int) Math.floor(u.balance / (pr.deposit + pr.fee));
        int allow = Math.max(0, Math.min(MAX_LOTS - held, Math.max(afford, orderVoucher ? 1 : 0)));
        return m("id", pr.id, "name", pr.name, "productSkuId", pr.skuId, "skuId", pr.skuId, "exchangeRateId", "" + (pr.zone + 1),
                "price", money(Market.cny(pr)), "originalPrice", money(Market.cny(pr)), "origin", pr.rate.name,
                "securityDeposit", "" + pr.deposit, "sellPrice", pr.foreign, "tradeFee", "" + pr.fee,
                "overnightType", "0", "overnightFee", "0", "alreadyBuy", "" + held, "maxCanBuy", "" + MAX_LOTS,
                "allowBuy", "" + allow, "canUseVoucherTicket", tickets.isEmpty() ? "0" : "1", "tickets", tickets,
                "direction", pr.rate.inverse ? "1" : "0", "exchangeRate", Market.USD_CNY);
    }

    /** A stop-loss or take-profit given as a whole percent ("10", "10%") or a fraction, as a fraction of the deposit. */
    static double percent(String s) {
        String v = s.replaceAll("[^0-9.]", "");
        if (v.isEmpty()) return 0;
        double d = Double.parseDouble(v);
        return d > 1 ? d / 100 : d;
    }

    Object create(Req r) {
        User u = accounts.auth(r);
        Product pr = product(r);
        String type = r.s("tradeType");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(10027, "请选择订购方向");
        int amount = (int) r.num("amount");
        if (amount < 1) throw new Fail(10027, "请输入购买手数");
        if (lotsHeld(u, pr) + amount > MAX_LOTS) throw new Fail(10027, "超过最大购买手数");
        Position p = new Position();
        p.user = u;
        p.product = pr;
        p.amount = amount;
        p.tradeType = type;
        p.stopLoss = percent(r.s("stopLoss"));
        p.targetProfit = percent(r.s("targetProfit"));
        if (p.stopLoss > 1 || p.targetProfit > 3) throw new Fail(10027, "止损止盈设置超出范围");
        List<Map<String, Object>> used = new ArrayList<>();
        double fee = pr.fee * amount;
        if ("1".equals(r.s("useTicket"))) {
            if (amount != 1) throw new Fail(10027, "代金券只能订购1手");
            Map<String, Object> v = null;
            for (String id : r.s("ticketId").split(",")) if (v == null) v = accounts.voucher(u, id.trim());
            for (Map<String, Object> c : accounts.vouchers(u, "1")) {
                if (v == null && "0".equals(c.get("type")) && ("" + pr.deposit).equals(c.get("sum"))) v = c;
            }
            if (v == null || !"0".equals(v.get("type"))) throw new Fail(10027, "没有可用的订购代金券");
            used.add(v);
            p.voucherPaid = true;
            p.voucherType = "0";
            fee = 0;
        } else {
            for (String id : r.s("ticketId").split(",")) {
                Map<String, Object> v = accounts.voucher(u, id.trim());
                if (v != null && "1".equals(v.get("type")) && used.size() < amount) used.add(v);
            }
            for (Map<String, Object> v : used) fee -= pr.fee * (1 - Double.parseDouble((String) v.get("discount")) / 10);
            if (!used.isEmpty()) p.voucherType = "1";
            accounts.pay(u, pr.deposit * amount + fee, "建仓：" + pr.name);
        }
        for (Map<String, Object> v : used) v.put("state", "2");
        p.id = accounts.nextId();
        p.orderNo = "T" + System.currentTimeMillis() + p.id;
        p.fee = Math.round(fee * 100) / 100.0;
        p.buildPrice = Market.cny(pr);
        positions.add(p);
        accounts.message(u, "建仓成功", pr.name + (type.equals("1") ? "现价订购" : "结算价订购") + amount + "手，建仓价" + money(p.buildPrice) + "元");
        return json(p, r.base);
    }

    /** Settles a position at the current price: the deposit (unless a voucher paid it) plus the profit. */
    Position close(Position p, String how) {
        double profit = profit(p);
        p.closePrice = Market.cny(p.product);
        p.closed = System.currentTimeMillis();
        p.liquidateType = how;
        double back = p.voucherPaid ? Math.max(0, profit) : p.deposit() + profit;
        if (back > 0) accounts.book(p.user, back, "平仓：" + p.product.name);
        accounts.message(p.user, "平仓成功", p.product.name + how + "，盈亏" + money(profit) + "元");
        User agent = accounts.byMobile(p.user.brokerMobile == null ? "" : p.user.brokerMobile);
        p.commission = Math.round(p.fee * 10) / 100.0;
        if (agent != null) agent.brokerIncome += p.commission;
        return p;
    }

    /** Closes what a stop-loss, a take-profit or a used-up deposit ends. */
    void check() {
        for (Position p : new ArrayList<>(positions)) {
            if (!p.open()) continue;
            double profit = profit(p);
            if (profit <= -p.deposit()) close(p, "爆仓");
            else if (p.stopLoss > 0 && profit <= -p.stopLoss * p.deposit()) close(p, "止损");
            else if (p.targetProfit > 0 && profit >= p.targetProfit * p.deposit()) close(p, "止盈");
        }
    }

    Object closeOne(Req r) {
        return json(close(mine(r, true), "手动平仓"), r.base);
    }

    Object closeAll(Req r) {
        User u = accounts.auth(r);
        double sum = 0;
        for (Position p : new ArrayList<>(positions)) if (p.user == u && p.open()) sum += profit(close(p, "一键平仓"));
        return m("profitOrLoss", Math.round(sum * 100) / 100.0);
    }

    Object open(Req r) {
        User u = accounts.auth(r);
        List<Object> list = new ArrayList<>();
        double total = 0;
        for (Position p : positions) {
            if (p.user != u || !p.open()) continue;
            list.add(json(p, r.base));
            total += profit(p);
        }
        return m("list", list, "totalProfitLoss", Math.round(total * 100) / 100.0);
    }

    Object detail(Req r) {
        return json(mine(r, true), r.base);
    }

    Object closedDetail(Req r) {
        return json(mine(r, false), r.base);
    }

    Object setLimit(Req r) {
        Position p = mine(r, true);
        double loss = percent(r.s("stopLoss")), gain = percent(r.s("targetProfit"));
        if (loss > 1 || gain > 3) throw new Fail(10027, "止损止盈设置超出范围");
        p.stopLoss = loss;
        p.targetProfit = gain;
        return null;
    }

    /** The optional startTime/endTime (seconds) of a request, as {from, to} in ms. */
    private static long[] window(Req r) {
        return new long[]{r.s("startTime").isEmpty() ? 0 : (long) r.num("startTime") * 1000,
                r.s("endTime").isEmpty() ? Long.MAX_VALUE : (long) r.num("endTime") * 1000};
    }

    /** Closed positions of a user, newest first, within the optional startTime/endTime (seconds). */
    Object history(Req r) {
        User u = accounts.auth(r);
        long[] w = window(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        double profit = 0;
        int lots = 0;
        for (int i = positions.size() - 1; i >= 0; i--) {
            Position p = positions.get(i);
            if (p.user != u || p.open() || p.closed < w[0] || p.closed > w[1]) continue;
            rows.add(json(p, r.base));
            profit += profit(p);
            lots += p.amount;
        }
        return StandInServer.paged(rows, r, "total", m("count", "" + rows.size(), "amount", "" + lots, "totalprofitLoss", Math.round(profit * 100) / 100.0));
    }

    Object share(Req r) {
        User u = accounts.auth(r);
        Position p = find(u, r.s("orderId"));
        if (p == null) throw new Fail(10027, "订单不存在");
        double profit = profit(p);
        String title = u.nickname + "在" + p.product.name + "上盈亏" + money(profit) + "元";
        boolean shared = false;
        for (Map<String, Object> e : accounts.excellent) shared |= p.id.equals(e.get("orderId"));
        if (profit > 0 && !shared) {
            accounts.excellent.add(0, m("id", accounts.nextId(), "orderId", p.id, "nickname", u.nickname,
                    "avatar", u.photoUrl.isEmpty() ? "/img/avatar.png" : u.photoUrl, "scale", money(profit / p.deposit() * 100) + "%",
                    "profit", money(profit), "pic", p.product.image, "created_at", "" + System.currentTimeMillis() / 1000,
                    "praise_num", 0, "praised", new ArrayList<String>()));
        }
        return m("title", title, "pic", r.base + "/img/share" + p.id + ".png", "url", r.base + "/h5/chart?product=" + p.product.rate.code);
    }

    Position deliverable(User u, String id) {
        Position p = find(u, id);
        return p != null && p.open() ? p : null;
    }

    /** Ends a position by taking its goods at the build price; the deposit it held is returned as part payment. */
    double deliver(Position p) {
        p.closePrice = p.buildPrice;
        p.closed = System.currentTimeMillis();
        p.liquidateType = "提货";
        return p.voucherPaid ? 0 : p.deposit();
    }

    /** The open and closed positions of an agent's clients: open ones, or closed ones within startTime/endTime. */
    Object agentPositions(Req r, boolean open) {
        User a = accounts.agent(r);
        long[] w = window(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        double fee = 0;
        int lots = 0;
        for (Position p : positions) {
            if (p.open() != open || !a.mobile.equals(p.user.brokerMobile)) continue;
            if (!open && (p.closed < w[0] || p.closed > w[1])) continue;
            rows.add(json(p, r.base));
            fee += p.fee;
            lots += p.amount;
        }
        return StandInServer.paged(rows, r, "totalFee", money(fee), "totalamount", "" + lots, "recordcount", "" + rows.size());
    }
}
