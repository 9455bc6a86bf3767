/*
 * Tests the my tab's money flows and holds the helpers that MessageJobsTest imports statically.
 * Tests of the server's pages first tap the update row and wait until a config preference is
 * stored. They then compare the URL the web view loaded with one built from the base URL and the
 * access token. Tests of the native screens fill forms through set and pick and check toasts,
 * finishing and the server's JSON. The withdrawal tests move the JVM's default time zone to reach
 * or miss trading hours and restore it in finally. The helpers wrap clicks, polling waits, a
 * breadth-first fragment search, paged-list scrolling, and plain HTTP get and post read as UTF-8.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import disk.micro.ui.activity.my.RechargeActivity;
import disk.micro.ui.activity.my.WithdrawDepositActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.LoadingDialog;
import disk.micro.utils.PrefUtils;
import zalravia.NewBranovikZalraviaMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Money jobs of the my tab: recharge and withdraw (the server's pages, and the native screens
 * that nothing opens), vouchers by state, and the income and expense detail.
 */
public class MoneyJobsTest extends AppTest {

    @Test
    public void rechargeFromMyTabOpensTheServerPageOnceTheConfigIsKnown() throws Exception {
        logIn("13800001001");
        ActivityController<Activity> main = start();
        final Activity my = openMyTab(main);
        // No update check ran (no storage permission): the page's address is not known yet.
        my.findViewById(R.id.tv_rechager).performClick();
        assertNull(shadowOf(my).getNextStartedActivity());
        // Tapping the update row fetches the config. The test waits until Constans.RECHARGE holds
        // a value, then retries the recharge tap.
        my.findViewById(R.id.rl_update).performClick();
        waitFor("config", new Callable<Boolean>() {
            public Boolean call() {
                return !PrefUtils.getString(Constans.RECHARGE, my).isEmpty();
            }
        });
        my.findViewById(R.id.tv_rechager).performClick();
        String token = PrefUtils.getString(Constans.ACCESS_TOKEN, my);
        Activity page = next(my);
        // The expected URL is the base URL, the pay path with the channel and access token, then
        // the #/recharge/ fragment.
        assertEquals(server.baseUrl() + "/h5/pay/?channels=android&access_token=" + token + "#/recharge/", loaded(page));
        // The page's form, as the page submits it; back on the my tab the balance shows it.
        post("/h5/pay/submit", "access_token=" + token + "&amount=100");
        page.finish();
        // Pausing and resuming the main screen makes the my tab refresh, so the 100 posted above
        // shows as 100.00.
        main.pause().resume();
        waitForText(my, "100.00");
    }

    @Test
    public void withdrawFromMyTabOpensTheServerPageInTradingHours() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        try {
            // The default zone is set to one whose clock now reads an hour from 9 to 16, inside
            // 9:00-17:00. The zone is JVM-wide, which is why finally restores it.
            TimeZone.setDefault(zoneWhereNowIs(9, 16));
            logIn("13800001002");
            Activity my = openMyTab(start());
            my.findViewById(R.id.rl_update).performClick();
            waitForPref(my, Constans.WITHDRAW);
            my.findViewById(R.id.tv_whthdraw).performClick();
            // If even the chosen zone is at a weekend, the app refuses with a toast instead, and
            // the test ends there.
            if (weekendEverywhere()) {
                assertEquals("非交易时间不能提现！", lastToast());
                return;
            }
            String token = PrefUtils.getString(Constans.ACCESS_TOKEN, my);
            String url = loaded(next(my));
            assertEquals(server.baseUrl() + "/h5/withdraw/?access_token=" + token + "#/withdrawals", url);
            // A user who has not recharged can withdraw 0.00.
            assertTrue(get(url).contains("可提现：0.00元"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void withdrawOutsideTradingHoursShowsTheRule() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        try {
            logIn("13800001003");
            Activity my = openMyTab(start());
            my.findViewById(R.id.rl_update).performClick();
            waitForPref(my, Constans.WITHDRAW);
            // Only the click reads the clock, so the zone moves after the config has loaded. Hours
            // 0 to 6 all fall before 9:00.
            TimeZone.setDefault(zoneWhereNowIs(0, 6));
            my.findViewById(R.id.tv_whthdraw).performClick();
            if (weekendEverywhere()) {
                assertEquals("非交易时间不能提现！", lastToast());
            } else {
                // On a weekday, the refusal is a dialog stating the allowed times.
                assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("提现时间：周一到周五（工作日）9:00-17:00"));
            }
            // In either branch, no screen opens.
            assertNull(shadowOf(my).getNextStartedActivity());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void nativeRechargeShowsTheQrCodeOfTheChosenAmountAndMethod() throws Exception {
        logIn("13800001004");
        // This screen is built directly, with a money extra of 0.00. The default amount and method
        // lead to the screen titled 支付宝充值.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
            new Intent().putExtra("money", "0.00")).setup().get();
        Activity alipay = clickThrough(recharge, R.id.tv_okPay);
        assertTrue(texts(alipay.getWindow().getDecorView()).contains("支付宝充值"));
        waitForImage(alipay, R.id.img_twocode);

        // Choosing 100 and the other method passes money "100" on to the screen titled 微信充值.
        recharge.findViewById(R.id.tv_100).performClick();
        recharge.findViewById(R.id.rl_wechat).performClick();
        Activity wechat = clickThrough(recharge, R.id.tv_okPay);
        assertEquals("100", wechat.getIntent().getStringExtra("money"));
        assertTrue(texts(wechat.getWindow().getDecorView()).contains("微信充值"));
        waitForImage(wechat, R.id.img_twocode);
    }

    @Test
    public void nativeWithdrawChecksTheFormThenPaysOutToTheCard() throws Exception {
        final String mobile = "13800001005";
        logIn(mobile);
        // The balance becomes 100. The withdrawal of 30 below leaves 70.00, which the balance
        // check after the payout expects.
        server.recharge(mobile, 100);
        ActivityController<WithdrawDepositActivity> screen = Robolectric.buildActivity(WithdrawDepositActivity.class,
            new Intent().putExtra("balance", "100.00")).create().start().postCreate(null).resume();
        WithdrawDepositActivity form = screen.get();
        form.findViewById(R.id.rl_selectbank).performClick();
        screen.visible().windowFocusChanged(true);
        set(form, R.id.ed_money, ".");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提现金额", lastToast());
        set(form, R.id.ed_money, "1");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("提现金额不能小于2元钱", lastToast());
        set(form, R.id.ed_money, "30");
        set(form, R.id.ed_name, "张三");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择银行", lastToast());

        pick(form, R.id.rl_selectbank, R.id.tv_selectBank);
        // No loading dialog may stay open over this form once the bank is picked. The dialog's
        // context is a wrapper, so its base context is compared with the form.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog still showing",
                dialog instanceof LoadingDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == form && dialog.isShowing());
        }
        pick(form, R.id.rl_selectregion, R.id.tv_selectCity);
        // The region picker's first choice shows 上海浦东新区. The server later stores it as province 上海
        // and city 浦东新区.
        assertEquals("上海浦东新区", ((TextView) form.findViewById(R.id.tv_selectCity)).getText().toString());
        set(form, R.id.ed_subbranch, "人民路支行");
        set(form, R.id.ed_card, "6222020000001234");
        set(form, R.id.ed_pw, "wrong1");
        form.findViewById(R.id.tv_getCode).performClick();
        // The code is read from the server, so the test waits until the server has recorded one
        // for this mobile.
        waitFor("SMS code", new Callable<Boolean>() {
            public Boolean call() {
                return server.lastSmsCode(mobile) != null;
            }
        });
        set(form, R.id.ed_code, server.lastSmsCode(mobile));
        form.findViewById(R.id.tv_submit).performClick();
        // With a valid SMS code but the wrong trade password, the server's refusal shows as a
        // toast.
        waitForToast("交易密码错误");

        set(form, R.id.ed_pw, PASSWORD);
        form.findViewById(R.id.tv_submit).performClick();
        waitForToast("成功");
        assertTrue(form.isFinishing());
        String token = PrefUtils.getString(Constans.ACCESS_TOKEN, form);
        assertTrue(get("/api/user/findUserAccountBalance?access_token=" + token).contains("\"useableBalance\":\"70.00\""));
        String card = get("/api/user/findCardByUserid?access_token=" + token);
        assertTrue(card.contains("6222020000001234"));
        assertTrue(card, card.contains("\"province\":\"上海\"") && card.contains("\"city\":\"浦东新区\""));
    }

    @Test
    public void vouchersAreListedByState() throws Exception {
        logIn("13800001006");
        Activity my = openMyTab(start());
        FragmentActivity vouchers = clickThrough(my, R.id.rl_myvoucher);
        // The unused tab must list both of the user's vouchers, each value with its kind.
        waitForText(vouchers, "10元");
        String unused = texts(fragment(vouchers, "NoUserVoucherFragment").getView());
        assertTrue(unused, unused.contains("10元|订购代金券") && unused.contains("8折|手续费折扣券"));
        // The used and expired tabs must both show the empty text.
        for (String tab : new String[]{"UserVoucherFragment", "PastUserVoucherFragment"}) {
            waitForText(fragment(vouchers, tab).getView(), "暂无代金券");
        }
    }

    @Test
    public void incomeAndExpenseDetailLoadsPageByPage() throws Exception {
        String mobile = "13800001007";
        logIn(mobile);
        // The recharges of 1 to 12 add up to 78. The newest row is therefore +12.00 with a balance
        // of 78.00, and the first page holds 10 of the 12 rows.
        for (int i = 1; i <= 12; i++) {
            server.recharge(mobile, i);
        }
        Activity detail = clickThrough(openMyTab(start()), R.id.rl_detailofincome);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycleview);
        waitForRows(list, 10);
        assertTrue(texts(list).contains("充值|+12.00|余额78.00"));
        String token = PrefUtils.getString(Constans.ACCESS_TOKEN, detail);
        // A bad token makes the next-page request fail. Once the replies are in, the real token
        // goes back.
        PrefUtils.putString(Constans.ACCESS_TOKEN, "bad", detail);
        scrollToEnd(list);
        waitForReplies();
        PrefUtils.putString(Constans.ACCESS_TOKEN, token, detail);
        // Scrolling to the top and then to the end again retries the page, which then brings rows
        // 11 and 12 and, after one more scroll, the footer text.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd(list);
        waitForRows(list, 12);
        scrollToEnd(list);
        waitForText(detail, "没有更多数据了");
    }

    // ---- helpers shared with MessageJobsTest

    /** Starts the app from its launcher, as Android does. */
    static ActivityController<Activity> start() throws Exception {
        // setup takes the launcher-started main activity through create, start and resume.
        ActivityController<Activity> main = AppTest.<Activity>fromLauncher(NewBranovikZalraviaMainActivity.class).setup();
        // Without the storage permission the main screen asks for it (and skips the update check).
        shadowOf(main.get()).getNextStartedActivity();
        return main;
    }

    static Activity openMyTab(ActivityController<Activity> main) throws Exception {
        main.get().findViewById(R.id.lv_my).performClick();
        // The 我的订单 text is the sign that the my tab is showing.
        waitForText(main.get(), "我的订单");
        return main.get();
    }

    static <T extends Activity> T clickThrough(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return next(from);
    }

    static void waitForRows(final RecyclerView list, final int n) throws Exception {
        waitFor(n + " rows", new Callable<Boolean>() {
            public Boolean call() {
                // Equality is exact, so an extra row keeps the wait going rather than passing it.
                return rows(list) == n;
            }
        });
    }

    static void waitForPref(final Activity activity, final String key) throws Exception {
        waitFor(key, new Callable<Boolean>() {
            public Boolean call() {
                // A preference counts as loaded once it reads as non-empty.
                return !PrefUtils.getString(key, activity).isEmpty();
            }
        });
    }

    static void waitForImage(Activity activity, int id) throws Exception {
        final ImageView image = (ImageView) activity.findViewById(id);
        waitFor("image", new Callable<Boolean>() {
            public Boolean call() {
                // The image view has a drawable only once its picture has loaded.
                return image.getDrawable() != null;
            }
        });
    }

    /** The URL the screen's web view loaded. */
    static String loaded(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The screen's fragment of that name, or one that a fragment holds (a tab's pages). */
    static Fragment fragment(FragmentActivity activity, String simpleName) {
        // The manager's list is copied so that addAll grows only the copy. The index loop runs
        // over the growing list, giving a breadth-first search: top-level fragments first, then
        // each one's children in order.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getClass().getSimpleName().equals(simpleName)) {
                return all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // With no match at any depth, the test fails with this error.
        throw new AssertionError("no " + simpleName);
    }

    /** Rows of a paged list, without its footer. */
    static int rows(RecyclerView list) {
        // For example, 11 adapter items mean 10 rows plus the footer.
        return list.getAdapter().getItemCount() - 1;
    }

    /** Scrolls a list to its last row and lets it come to rest, as a user's fling does. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // i == 0 forces one 50 ms step even when the list still reports idle before the smooth
        // scroll starts. There are at most 100 steps, which is 5 seconds of looper time.
        for (int i = 0; i < 100 && (i == 0 || list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens a picker and confirms its first choice; taps the row again if it showed no picker (its list was loading). */
    private static void pick(Activity activity, int row, final int shown) throws Exception {
        // The text shown on the row is compared with its value before the click to tell when a
        // choice has been confirmed.
        final TextView text = (TextView) activity.findViewById(shown);
        final String before = text.getText().toString();
        final View rowView = activity.findViewById(row);
        rowView.performClick();
        waitFor("picker", new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Each poll confirms a showing picker with 确定, or taps the row again if no picker
                // is up and nothing has changed. The wait ends once the shown text differs.
                if (dialog != null && dialog.isShowing()) {
                    click(dialog.getWindow().getDecorView(), "确定");
                } else if (text.getText().toString().equals(before)) {
                    rowView.performClick();
                }
                return !text.getText().toString().equals(before);
            }
        });
    }

    private static boolean click(View view, String text) {
        // contentEquals compares the view's CharSequence, including styled text. A click that
        // returns false lets the depth-first search go on to later views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A zone whose clock now reads an hour between the given ones (withdrawal reads the real clock
     * in the default zone), on a weekday where one does.
     */
    private static TimeZone zoneWhereNowIs(int fromHour, int toHour) {
        TimeZone found = null;
        for (int offset = -12; offset <= 14; offset++) {
            // For example, offset 8 gives GMT+08:00 and offset -5 gives GMT-05:00.
            TimeZone zone = TimeZone.getTimeZone(String.format("GMT%+03d:00", offset));
            int hour = Calendar.getInstance(zone).get(Calendar.HOUR_OF_DAY);
            // The bounds are inclusive, so 16 covers up to 16:59. The first zone in range is kept,
            // and a later one replaces it only on a weekday, so a weekday zone wins wherever one
            // exists. The 27 whole-hour offsets cover all 24 hours, so each range used here finds
            // a zone.
            if (hour >= fromHour && hour <= toHour && (found == null || !isWeekend(zone))) {
                found = zone;
            }
        }
        return found;
    }

    /** True when even the chosen zone is at a weekend: the branch the clock takes. */
    private static boolean weekendEverywhere() {
        // The default is the zone zoneWhereNowIs picked; if it is at a weekend, no zone in range
        // was on a weekday.
        return isWeekend(TimeZone.getDefault());
    }

    private static boolean isWeekend(TimeZone zone) {
        int day = Calendar.getInstance(zone).get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /** What the server answers, read as a browser reads it. */
    static String get(String pathOrUrl) throws Exception {
        // An argument starting with http is used as the whole URL; anything else is a path on the
        // server's base URL.
        return read(new URL(pathOrUrl.startsWith("http") ? pathOrUrl : server.baseUrl() + pathOrUrl).openStream());
    }

    static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Enabling output turns the HttpURLConnection request into a POST that carries the form as
        // its body.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return read(c.getInputStream());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        // The replies hold Chinese text, so the bytes are decoded as UTF-8.
        return out.toString("UTF-8");
    }
}
