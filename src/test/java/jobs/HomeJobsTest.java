/*
 * Drives the home tab end to end. Each test starts the main screen through home(), which waits for
 * the quote poll to fill the price rows, then clicks views. It checks the screens, intents,
 * dialogs and web-view loads that follow against what the server answers. The id tables are
 * parallel by row, so index i in every table belongs to the same product, in HOME_ORDER's order.
 * Started activities are read with started(), one at a time, in the order the clicks launched
 * them. Time moves only when the main looper is advanced by hand, through idleFor or frames(), so
 * banners and smooth scrolls wait for it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import disk.micro.tinker.app.SampleApplicationLike;
import disk.micro.ui.activity.home.GuideActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.login.RegisterActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.activity.webview.WebViewDetailActivity;
import disk.micro.ui.microdisk.R;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zalravia.NewBranovikZalraviaMainActivity;
import zalravia.activity.CurrentPriceOrderActivity;
import zalravia.activity.MarketDetailNewActivity;
import zalravia.activity.USdollarIndexActivity;

/** The home tab's jobs and the operation guide, from the app's start against the stand-in server. */
public class HomeJobsTest extends AppTest {
    /**
     * Five ids per table, one per home row, all indexed alike: index 3 is the rate, scale, name,
     * flag, chart and marker of the fourth row, AUD.
     */
    private static final int[] RATES = {R.id.tv_rate_1, R.id.tv_rate_2, R.id.tv_rate_3, R.id.tv_rate_4, R.id.tv_rate_5};
    private static final int[] SCALES = {R.id.tv_scale_1, R.id.tv_scale_2, R.id.tv_scale_3, R.id.tv_scale_4, R.id.tv_scale_5};
    private static final int[] NAMES = {R.id.tv_moneyName_1, R.id.tv_moneyName_2, R.id.tv_moneyName_3, R.id.tv_moneyName_4, R.id.tv_moneyName_5};
    private static final int[] FLAGS = {R.id.img_rate_1, R.id.img_rate_2, R.id.img_rate_3, R.id.img_rate_4, R.id.img_rate_5};
    private static final int[] CHARTS = {R.id.webview_zalravia_home_1, R.id.webview_zalravia_home_2, R.id.webview_zalravia_home_3,
        R.id.webview_zalravia_home_4, R.id.webview_zalravia_home_5};
    /**
     * Section markers under the tabs; assertMarker expects exactly one of them visible at a time.
     */
    private static final int[] MARKERS = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5};
    /**
     * Product codes as the server's quote rows give them in productContract, in the home rows'
     * order; the pair labels read EUR/USD first and USD/JPY third.
     */
    private static final String[] HOME_ORDER = {"EUR", "GBP", "JPY", "AUD", "NZD"};

    @Test
    public void bannersTurnAndOpenTheirLinksAndTheAdvertShowsOnceADay() throws Exception {
        final Activity main = home();
        // The advert is expected to open as a dialog on the first start of the day, so the latest
        // recorded dialog is taken as that advert.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Tapping the advert image must open the detail web screen on the advert's topic page.
        ad.findViewById(R.id.img_ad).performClick();
        assertEquals(server.baseUrl() + "/h5/topic/ad", started(main, WebViewDetailActivity.class).getStringExtra("url"));
        assertTrue(texts(main.findViewById(R.id.marquee_1)).contains("欧元区通胀数据公布"));

        // The banner widget holds its ViewPager as first child, and the test expects three pages
        // in it.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Three and a half seconds of looper time must turn the banner exactly once, from page 0
        // to page 1, so the tap below hits the banner linked to topic 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, pager.getCurrentItem());
        shownPage(pager).performClick();
        assertEquals(server.baseUrl() + "/h5/topic/1", started(main, WebViewActivity.class).getStringExtra("url"));

        // Dialogs recorded so far are cleared, so a second start on the same day must record none
        // if the advert shows only once a day.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fivePricesFollowTheServerAndChartsGetTimeSharePoints() throws Exception {
        final Activity main = home();
        String names = "";
        for (int i = 0; i < 5; i++) {
            // Each label gets a trailing space, so the expected string also ends in one.
            names += text(main, NAMES[i]) + " ";
        }
        assertEquals("EUR/USD GBP/USD USD/JPY AUD/USD NZD/USD ", names);
        // The condition reads the server anew on every call, so a rate that moved between calls is
        // compared with its newest price.
        waitFor("the server's prices on every row", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Map<String, String> quotes = serverQuotes();
                for (int i = 0; i < 5; i++) {
                    // The row's text must equal the price exactly as serverQuotes writes it.
                    if (!text(main, RATES[i]).equals(quotes.get(HOME_ORDER[i]))) {
                        return false;
                    }
                }
                return true;
            }
        });
        for (int i = 0; i < 5; i++) {
            int colour = ((TextView) main.findViewById(RATES[i])).getCurrentTextColor();
            // A scale starting with a minus sign counts as a fall and must be green; any other
            // scale, a zero without sign included, must be red.
            boolean fell = text(main, SCALES[i]).startsWith("-");
            assertEquals(main.getResources().getColor(fell ? R.color.color_green : R.color.color_red), colour);
            final ImageView flag = (ImageView) main.findViewById(FLAGS[i]);
            // The flag image can arrive after the text, so each row waits for its drawable.
            waitFor("flag " + i, new Callable<Boolean>() {
                public Boolean call() {
                    return flag.getDrawable() != null;
                }
            });
            // Chart data reaches the web view as a javascript: URL calling giveKLinerData with one
            // quoted JSON string.
            String js = shadowOf((WebView) main.findViewById(CHARTS[i])).getLastLoadedUrl();
            assertTrue(js, js.startsWith("javascript:giveKLinerData(\""));
            // The prefix javascript:giveKLinerData( is 26 characters, so index 26 is the opening
            // quote and dropping the last character removes the closing parenthesis; wrapping the
            // quoted string in brackets and reading element 0 unescapes it into the JSON object
            // text.
            JSONObject points = new JSONObject(new JSONArray("[" + js.substring(26, js.length() - 1) + "]").getString(0));
            // Each chart must get one hundred time-share close points.
            assertEquals(100, points.getJSONObject("data").getJSONArray("close").length());
        }
    }

    @Test
    public void sectionTabsScrollToTheirSectionAndScrollingMovesTheMarker() throws Exception {
        Activity main = home();
        ScrollView scroll = (ScrollView) main.findViewById(R.id.id_scrollview);
        // A fling at the maximum velocity, run for a second of frames, must reach the very bottom:
        // the content height minus the viewport height, e.g. 2000 − 480 = 1520.
        scroll.fling(ViewConfiguration.get(main).getScaledMaximumFlingVelocity());
        frames(main, 1000);
        assertEquals(scroll.getChildAt(0).getHeight() - scroll.getHeight(), scroll.getScrollY());
        // At the bottom the fifth section's marker, index 4, must be the one shown.
        assertMarker(main, 4);
        // h is one product row's measured height; the expected section tops are derived from it.
        int h = main.findViewById(R.id.lv_item_1).getMeasuredHeight();
        int[] tabs = {R.id.lv_1, R.id.lv_2, R.id.lv_3, R.id.lv_4, R.id.lv_5};
        // The first two sections start at 0 and h, and each later one adds 20 more pixels, so with
        // h = 150 the fifth tab scrolls to 4 × 150 + 60 = 660.
        int[] tops = {0, h, 2 * h + 20, 3 * h + 40, 4 * h + 60};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab scrolls from wherever the previous one stopped, and only its own marker may
            // be visible afterwards.
            main.findViewById(tabs[i]).performClick();
            frames(main, 1000);
            assertEquals("tab " + (i + 1), tops[i], scroll.getScrollY());
            assertMarker(main, i);
        }
    }

    @Test
    public void productRowOpensItsDetail() throws Exception {
        Activity main = home();
        // The third product row is JPY, so its detail pager must open on the yen page.
        main.findViewById(R.id.lv_item_3).performClick();
        assertEquals("日元", detailPage(main));
    }

    @Test
    public void buyGoesToLogInWithoutATokenElseToTheChosenProductsOrder() throws Exception {
        Activity main = home();
        // With no token stored, buying from the second row only opens the log-in screen; started()
        // also takes that intent off the queue.
        main.findViewById(R.id.tv_buyUp_2).performClick();
        started(main, LoginActivity.class);
        logIn("13800000009");
        // The rate is read before the click so the order screen can be checked against the price
        // it was opened with; tv_buydown_4 is the AUD row.
        String rate = text(main, R.id.tv_rate_4);
        main.findViewById(R.id.tv_buydown_4).performClick();
        CurrentPriceOrderActivity order = next(main);
        String shown = texts(order.getWindow().getDecorView());
        // The order screen must show the AUD settlement-price title and that row's product text.
        assertTrue(shown, shown.contains("澳元－结算价订购") && shown.contains("澳洲奶粉"));
        assertEquals(rate, order.getIntent().getStringExtra("rate"));
    }

    @Test
    public void dollarIndexOpensWithTheFirstChart() throws Exception {
        Activity main = home();
        // The dollar index screen must start on the chart of the first home product, EUR.
        main.findViewById(R.id.lv_6).performClick();
        USdollarIndexActivity index = next(main);
        assertEquals(server.baseUrl() + "/h5/chart?product=EUR", index.getIntent().getStringExtra("us_url"));
    }

    @Test
    public void guideStepsThroughToRegisterAndSkipReturns() throws Exception {
        Activity main = home();
        main.findViewById(R.id.lv_tip).performClick();
        GuideActivity guide = next(main);
        // steps and shows are paired by index: clicking steps[i] must make shows[i] visible, and
        // each step is clicked only after the previous one has shown.
        int[] steps = {R.id.img_hight, R.id.img_hight_three, R.id.img_hight_buy, R.id.img_hight_ok, R.id.img_positionOrder};
        int[] shows = {R.id.rl_market, R.id.img_hight_buy, R.id.rl_okbuy, R.id.rl_guide_main_5, R.id.img_getVoucher};
        for (int i = 0; i < steps.length; i++) {
            guide.findViewById(steps[i]).performClick();
            assertEquals(View.VISIBLE, guide.findViewById(shows[i]).getVisibility());
        }
        // Without a log-in the voucher step leads to registration flagged with guide_view, and the
        // guide finishes itself.
        guide.findViewById(R.id.img_getVoucher).performClick();
        assertTrue(started(guide, RegisterActivity.class).getBooleanExtra("guide_view", false));
        assertTrue(guide.isFinishing());

        // The second entry to the guide is checked for skip, which must finish it.
        main.findViewById(R.id.lv_tip_new).performClick();
        guide = next(main);
        guide.findViewById(R.id.imge_skip).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideGivesALoggedInUserTheVoucherOnTheMainScreen() throws Exception {
        Activity main = home();
        // Logged in first, so the voucher step goes on to a screen that must show this account's
        // mobile number.
        logIn("13800000010");
        main.findViewById(R.id.lv_tip).performClick();
        GuideActivity guide = next(main);
        guide.findViewById(R.id.img_getVoucher).performClick();
        waitForText(next(guide), "13800000010");
    }

    @Test
    public void pushedLinkAndMarketOpenTheirScreens() throws Exception {
        Activity main = home();
        // Push clicks go through the application object: a link push opens the web screen on the
        // pushed URL, and a market push opens the product detail on that code's page.
        SampleApplicationLike.getInstance().onPushClicked("link", server.baseUrl() + "/h5/topic/2");
        assertEquals(server.baseUrl() + "/h5/topic/2", started(main, WebViewActivity.class).getStringExtra("url"));
        SampleApplicationLike.getInstance().onPushClicked("market", "JPY");
        assertEquals("日元", detailPage(main));
    }

    /** Starts the app from its launcher and waits until the home tab shows the quote poll's prices. */
    private static Activity home() throws Exception {
        // setup() runs the main screen through create, start, resume and visible before the wait
        // begins.
        final Activity main = fromLauncher(NewBranovikZalraviaMainActivity.class).setup().get();
        waitFor("home prices", new Callable<Boolean>() {
            public Boolean call() {
                // A percent sign on the fifth row's scale is taken as the sign that the quote poll
                // has filled every row.
                return text(main, R.id.tv_scale_5).endsWith("%");
            }
        });
        return main;
    }

    /** Runs the main looper for ms, drawing the screen each frame as a display would (smooth scrolls move on draws). */
    private static void frames(Activity activity, int ms) {
        // An off-screen 320 by 480 bitmap gives the views a canvas for their draw passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // Steps of 16 ms, about one frame at 60 Hz; for 1000 ms the loop runs 63 frames, 1008 ms
        // in all.
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Opens the product detail that the activity started; the title of the page it shows. */
    private static CharSequence detailPage(Activity from) throws Exception {
        // The opened page is read as the pager adapter's title at the current item.
        MarketDetailNewActivity detail = next(from);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        return pager.getAdapter().getPageTitle(pager.getCurrentItem());
    }

    private static String text(Activity activity, int id) {
        // A missing id gives a NullPointerException and a non-text view a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Robolectric hands back the oldest recorded start and removes it, so successive calls
        // follow launch order; with none recorded the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager places page i at left i × width, so with width 320 the page at item 1 is
            // the child at left 320; child order need not follow page order, hence the search by
            // position.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void assertMarker(Activity main, int shown) {
        // The marker at index shown must be VISIBLE and every other one INVISIBLE, not GONE.
        for (int i = 0; i < MARKERS.length; i++) {
            assertEquals("marker " + i, i == shown ? View.VISIBLE : View.INVISIBLE, main.findViewById(MARKERS[i]).getVisibility());
        }
    }

    /** The server's latest prices by product, as its quote service gives them. */
    private static Map<String, String> serverQuotes() throws Exception {
        // The quote endpoint is read straight over HTTP, beside the app.
        InputStream in = new URL(server.baseUrl() + "/price/quote").openStream();
        // With the \A delimiter the scanner's first token is the whole body; an empty body makes
        // next() throw.
        JSONArray rows = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        in.close();
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < rows.length(); i++) {
            // Prices are kept as Java prints a double, e.g. 1.0850 becomes 1.085, so the home rows
            // must show that form; a repeated productContract keeps the last row's price.
            out.put(rows.getJSONObject(i).getString("productContract"), "" + rows.getJSONObject(i).getDouble("latestPrice"));
        }
        return out;
    }
}
