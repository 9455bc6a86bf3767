/*
 * Drives the trading flows end to end through the UI and checks what the screens show against what
 * the server then reports. Each test logs in its own mobile number and funds it on the server, so
 * no two tests share orders or balances. The helpers chain: launch waits for home's prices and
 * handed-on fields, order opens the order screen, confirm adds lots and returns the result dialog,
 * and api reads server state with the app's own stored token. Screens opened from others are taken
 * with next and always waited on by text, since server replies arrive later.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import disk.micro.ui.microdisk.R;
import zalravia.NewBranovikZalraviaMainActivity;
import zalravia.activity.CloseBillDetailActivity;
import zalravia.activity.CurrentPriceOrderActivity;
import zalravia.fragment.ZalraviaHomeFragment;

/** The trading jobs, from the app's start against the stand-in server. */
public class TradeJobsTest extends AppTest {

    @Test
    public void buyUpFromHomeShowsOnPurchaseOrderTab() throws Exception {
        logIn("13800000001");
        server.recharge("13800000001", 1000);
        Activity main = launch();
        // confirm clicks plus once for 2 lots, so the dialog's tv_handnum must read 2手.
        Dialog done = confirm(order(main, R.id.tv_buyUp_1), 2);
        assertTrue(texts(done.getWindow().getDecorView()).contains("现价定购|"));
        assertEquals("2手", ((TextView) done.findViewById(R.id.tv_handnum)).getText().toString());
        main.findViewById(R.id.lv_purchaseOrder).performClick();
        // The position row with its amount and lot count must show before the tab's quote text is
        // checked.
        waitForText(main, "(200.0元、2手)");
        waitForText(main, "欧元|1.");
        String tab = texts(main.getWindow().getDecorView());
        assertTrue(tab, tab.contains("欧元|1.") && tab.contains("现价定购") && tab.contains("总盈亏"));
        final TextView total = (TextView) main.findViewById(R.id.tv_profitandloss);
        final String first = total.getText().toString();
        // The total profit only changes when the server moves the price, so each poll ticks once
        // and ends on the first text that differs from the one read before any tick.
        waitFor("the live profit", new Callable<Boolean>() {
            public Boolean call() {
                server.tick();
                return !total.getText().toString().equals(first);
            }
        });
    }

    @Test
    public void sellWithAnOrderVoucher() throws Exception {
        // This account is never recharged, so the order here rests on the voucher rather than on a
        // balance.
        logIn("13800000002");
        Activity main = launch();
        final CurrentPriceOrderActivity order = order(main, R.id.tv_buydown_1);
        // The voucher count shows only once lv_pro_1 is chosen, and the account must hold five.
        order.findViewById(R.id.lv_pro_1).performClick();
        waitForText(order, "有5张可用");
        order.findViewById(R.id.rl_useVourcher).performClick();
        Activity vouchers = next(order);
        // Ticking a row's unchecked image finishes the voucher screen at once and hands the choice
        // back, so the order screen then shows one picked.
        View row = row(vouchers.findViewById(R.id.recycleview), "订购代金券");
        row.findViewById(R.id.img_voucher_false).performClick();
        assertTrue(vouchers.isFinishing());
        waitForText(order, "已选1张");
        // A lot count of 1 adds no plus clicks, so the voucher order goes out with the screen's
        // starting lots.
        String dialog = texts(confirm(order, 1).getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("结算价定购") && dialog.contains("订购代金券"));
    }

    @Test
    public void orderAfterTheTokenExpiredIsPlacedAsFilledIn() throws Exception {
        logIn("13800000010");
        server.recharge("13800000010", 1000);
        CurrentPriceOrderActivity order = order(launch(), R.id.tv_buyUp_1);
        order.findViewById(R.id.img_plues_1).performClick();
        order.findViewById(R.id.img_plues_2_zhisun).performClick();
        // The lots and the stop were set before the tokens expired, so the order goes out on an
        // expired token; the dialog must still carry 2 lots and the 10% stop.
        server.expireTokens();
        Dialog done = confirm(order, 1);
        assertEquals("2手", ((TextView) done.findViewById(R.id.tv_handnum)).getText().toString());
        assertEquals("10%", ((TextView) done.findViewById(R.id.tv_stop)).getText().toString());
    }

    @Test
    public void closeProfitableOneOffersShareAndEachCloseRefreshesTheMyTab() throws Exception {
        logIn("13800000003");
        server.recharge("13800000003", 1000);
        // Prices move only on tick() here: both lots open at one price, and only the tick that moves it
        // away shows a row in profit, which stays so till it is closed.
        server.hold(true);
        Activity main = launch();
        confirm(order(main, R.id.tv_buyUp_1), 1);
        confirm(order(main, R.id.tv_buydown_1), 1);
        myTabShowsTheServersBalance(main);
        main.findViewById(R.id.lv_purchaseOrder).performClick();
        waitForText(main, "手)");
        // Polls the raw JSON: ticking goes on while any open order reports exactly 0.0 profit, so
        // it stops once both lots have moved off the opening price.
        do {
            server.tick();
        } while (api("/api/user/getNotLiquidateOrderList", "").contains("\"currentProfit\":0.0,"));
        View list = main.findViewById(R.id.recycleview);
        waitForText(list, "(+");
        // The row holding (+ is the one in profit; its close is confirmed through tv_ok, and only
        // then does the share dialog appear.
        row(list, "(+").findViewById(R.id.tv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("the share dialog", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d.isShowing() && d.findViewById(R.id.img_share) != null;
            }
        });
        assertEquals("退订成功！", lastToast());
        // The share dialog is shut through lv_delete before the my tab is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.lv_delete).performClick();
        myTabShowsTheServersBalance(main);
        main.findViewById(R.id.lv_purchaseOrder).performClick();
        // The row left is the other lot; closing it empties the list, so lv_novourcher must turn
        // visible.
        row(list, "手)").findViewById(R.id.tv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("no positions", visible(main.findViewById(R.id.lv_novourcher)));
        myTabShowsTheServersBalance(main);
        // Lets prices move without tick() again, as before this test.
        server.hold(false);
    }

    @Test
    public void productQuoteChartAndOrderFromDetail() throws Exception {
        logIn("13800000004");
        server.recharge("13800000004", 1000);
        Activity main = launch();
        Activity detail = productDetail(main);
        TextView price = (TextView) detail.findViewById(R.id.tv_price);
        double now = Double.parseDouble(price.getText().toString());
        double close = Double.parseDouble(((TextView) detail.findViewById(R.id.tv_lastPrice)).getText().toString());
        // The rate must be the change from the last close in percent to four places, e.g. price
        // 1.1022 against close 1.1000 gives 0.2 and shows 0.2000%.
        assertEquals(String.format("%.4f", (now - close) / close * 100) + "%",
            ((TextView) detail.findViewById(R.id.tv_upsAndDowns_rate)).getText().toString());
        final WebView chart = (WebView) detail.findViewById(R.id.mywebview);
        detail.findViewById(R.id.lv_day).performClick();
        // lv_day must make the chart load a javascript: URL that calls giveKLinerData and holds
        // the quoted "8".
        waitFor("the day chart", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(chart).getLastLoadedUrl().startsWith("javascript:giveKLinerData(")
                    && shadowOf(chart).getLastLoadedUrl().contains("\"8\"");
            }
        });
        detail.findViewById(R.id.tv_buyUp).performClick();
        final CurrentPriceOrderActivity order = next(detail);
        // Opened from the detail rather than from home, the order screen must fill in its scale
        // and rate on its own before its terms appear.
        waitFor("the order screen's quote", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) order.findViewById(R.id.tv_scale)).getText().toString().endsWith("%")
                    && ((TextView) order.findViewById(R.id.tv_proRate)).getText().toString().startsWith("1.");
            }
        });
        waitForText(order, "可用");
        assertTrue(texts(confirm(order, 1).getWindow().getDecorView()).contains("现价定购"));
    }

    @Test
    public void positionDetailSetsStopLossAndTakeProfit() throws Exception {
        Activity detail = openPositionDetail("13800000005");
        // img_puls and img_plus are two different buttons, clicked three times and once.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.img_puls).performClick();
        }
        detail.findViewById(R.id.img_plus).performClick();
        detail.findViewById(R.id.tv_save).performClick();
        waitForToast("保存成功！");
        // A fresh activity from the same intent loads from the server, so 30 and 10 there show the
        // values were saved, not just kept in the views.
        Activity again = Robolectric.buildActivity(detail.getClass(), detail.getIntent()).setup().get();
        waitForText(again, "欧洲");
        assertEquals("30", ((TextView) again.findViewById(R.id.tv_data)).getText().toString());
        assertEquals("10", ((TextView) again.findViewById(R.id.tv_profitdata)).getText().toString());
    }

    @Test
    public void takeDeliveryOfAPositionsGoodsToThePickedAddress() throws Exception {
        Activity detail = openPositionDetail("13800000006");
        // Funded after the position is open, with enough for the goods payment.
        server.recharge("13800000006", 5000);
        // Both addresses are saved straight on the server; the bill first shows Road 1.
        api("/api/user/saveUserAddress", "userName=Li&mobile=13800000006&province=P&city=C1&county=X&address=Road%201&identityCard=110");
        api("/api/user/saveUserAddress", "userName=Li&mobile=13800000006&province=P&city=C2&county=X&address=Road%202&identityCard=110");
        detail.findViewById(R.id.tv_getentity).performClick();
        // Kept as a controller so the bill can be paused and resumed once another address is
        // picked.
        ActivityController<CloseBillDetailActivity> bill =
            Robolectric.buildActivity(CloseBillDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        waitForText(bill.get(), "Road 1");
        waitForText(bill.get(), "x1");
        bill.get().findViewById(R.id.lv_address).performClick();
        Activity addresses = next(bill.get());
        View list = addresses.findViewById(R.id.recycleview);
        waitForText(list, "Road 2");
        row(list, "Road 2").findViewById(R.id.rl_proAddress).performClick();
        // Pausing and resuming makes the bill pick up the address chosen on the other screen,
        // shown with province, city, county and road run together.
        bill.pause().resume();
        waitForText(bill.get(), "PC2XRoad 2");
        bill.get().findViewById(R.id.tv_okpay).performClick();
        waitForToast("支付成功！");
        // Payment must go on to open the screen whose class name ends in ZalraViaMyOrderActivity.
        assertTrue(shadowOf(bill.get()).getNextStartedActivity().getComponent().getClassName().endsWith(".ZalraViaMyOrderActivity"));
        server.shipPaidOrders();
        // Takes the first orderNo from the physical order list; its logistics must mention C2, the
        // city of the picked address and not of the first one.
        java.util.regex.Matcher no = java.util.regex.Pattern.compile("\"orderNo\":\"(\\w+)\"").matcher(api("/api/user/listVphysicalOrder", ""));
        assertTrue(no.find());
        assertTrue(api("/api/auth/logisticsDetail", "shipperCode=SF&logisticsCode=" + no.group(1)).contains("C2"));
    }

    @Test
    public void historyByDateRangeAndClosedBill() throws Exception {
        logIn("13800000007");
        server.recharge("13800000007", 1000);
        Activity main = launch();
        confirm(order(main, R.id.tv_buyUp_1), 2);
        main.findViewById(R.id.lv_purchaseOrder).performClick();
        waitForText(main, "手)");
        main.findViewById(R.id.tv_one).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("退定成功");
        main.findViewById(R.id.lv_my).performClick();
        waitForText(main, "定购历史");
        main.findViewById(R.id.rl_history).performClick();
        Activity history = next(main);
        history.findViewById(R.id.lv_query).performClick();
        // The query must list the closed 2-lot order at 400元, which the bill's tv_cash repeats
        // later.
        waitForText(history, "2手|EUR/USD(400元)");
        assertTrue(texts(history.getWindow().getDecorView()).contains("|现价订购|多|"));
        // getChildAt(1) is the list's second child, and row then searches that child's own
        // children for the 2-lot entry.
        row(((ViewGroup) history.findViewById(R.id.pulllistview)).getChildAt(1), "2手").performClick();
        Activity bill = next(history);
        waitForText(bill, "现价定购");
        assertEquals("400元", ((TextView) bill.findViewById(R.id.tv_cash)).getText().toString());
    }

    @Test
    public void priceReminderFollowsTheQuoteAndIsKept() throws Exception {
        logIn("13800000008");
        Activity main = launch();
        Activity detail = productDetail(main);
        detail.findViewById(R.id.lv_remind).performClick();
        Activity remind = next(detail);
        final TextView latest = (TextView) remind.findViewById(R.id.tv_newPrice);
        final String first = latest.getText().toString();
        // The reminder's latest price also moves only with the server's price, so each poll ticks
        // once.
        waitFor("a newer quote", new Callable<Boolean>() {
            public Boolean call() {
                server.tick();
                return !latest.getText().toString().equals(first);
            }
        });
        double now = Double.parseDouble(latest.getText().toString());
        ((EditText) remind.findViewById(R.id.ed_2)).setText(".");
        remind.findViewById(R.id.img_close_2).performClick();
        assertEquals("必须小于最新报价！", lastToast());
        ((EditText) remind.findViewById(R.id.ed_1)).setText(".");
        remind.findViewById(R.id.img_close_1).performClick();
        assertEquals("价格要高于最新价!", lastToast());
        ((EditText) remind.findViewById(R.id.ed_2)).setText(String.format("%.5f", now + 0.1));
        remind.findViewById(R.id.img_close_2).performClick();
        assertEquals("必须小于最新报价！", lastToast());
        ((EditText) remind.findViewById(R.id.ed_1)).setText(String.format("%.5f", now + 0.1));
        remind.findViewById(R.id.img_close_1).performClick();
        assertEquals("开启提醒成功！", lastToast());
        // A fresh screen from the same intent must show the kept upper price to five places, e.g.
        // a latest of 1.10000 gives 1.20000.
        Activity again = Robolectric.buildActivity(remind.getClass(), remind.getIntent()).setup().get();
        waitForText(again.findViewById(R.id.tv_ed_1), String.format("%.5f", now + 0.1));
    }

    @Test
    public void dollarIndexAndDetail() throws Exception {
        // The dollar index needs no login, so none is done here.
        Activity main = launch();
        main.findViewById(R.id.lv_6).performClick();
        Activity index = next(main);
        final TextView scale = (TextView) index.findViewById(R.id.tv_scale_1);
        waitFor("the index", new Callable<Boolean>() {
            public Boolean call() {
                return scale.getText().toString().endsWith("%");
            }
        });
        final WebView chart = (WebView) index.findViewById(R.id.webview_us);
        waitFor("the chart", new Callable<Boolean>() {
            public Boolean call() {
                return String.valueOf(shadowOf(chart).getLastLoadedUrl()).startsWith("javascript:giveKLinerData(");
            }
        });
        double rate = Double.parseDouble(((TextView) index.findViewById(R.id.tv_rate_1)).getText().toString());
        index.findViewById(R.id.lv_us_detail).performClick();
        final Activity detail = next(index);
        final TextView last = (TextView) detail.findViewById(R.id.tv_lastPrice);
        waitFor("the detail", new Callable<Boolean>() {
            public Boolean call() {
                return last.length() > 0;
            }
        });
        double close = Double.parseDouble(last.getText().toString());
        // The index's scale must equal the gap between tv_rate_1 and the detail's last close in
        // percent to two places, sign dropped, e.g. rate 98.5 against close 100 gives 1.50%.
        assertEquals(String.format("%.2f", Math.abs(rate - close) / close * 100) + "%", scale.getText().toString());
    }

    @Test
    public void orderWithoutLotsOrTooManyIsRefused() throws Exception {
        logIn("13800000009");
        // 500 caps the lots this account can order.
        server.recharge("13800000009", 500);
        CurrentPriceOrderActivity order = order(launch(), R.id.tv_buyUp_1);
        EditText lots = (EditText) order.findViewById(R.id.ed_data_1);
        lots.setText("");
        order.findViewById(R.id.tv_rechager).performClick();
        // An empty lot field is refused only on submit.
        assertEquals("购买手数不能为0！", lastToast());
        lots.setText("3");
        // Typing 3 alone raises the over-maximum toast before any click, so the field is checked
        // as it changes; 3 must be over this account's maximum.
        assertEquals("购买的手数超过最大购买手数！", lastToast());
        order.findViewById(R.id.tv_rechager).performClick();
        // Submitting the too-large count gives a second, different toast.
        assertEquals("购买手数不能大于最大购买手数！", lastToast());
    }

    // ---- helpers

    /** The newer main from its launcher entry, once home shows its prices and holds what it hands on. */
    static Activity launch() throws Exception {
        // EUR/USD shows once home's quotes arrive; the hand-on wait follows because the detail and
        // order screens read home's fields.
        Activity main = fromLauncher(NewBranovikZalraviaMainActivity.class).setup().get();
        waitForText(main, "EUR/USD");
        waitForHandOns(main);
        return main;
    }

    /** Opens home's first product; returns its detail screen once it shows the quote. */
    static Activity productDetail(Activity main) throws Exception {
        main.findViewById(R.id.lv_item_1).performClick();
        final Activity detail = next(main);
        waitFor("the quote", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.tv_price)).getText().toString().startsWith("1.");
            }
        });
        return detail;
    }

    /**
     * Waits till the launcher's home holds what it hands to the detail screens it opens: the quote token and
     * the products' pages (without them a detail opens with no page).
     */
    private static void waitForHandOns(Activity main) throws Exception {
        // Reads home's private fields by reflection; the fragment in R.id.content must be a
        // ZalraviaHomeFragment, or get throws.
        final Object home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content);
        final Field token = ZalraviaHomeFragment.class.getDeclaredField("priceToken");
        final Field pages = ZalraviaHomeFragment.class.getDeclaredField("dataTitle");
        token.setAccessible(true);
        pages.setAccessible(true);
        waitFor("the quote token and the pages", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return token.get(home) != null && pages.get(home) != null;
            }
        });
    }

    /** Logs a new user in, buys a lot from home and opens its row on the purchase-order tab. */
    private static Activity openPositionDetail(String mobile) throws Exception {
        logIn(mobile);
        server.recharge(mobile, 1000);
        Activity main = launch();
        confirm(order(main, R.id.tv_buyUp_1), 1);
        main.findViewById(R.id.lv_purchaseOrder).performClick();
        waitForText(main, "手)");
        row(main.findViewById(R.id.recycleview), "手)").performClick();
        Activity detail = next(main);
        waitForText(detail, "欧洲");
        return detail;
    }

    /** Opens the my tab (shown again, not resumed) and waits till it shows the balance that the server holds now. */
    static void myTabShowsTheServersBalance(Activity main) throws Exception {
        main.findViewById(R.id.lv_my).performClick();
        // Running the main looper's posted work lets the tab start its own requests before the
        // server balance is read.
        shadowOf(Looper.getMainLooper()).idle();
        Matcher balance = Pattern.compile("\"useableBalance\":\"([\\d.]+)\"")
            .matcher(api("/api/user/findUserAccountBalance", ""));
        assertTrue(balance.find());
        // The tab must show the server's useableBalance string as given, e.g. "1000.0" must appear
        // in tv_availableBalance.
        waitForText(main.findViewById(R.id.tv_availableBalance), balance.group(1));
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** The list row (a direct child) whose texts contain the given text. */
    private static View row(View list, String text) {
        // Only direct children are searched and the first match wins; no match fails with the
        // list's texts in the message.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Opens the order screen from the given button and waits for the product's terms. */
    private static CurrentPriceOrderActivity order(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        CurrentPriceOrderActivity order = next(from);
        waitForText(order, "可用");
        return order;
    }

    /** Orders the given lots on the order screen and returns the result dialog. */
    private static Dialog confirm(CurrentPriceOrderActivity order, int lots) throws Exception {
        // Clicks plus lots minus one times on top of the screen's starting count, e.g. 2 lots
        // gives one click and 1 lot none.
        for (int i = 1; i < lots; i++) {
            order.findViewById(R.id.img_plues_1).performClick();
        }
        // The dialog from before submitting is kept so an older one cannot pass as the result;
        // only a newer dialog with tv_proName and a filled tv_direction ends the wait.
        final Dialog before = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.tv_rechager).performClick();
        waitFor("the order's result", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != before && d != null && d.findViewById(R.id.tv_proName) != null
                    && ((TextView) d.findViewById(R.id.tv_direction)).length() > 0;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Calls a server path as the logged-in user (what another client of the same account would do). */
    static String api(String path, String query) throws Exception {
        // Uses the token the app saved under access_token in its config preferences, or an empty
        // one if there is none, so each call acts for the user the app logged in.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("access_token", "");
        java.net.URL url = new java.net.URL(server.baseUrl() + path + "?access_token=" + token + "&" + query);
        // The \A delimiter makes the Scanner hand back the whole body as one token, and an empty
        // body gives an empty string.
        java.util.Scanner in = new java.util.Scanner(url.openStream(), "UTF-8").useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }
}
