/*
 * Checks, under Robolectric, the screens that the chart page starts through the object its web
 * view exposes as "android", the older MainActivity with its market list and position tab, a push
 * click that selects that tab, and DetailActivity's period and rotation controls. Tests log in and
 * fund accounts through the inherited server, open a screen, then poll with the inherited wait
 * helpers before each next click, since replies arrive asynchronously. The helper opened follows
 * started intents to the next screen, direction places one order there and reads its result
 * dialog, and the two row helpers find list rows by their joined texts.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import disk.micro.tinker.app.SampleApplicationLike;
import disk.micro.ui.activity.home.MainActivity;
import disk.micro.ui.activity.market.DetailActivity;
import disk.micro.ui.callback.JavaScriptinterface;
import disk.micro.ui.fragment.position.PositionFragment;
import disk.micro.ui.microdisk.R;

/** The screens that web pages open through the "android" interface, and the older main screen. */
public class OldMainJobsTest extends AppTest {

    @Test
    public void pageBuysUpAndDownThroughTheInterface() throws Exception {
        logIn("13900000001");
        server.recharge("13900000001", 1000);
        Activity detail = chartPage();
        final JavaScriptinterface page = bridge(detail);
        // The web view calls the interface on a thread of its own.
        Executors.newSingleThreadExecutor().submit(new Callable<Object>() {
            public Object call() {
                // buyUp runs on the executor's thread; get() blocks the test until it returns and
                // rethrows anything it threw inside an ExecutionException.
                page.buyUp("EUR");
                return null;
            }
        }).get();
        final Activity up = opened(detail);
        // remainlist is read by reflection; waiting until it is non-null keeps the clicks below
        // from running before the screen has set it.
        final Field vouchers = up.getClass().getDeclaredField("remainlist");
        vouchers.setAccessible(true);
        waitFor("the vouchers", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return vouchers.get(up) != null;
            }
        });
        up.findViewById(R.id.lv_1).performClick();
        up.findViewById(R.id.img_close).performClick();
        assertEquals(View.VISIBLE, up.findViewById(R.id.img_open).getVisibility());
        up.findViewById(R.id.lv_2).performClick();
        // An order started by buyUp must come back with the direction text "多".
        assertEquals("多", direction(up));
        // getLatestDialog still returns the result dialog that direction dismissed, so its tv_type
        // text can still be read after the cancel click.
        assertEquals("账户类型", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_type)).getText().toString());
        // Unlike buyUp, buyDown is called straight from the test thread; its screen is again found
        // through opened, which waits for an explicit intent from the detail screen.
        page.buyDown("GBP");
        assertEquals("空", direction(opened(detail)));
    }

    @Test
    public void pageSetsAReminderThroughTheInterface() throws Exception {
        logIn("13900000002");
        Activity detail = chartPage();
        // regularlyRemind is called on the test thread and starts the reminder screen for the
        // given product.
        bridge(detail).regularlyRemind("EUR");
        Activity remind = opened(detail);
        // Waits until the product's name has come before typing, so the checks below run against a
        // loaded screen.
        waitForText(remind, "欧元");
        ((EditText) remind.findViewById(R.id.ed_1)).setText(".");
        // With "." typed, the high-price check refuses it with the same toast a too-low price
        // gets; the low-price check at img_close_2 refuses it too.
        remind.findViewById(R.id.img_close_1).performClick();
        assertEquals("价格要高于最新价!", lastToast());
        ((EditText) remind.findViewById(R.id.ed_2)).setText(".");
        remind.findViewById(R.id.img_close_2).performClick();
        assertEquals("必须小于最新报价！", lastToast());
        ((EditText) remind.findViewById(R.id.ed_1)).setText("1");
        remind.findViewById(R.id.img_close_1).performClick();
        assertEquals("价格要高于最新价!", lastToast());
        ((EditText) remind.findViewById(R.id.ed_1)).setText("2");
        // "1" is refused and "2" accepted, so the server's latest EUR price is expected to lie at
        // or above 1 and below 2.
        remind.findViewById(R.id.img_close_1).performClick();
        assertEquals("开启提醒成功！", lastToast());
        // A second instance built from the same intent must show "2" in tv_ed_1, so the saved
        // reminder is read back rather than kept in the first screen's fields.
        Activity again = Robolectric.buildActivity(remind.getClass(), remind.getIntent()).setup().get();
        waitForText(again.findViewById(R.id.tv_ed_1), "2");
        // After expireTokens the next request is refused; the refusal toast is polled for, since
        // the reply comes asynchronously.
        server.expireTokens();
        ((EditText) again.findViewById(R.id.ed_2)).setText("1");
        again.findViewById(R.id.img_close_2).performClick();
        waitFor("the server's refusal", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("令牌已过期");
            }
        });
    }

    @Test
    public void oldMainListsMarketsOpensDetailAndClosesPositions() throws Exception {
        logIn("13900000003");
        server.recharge("13900000003", 1000);
        // MainActivity is the older main screen, started as the launcher would start it.
        Activity main = fromLauncher(MainActivity.class).setup().get();
        final ListView markets = (ListView) main.findViewById(R.id.listview);
        waitFor("the markets", new Callable<Boolean>() {
            public Boolean call() {
                // The market list counts as loaded only when its adapter holds exactly six rows.
                return markets.getAdapter() != null && markets.getAdapter().getCount() == 6;
            }
        });
        // Lets replies still in flight land before rows are built from the adapter, so a late
        // reply does not replace the rows found.
        waitForReplies();
        // Rows are matched on their "|"-joined texts, so "欧元|时间" needs the currency text followed
        // directly by the next label.
        row(markets, "欧元|时间").findViewById(R.id.tv_buyUp).performClick();
        assertEquals("多", direction(opened(main)));
        // lv_all on the same row opens the product detail, whose web view must load a URL carrying
        // product=EUR.
        row(markets, "欧元|时间").findViewById(R.id.lv_all).performClick();
        Activity detail = opened(main);
        final WebView chart = (WebView) detail.findViewById(R.id.webview);
        waitFor("the chart page", new Callable<Boolean>() {
            public Boolean call() {
                return String.valueOf(shadowOf(chart).getLastLoadedUrl()).contains("product=EUR");
            }
        });
        // The my tab's balance is checked against the server before and after the close below.
        TradeJobsTest.myTabShowsTheServersBalance(main);
        main.findViewById(R.id.lv_position).performClick();
        View tab = null;
        for (android.support.v4.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PositionFragment) {
                tab = f.getView();
            }
        }
        // tab stays null if no PositionFragment is attached, and this lookup then fails with a
        // NullPointerException.
        final View list = tab.findViewById(R.id.recycleview);
        waitForText(list, "1手");
        row(list, "1手").findViewById(R.id.tv_close).performClick();
        // The close asks for confirmation; tv_ok of the latest dialog sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitForToast("平仓成功");
        // lv_novourcher turns visible once the position list is empty, which here shows the only
        // position is gone.
        final View none = tab.findViewById(R.id.lv_novourcher);
        waitFor("no positions", new Callable<Boolean>() {
            public Boolean call() {
                return none.getVisibility() == View.VISIBLE;
            }
        });
        TradeJobsTest.myTabShowsTheServersBalance(main);
    }

    @Test
    public void marketPushOpensThePositionTab() throws Exception {
        MainActivity main = (MainActivity) fromLauncher(MainActivity.class).setup().get();
        // The push extras name the position tab; idling runs the main looper's posted work so the
        // switch has happened before the fragments are read.
        SampleApplicationLike.getInstance().onPushClicked("market", "position");
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The |= keeps the flag set once any attached PositionFragment is visible.
            shown |= f instanceof PositionFragment && f.isVisible();
        }
        assertTrue("the position tab shows", shown);
    }

    @Test
    public void closeThatTheServerRefusesSaysWhyAndEndsTheWait() throws Exception {
        logIn("13900000004");
        server.recharge("13900000004", 1000);
        // The position is created through the API, not the UI: product 102, trade type 1, one lot.
        TradeJobsTest.api("/api/user/create", "productId=102&tradeType=1&amount=1");
        Activity main = fromLauncher(MainActivity.class).setup().get();
        main.findViewById(R.id.lv_position).performClick();
        View list = main.findViewById(R.id.recycleview);
        waitForText(list, "1手");
        waitForReplies();
        row(list, "1手").findViewById(R.id.tv_close).performClick();
        // All positions are closed on the server after the confirm dialog opened but before tv_ok,
        // so the app's own close request meets a position that no longer exists.
        TradeJobsTest.api("/api/user/liquidateall", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Taken right after tv_ok, the latest dialog is the loading dialog shown while the close
        // request runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitForToast("持仓不存在或已平仓");
        // On the refusal the app must both show the reason and hide the loading dialog.
        assertFalse("the loading dialog is hidden", loading.isShowing());
    }

    @Test
    public void chartDetailSwitchesPeriodAndTurns() throws Exception {
        // Built without an intent, so no extras reach the screen; only its own controls are
        // exercised.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        detail.findViewById(R.id.lv_hourShare).performClick();
        // Selecting lv_hourShare moves the period marker: view_5 shows, and view_1 becomes
        // invisible rather than gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_5).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.view_1).getVisibility());
        detail.findViewById(R.id.lv_big).performClick();
        // lv_big asks for landscape, seen through getRequestedOrientation rather than a real
        // rotation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
    }

    // ---- helpers

    /** The launcher, then home's first product: its detail screen with the chart page. */
    private static Activity chartPage() throws Exception {
        return TradeJobsTest.productDetail(TradeJobsTest.launch());
    }

    /** The object the chart page reaches as "android". */
    private static JavaScriptinterface bridge(Activity detail) {
        // Returns the object registered on mywebview under the name "android"; the cast throws
        // ClassCastException if an object of another type was registered.
        return (JavaScriptinterface) shadowOf((WebView) detail.findViewById(R.id.mywebview)).getJavascriptInterface("android");
    }

    /** Places one lot on an order screen of the bridge or the old list; returns the result's direction. */
    private static String direction(final Activity order) throws Exception {
        // The balance that the order is checked against shows nothing when it comes.
        final Field balance = order.getClass().getDeclaredField("balance");
        // balance is polled by reflection until it is above zero, so the account must hold money
        // first, which is why the ordering tests recharge.
        balance.setAccessible(true);
        waitFor("the balance", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return balance.getDouble(order) > 0;
            }
        });
        // tv_rechager places the order; its result comes back as a dialog.
        order.findViewById(R.id.tv_rechager).performClick();
        waitFor("the order's result", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only a showing dialog with a non-empty tv_direction counts, so a loading dialog
                // or a dismissed earlier result does not end the wait.
                return d != null && d.isShowing() && d.findViewById(R.id.tv_direction) != null
                    && ((TextView) d.findViewById(R.id.tv_direction)).length() > 0;
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // Cancel dismisses the dialog; its views keep their text, so the direction is read
        // afterwards.
        d.findViewById(R.id.tv_cancel).performClick();
        return ((TextView) d.findViewById(R.id.tv_direction)).getText().toString();
    }

    /** The activity that the given one starts next (after a server reply), as Android would start it. */
    private static Activity opened(final Activity from) throws Exception {
        waitFor("an activity started from " + from, new Callable<Boolean>() {
            public Boolean call() {
                Intent i = shadowOf(from).peekNextStartedActivity();
                // An intent with no component, such as an implicit one, is consumed so the next
                // poll can see the intent behind it; only an explicit activity intent ends the
                // wait, and it is left in place for next to take.
                if (i != null && i.getComponent() == null) {
                    shadowOf(from).getNextStartedActivity();
                }
                return i != null && i.getComponent() != null;
            }
        });
        return next(from);
    }

    /** A list's row (its adapter's view) whose texts contain the given text. */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With no view to reuse, the adapter builds a fresh row for each index, so rows off
            // screen are found as well.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // The failure lists the whole list's texts to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /**
     * Scans only the direct children of a ViewGroup, such as the rows a RecyclerView has laid out;
     * a view that is not a ViewGroup fails the cast.
     */
    private static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
