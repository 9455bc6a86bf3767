// Stand-in back end, written from this app's calls: market prices, chart history and the goods priced in them.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The stand-in server's market: currency prices that move on each tick, minute history, and the goods priced in them. */
final class Market {
    static final double USD_CNY = 6.5;
    static final String[] CODES = {"EUR", "GBP", "AUD", "NZD", "JPY"};
    private static final String[] NAMES = {"欧元", "英镑", "澳元", "纽元", "日元"};
    private static final String[] DISPLAY = {"EUR/USD", "GBP/USD", "AUD/USD", "NZD/USD", "USD/JPY"};
    private static final String[] COUNTRY = {"法国", "英国", "澳大利亚", "新西兰", "日本"};
    private static final String[][] GOODS = {{"法国红酒", "意大利皮包", "德国手表"}, {"英国红茶", "苏格兰威士忌", "英国骨瓷"},
            {"澳洲奶粉", "澳洲羊毛被", "澳洲红酒"}, {"新西兰蜂蜜", "新西兰奶粉", "新西兰羊毛毯"}, {"日本化妆品", "日本电饭煲", "日本相机"}};
    static final int[] DEPOSIT = {10, 200, 2000};
    private static final int[] FOREIGN = {100, 500, 2000};
    private static final int DAY = 1440;

    final Random random = new Random(7);
    final Instrument[] rates = new Instrument[CODES.length];
    final Instrument diniw;
    final List<Product> products = new ArrayList<>();

    static final class Instrument {
        final String code, name, display;
        final int digits;
        final boolean inverse;
        double[] close;
        long[] minute;
        int n;

        Instrument(String code, String name, String display, int digits, boolean inverse) {
            this.code = code; this.name = name; this.display = display; this.digits = digits; this.inverse = inverse;
        }

        double last() { return close[n - 1]; }

        void put(long min, double price) {
            if (n > 0 && minute[n - 1] == min) { close[n - 1] = price; return; }
            if (n == close.length) { close = Arrays.copyOf(close, n * 2); minute = Arrays.copyOf(minute, n * 2); }
            minute[n] = min;
            close[n++] = price;
        }

        /** The last close before today. */
        double prevClose() { return close[Math.max(0, dayStart() - 1)]; }

        /** Index of today's first minute. */
        int dayStart() {
            long today = (System.currentTimeMillis() / 60000) / DAY * DAY;
            int i = n - 1;
            while (i > 0 && minute[i - 1] >= today) i--;
            return i;
        }
    }

    /** A good priced in one currency: traded in lots (deposit, fee) and sold in the shop. */
    static final class Product {
        String id, skuId, name, image, origin;
        Instrument rate;
        int zone, foreign, deposit, fee;
    }

    Market() {
        double[] start = {1.1700, 1.3100, 0.7600, 0.7000, 110.50};
        for (int i = 0; i < CODES.length; i++) {
            rates[i] = seed(new Instrument(CODES[i], NAMES[i], DISPLAY[i], i == 4 ? 3 : 5, i == 4), start[i]);
            for (int j = 0; j < 3; j++) {
                Product p = new Product();
                p.id = "" + (101 + i * 3 + j);
                p.skuId = "" + (201 + i * 3 + j);
                p.name = GOODS[i][j];
                p.origin = COUNTRY[i];
                p.image = "/img/goods" + p.id + ".png";
                p.rate = rates[i];
                p.zone = i;
                p.foreign = FOREIGN[j] * (i == 4 ? 100 : 1);
                p.deposit = DEPOSIT[j];
                p.fee = Math.max(1, DEPOSIT[j] / 10);
                products.add(p);
            }
        }
        diniw = seed(new Instrument("DINIW", "美元指数", "USDX", 3, false), 93.5);
    }

    /** Fills about a hundred days of minute closes by the same walk the ticks use. */
    private Instrument seed(Instrument in, double price) {
        long now = System.currentTimeMillis() / 60000;
        double[] back = new double[100 * DAY];
        in.close = new double[back.length + DAY];
        in.minute = new long[back.length + DAY];
        for (int i = back.length - 1; i >= 0; i--) {
            back[i] = price;
            price = step(in, price);
        }
        for (int i = 0; i < back.length; i++) in.put(now - back.length + 1 + i, back[i]);
        return in;
    }

    private double step(Instrument in, double price) {
        double p = price * (1 + 0.0002 * random.nextGaussian());
        double k = Math.pow(10, in.digits);
        return Math.round(p * k) / k;
    }

    /** Moves every price one step. */
    void tick() {
        long min = System.currentTimeMillis() / 60000;
        for (Instrument in : rates) in.put(min, step(in, in.last()));
        diniw.put(min, step(diniw, diniw.last()));
    }

    Instrument rate(String code) {
        for (Instrument in : rates) if (in.code.equalsIgnoreCase(code)) return in;
        return "DINIW".equalsIgnoreCase(code) ? diniw : null;
    }

    Product product(String id) {
        for (Product p : products) if (p.id.equals(id) || p.skuId.equals(id)) return p;
        return null;
    }

    /** The product, or a refusal the caller reads. */
    Product need(String id) {
        Product p = product(id);
        if (p == null) throw new StandInServer.Fail(10027, "商品不存在");
        return p;
    }

    Instrument needRate(String code) {
        Instrument in = rate(code);
        if (in == null) throw new StandInServer.Fail(10027, "品种不存在");
        return in;
    }

    List<Product> zone(int i) {
        return products.subList(i * 3, i * 3 + 3);
    }

    static int zoneOf(Instrument in) {
        return Arrays.asList(CODES).indexOf(in.code);
    }

    /** A good's price in yuan at the latest quote. */
    static double cny(Product p) {
        double quote = p.rate.last(), v = p.rate.inverse ? p.foreign / quote * USD_CNY : p.foreign * quote * USD_CNY;
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(Instrument in, double v) {
        return String.format("%." + in.digits + "f", v);
    }

    static String time(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** A row of the quote poll: the day's open, previous close, high, low and the latest price. */
    Map<String, Object> quote(Instrument in) {
        int d = in.dayStart();
        double high = in.close[d], low = in.close[d];
        for (int i = d; i < in.n; i++) { high = Math.max(high, in.close[i]); low = Math.min(low, in.close[i]); }
        return StandInServer.m("productContract", in.code, "productName", in.name, "latestPrice", in.last(),
                "priceAtBeginning", in.close[d], "priceAtEndLastday", in.close[Math.max(0, d - 1)],
                "highestPrice", high, "lowwestPrice", low,
                "dealStartTime", time(in.minute[d] * 60000, "yyyy-MM-dd HH:mm:ss"),
                "latestTime", time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    List<Object> quotes() {
        List<Object> out = new ArrayList<>();
        for (Instrument in : rates) out.add(quote(in));
        return out;
    }

    /** Chart points: type 1 is the time-share (minute closes); 2, 3, 4, 5 and 8 are 5, 15, 30, 60 minute and day bars. */
    Map<String, Object> kline(Instrument in, String type, int number) {
        int group;
        switch (type) {
            case "2": group = 5; break;
            case "3": group = 15; break;
            case "4": group = 30; break;
            case "5": group = 60; break;
            case "8": group = DAY; break;
            default: group = 1;
        }
        number = Math.max(1, Math.min(number, 100));
        List<String> time = new ArrayList<>();
        List<Double> open = new ArrayList<>(), close = new ArrayList<>(), high = new ArrayList<>(), low = new ArrayList<>();
        long lastBar = in.minute[in.n - 1] / group;
        int i = in.n - 1;
        for (long bar = lastBar; close.size() < number && i > 0; bar--) {
            double c = in.close[i], h = c, l = c;
            long stamp = in.minute[i];
            while (i > 0 && in.minute[i] / group == bar) { h = Math.max(h, in.close[i]); l = Math.min(l, in.close[i]); i--; }
            if (stamp / group != bar) continue;
            time.add(0, time(stamp * 60000, group == DAY ? "yyyy-MM-dd" : "MM-dd HH:mm"));
            open.add(0, in.close[i]); close.add(0, c); high.add(0, h); low.add(0, l);
        }
        return StandInServer.m("type", type, "time", time, "open", open, "close", close, "high", high, "low", low);
    }
}
