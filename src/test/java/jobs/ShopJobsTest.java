/*
 * Drives the app's shop under Robolectric from its launcher activity: home sections and banner,
 * currency zones, product detail, cart totals, checkout, order lists by state, logistics,
 * addresses and input errors. Tests set up state through the inherited login and server and by
 * driving the product detail and address edit screens directly, then walk screens by clicking and
 * following started intents with next or open. Replies arrive asynchronously, so checks wait for
 * texts, rows or toasts instead of asserting at once. Texts are compared in the "|"-joined form
 * that texts returns, and rows are found through a TextView whose whole text matches exactly.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import branovik.zalravia.activity.EditTakeDeliveryActivity;
import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.activity.TakeDeliveryActivity;
import branovik.zalravia.fragment.MainFragment;
import branovik.zalravia.fragment.order.AlreadCompleteFragment;
import branovik.zalravia.fragment.order.AleardCancelFragment;
import branovik.zalravia.fragment.order.AllOrderFragment;
import branovik.zalravia.fragment.order.ObligationFragment;
import branovik.zalravia.fragment.order.SendCargoFragment;
import branovik.zalravia.fragment.order.TakedeliveryFragment;

import com.android.volley.Request;

import disk.micro.ui.microdisk.R;

import zalravia.NewBranovikZalraviaMainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop's jobs, from the app's start (the shop tab, or the my tab) against the stand-in server.
 * A tall screen, so that a list shows several of its rows.
 */
@Config(qualifiers = "w480dp-h1600dp")
public class ShopJobsTest extends AppTest {

    @Test
    public void shopHomeShowsItsSectionsPagesNewGoodsAndCountsTheCart() throws Exception {
        logIn("13900000001");
        // A cart line is added before the app starts, so the home badge is expected to show 1.
        addToCart("104");
        ActivityController<Activity> app = startApp();
        View home = shopHome(app.get());
        assertTrue(texts(home).contains("欧元|英镑|澳元|纽元|日元|敬请期待|热销好货|法国红酒|"));
        // The banner's first child is a ViewPager whose adapter must hold three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter().getCount());
        waitForText(home.findViewById(R.id.tv_holdfukuan), "1");
        // new goods: page 2 comes on scrolling down, then the list ends
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview);
        // Each scroll to the last item brings the next page; the first call waits for a product
        // from page 2, the second for the end marker.
        scrollDown(list, "日本相机");
        scrollDown(list, "没有更多数据了");
        row(list, "日本相机").findViewById(R.id.lv_itemDetail).performClick();
        // next returns the started screen, typed by the variable it is assigned to.
        ProductDetailActivity detail = next(app.get());
        waitForText(screen(detail), "日本相机");
        clickToToast(detail.findViewById(R.id.tv_addshopcart), "商品添加购物车成功！");
        // Pausing and resuming the main screen has the badge read again, now expecting 2 after the
        // add on the detail screen.
        app.pause().resume();
        waitForText(home.findViewById(R.id.tv_holdfukuan), "2");
    }

    @Test
    public void currencyZoneListsItsOwnGoods() throws Exception {
        Activity main = startApp().get();
        View home = shopHome(main);
        // No login is needed to browse; the zone opens from lv_rate in the home row showing "英镑".
        row(home, "英镑").findViewById(R.id.lv_rate).performClick();
        Activity zone = next(main);
        waitForText(screen(zone), "没有更多数据了");
        String shows = texts(screen(zone));
        // matches() needs the whole joined text, so the zone must show exactly the back label, its
        // title, three goods each with a ¥ price, and the end marker, in that order.
        assertTrue(shows, shows.matches("返回\\|英镑\\|英国红茶\\|¥[0-9.]+\\|苏格兰威士忌\\|¥[0-9.]+\\|英国骨瓷\\|¥[0-9.]+\\|没有更多数据了\\|"));
        row(screen(zone), "苏格兰威士忌").findViewById(R.id.lv_itemDetail).performClick();
        // next(zone) is the product detail opened from the zone's row.
        waitForText(screen(next(zone)), "英国直邮|苏格兰威士忌|¥");
    }

    @Test
    public void productGoesToTheCartAfterLoggingIn() throws Exception {
        Activity main = startApp().get();
        // The test starts logged out, so the first add below opens the login screen instead of
        // adding.
        row(shopHome(main), "意大利皮包").findViewById(R.id.lv_item).performClick();
        ProductDetailActivity detail = next(main);
        waitForText(screen(detail), "法国直邮|意大利皮包|¥");
        detail.findViewById(R.id.rl_proNum).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        // img_plus raises the amount to two, which the cart later shows as x2.
        amount.findViewById(R.id.img_plus).performClick();
        amount.findViewById(R.id.tv_ok).performClick();
        detail.findViewById(R.id.tv_addshopcart).performClick();
        // logInOn logs in on the screen the first add started; the second add on the same detail
        // screen then succeeds.
        logInOn(next(detail), "13900000003");
        clickToToast(detail.findViewById(R.id.tv_addshopcart), "商品添加购物车成功！");
        // lv_right opens the cart from the detail screen.
        detail.findViewById(R.id.lv_right).performClick();
        View cart = screen(next(detail));
        waitForText(cart, "意大利皮包|¥");
        assertTrue(texts(cart).contains("x2"));
    }

    @Test
    public void cartTicksLinesIntoATotalAndDeletesOne() throws Exception {
        logIn("13900000004");
        addToCart("101");
        addToCart("104");
        Activity cart = openCart(startApp().get());
        waitForText(screen(cart), "英国红茶");
        // tv_left is clicked before ticking lines, as preview also does.
        cart.findViewById(R.id.tv_left).performClick();
        // Each row's price is read first, to predict the totals below.
        double first = price(row(screen(cart), "法国红酒")), second = price(row(screen(cart), "英国红茶"));
        row(screen(cart), "法国红酒").findViewById(R.id.lv_scb).performClick();
        row(screen(cart), "英国红茶").findViewById(R.id.lv_scb).performClick();
        // Both ticked gives the sum, unticking 法国红酒 leaves the other price, ticking it again
        // restores the sum: prices 100 and 30 give 130, then 30, then 130.
        assertEquals(first + second, money(cart, R.id.tv_money), 0.001);
        row(screen(cart), "法国红酒").findViewById(R.id.lv_scb).performClick();
        assertEquals(second, money(cart, R.id.tv_money), 0.001);
        row(screen(cart), "法国红酒").findViewById(R.id.lv_scb).performClick();
        assertEquals(first + second, money(cart, R.id.tv_money), 0.001);
        // A long click on the line asks to delete it; confirm presses the dialog's positive
        // button.
        row(screen(cart), "法国红酒").findViewById(R.id.lv_detail_new).performLongClick();
        confirm();
        waitGone(screen(cart), "法国红酒");
        // The deleted line was ticked, so the total drops to the remaining line's price.
        assertEquals(second, money(cart, R.id.tv_money), 0.001);
        // A new cart instance loads from the server again and must not show the deleted line.
        Activity again = Robolectric.buildActivity(cart.getClass()).setup().get();
        waitForText(screen(again), "英国红茶");
        assertFalse(texts(screen(again)).contains("法国红酒"));
    }

    @Test
    public void checkoutWithoutAnAddressSaysSoElsePreviewsThePickedAddressAndPays() throws Exception {
        logIn("13900000005");
        server.recharge("13900000005", 10000);
        addToCart("101");
        addToCart("102");
        // With no address saved, the checkout shows its add-address hint in place of an address.
        waitForText(screen(preview().get()), "暂无收货地址，点击添加收货地址");
        addAddress("张三", "13800138001", "上海市");
        addAddress("李四", "13800138002", "杭州市");
        ActivityController<Activity> close = preview();
        String shows = texts(screen(close.get()));
        // The first address saved is shown by default; its street number, 1, comes from fill
        // taking the mobile's last digit.
        assertTrue(shows, shows.contains("张三|电话：|13800138001|地址：|浙江省上海市西湖区文三路1号|法国红酒|¥"));
        double goods = money(close.get(), R.id.tv_totalmoney), tax = money(close.get(), R.id.tv_taxmoney);
        // Shipping is a flat 40 and tax a tenth of the goods: goods of 300 give tax 30 and a total
        // of 370.
        assertEquals(40, money(close.get(), R.id.tv_expressmoney), 0.001);
        assertEquals(goods / 10, tax, 0.01);
        assertEquals(goods + 40 + tax, money(close.get(), R.id.tv_okmoney), 0.001);
        // pick switches to the second address through the picker row showing its name and mobile.
        pick(close, "李四13800138002");
        assertTrue(texts(screen(close.get())).contains("李四|电话：|13800138002|地址：|浙江省杭州市西湖区文三路2号"));
        // Paying moves on to the orders screen, whose to-ship tab must list both products as
        // awaiting shipment.
        clickToToast(close.get().findViewById(R.id.tv_okpay), "支付成功！");
        View toShip = tab(next(close.get()), SendCargoFragment.class);
        waitForText(toShip, "订单状态：待发货|法国红酒");
        waitForText(toShip, "订单状态：待发货|意大利皮包");
    }

    @Test
    public void myOrdersListByStateAndPage() throws Exception {
        logIn("13900000006");
        addAddress("张三", "13800138001", "上海市");
        // Eleven products, ids 101 to 111, are added one line each.
        for (int id = 101; id <= 111; id++) {
            addToCart("" + id);
        }
        // the cart shows ten lines: two checkouts, neither paid
        clickToToast(preview().get().findViewById(R.id.tv_okpay), "余额不足，请先充值");
        clickToToast(preview().get().findViewById(R.id.tv_okpay), "余额不足，请先充值");
        Activity orders = myOrders(startApp().get());
        View all = tab(orders, AllOrderFragment.class);
        waitForText(all, "订单状态：待付款|新西兰奶粉");
        // Scrolling to the end loads older pages until the first product added appears, then the
        // end marker.
        scrollDown((RecyclerView) all.findViewById(R.id.recycleview), "法国红酒");
        scrollDown((RecyclerView) all.findViewById(R.id.recycleview), "没有更多数据了");
        waitForText(tab(orders, ObligationFragment.class), "订单状态：待付款|新西兰奶粉");
        // The other three state tabs must each show the no-orders hint.
        for (Class<? extends Fragment> type : new Class[] {TakedeliveryFragment.class, AlreadCompleteFragment.class,
                AleardCancelFragment.class}) {
            waitForText(tab(orders, type), "暂无订单");
        }
        // The to-ship tab's view must show no text at all, not even that hint.
        assertEquals("", texts(tab(orders, SendCargoFragment.class)));
    }

    @Test
    public void payCancelAndConfirmOrdersAsTheListsFollow() throws Exception {
        logIn("13900000007");
        addAddress("张三", "13800138001", "上海市");
        addToCart("101");
        addToCart("102");
        addToCart("103");
        ActivityController<Activity> close = preview();
        // The checkout is refused for balance, leaving its three products as unpaid orders; the
        // recharge after it funds the payments made from the lists.
        clickToToast(close.get().findViewById(R.id.tv_okpay), "余额不足，请先充值");
        server.recharge("13900000007", 100000);
        // next(close) is the orders screen the checkout started after the refused payment.
        Activity orders = next(close.get());
        View all = tab(orders, AllOrderFragment.class), unpaid = tab(orders, ObligationFragment.class);
        waitForText(all, "法国红酒");
        // Requests sent to the payment path are gathered here and checked after the second payment
        // for where the password travels.
        List<Request<?>> payments = sentTo("/api/user/payVphysicalOrder");
        clickToToast(row(all, "法国红酒").findViewById(R.id.tv_pay), "成功");
        // waitRow polls until the row shows the new state, since the list refreshes only after the
        // reply.
        waitRow(all, "法国红酒", "订单状态：待发货");
        // The server ships every paid order, so 法国红酒 moves to shipped while 意大利皮包 stays unpaid
        // until it is cancelled.
        server.shipPaidOrders();
        clickToToast(row(unpaid, "意大利皮包").findViewById(R.id.tv_cancelorder), "取消订单成功！");
        waitRow(all, "意大利皮包", "订单状态：已取消");
        waitRow(all, "法国红酒", "订单状态：已发货");
        // A shipped row must offer take-delivery and hide pay.
        assertEquals(View.VISIBLE, row(all, "法国红酒").findViewById(R.id.tv_takedelivery).getVisibility());
        assertEquals(View.GONE, row(all, "法国红酒").findViewById(R.id.tv_pay).getVisibility());
        // The last unpaid order is paid from the unpaid tab rather than the all tab.
        clickToToast(row(unpaid, "德国手表").findViewById(R.id.tv_pay), "支付成功！");
        assertPasswordInBodyOnly(payments, PASSWORD);
        waitForText(tab(orders, SendCargoFragment.class), "订单状态：待发货|德国手表");
        View shipped = tab(orders, TakedeliveryFragment.class);
        waitRow(shipped, "法国红酒", "订单状态：已发货");
        // Confirming receipt must move the order to the completed tab and off the shipped one.
        clickToToast(row(shipped, "法国红酒").findViewById(R.id.tv_takedelivery), "成功");
        waitForText(tab(orders, AlreadCompleteFragment.class), "订单状态：已完成|法国红酒");
        waitGone(shipped, "法国红酒");
    }

    @Test
    public void logisticsShowTheShipmentToThePickedAddress() throws Exception {
        logIn("13900000008");
        server.recharge("13900000008", 5000);
        addAddress("张三", "13800138001", "上海市");
        addAddress("李四", "13800138002", "杭州市");
        addToCart("104");
        ActivityController<Activity> close = preview();
        pick(close, "李四13800138002");
        // paid and sent bracket the moments the order was paid and shipped; every trace time must
        // fall between them.
        long paid = System.currentTimeMillis();
        clickToToast(close.get().findViewById(R.id.tv_okpay), "支付成功！");
        server.shipPaidOrders();
        long sent = System.currentTimeMillis();
        Activity orders = myOrders(startApp().get());
        View shipped = tab(orders, TakedeliveryFragment.class);
        waitRow(shipped, "英国红茶", "订单状态：已发货");
        row(shipped, "英国红茶").findViewById(R.id.tv_seeexpress).performClick();
        Activity logistics = next(orders);
        // The latest trace names the picked address's city, showing the shipment went to the
        // second address.
        waitForText(screen(logistics), "运输中|快件已到达【杭州市】|");
        assertTrue(texts(screen(logistics)).contains("已揽收|【英国】快件已揽收"));
        for (String action : new String[] {"运输中", "已揽收"}) {
            View trace = row(screen(logistics), action);
            // Date and time are joined with a space into the shape stamp builds, so the two
            // compare as strings; the fields are zero-padded and fixed-width, so string order
            // follows time order, and minute precision lets a trace in the paid minute compare
            // equal.
            String at = ((TextView) trace.findViewById(R.id.tv_calender)).getText() + " "
                    + ((TextView) trace.findViewById(R.id.tv_time)).getText();
            assertTrue(at, at.compareTo(stamp(paid)) >= 0 && at.compareTo(stamp(sent)) <= 0);
        }
    }

    @Test
    public void addressesAreAddedEditedAndDeletedFromTheMyTab() throws Exception {
        logIn("13900000009");
        // Addresses are managed from the my tab's rl_address entry.
        Activity main = myTab(startApp().get());
        main.findViewById(R.id.rl_address).performClick();
        // open keeps the controller so the list can be paused and resumed to reload.
        ActivityController<Activity> list = open(main);
        list.get().findViewById(R.id.tv_newtakedelevey).performClick();
        save(next(list.get()), "张三", "13800138001", "上海市");
        list.get().findViewById(R.id.tv_newtakedelevey).performClick();
        save(next(list.get()), "李四", "13800138002", "杭州市");
        // Resuming has the list load both saved addresses.
        list.pause().resume();
        waitForText(screen(list.get()), "李四13800138002|浙江省杭州市西湖区文三路2号");
        // The first saved address must carry the default mark.
        assertTrue(texts(screen(list.get())).contains("张三13800138001|默认|"));
        // A plain click on a row opens the editor filled with that address.
        row(screen(list.get()), "李四13800138002").performClick();
        Activity edit = next(list.get());
        assertTrue(texts(screen(edit)).contains("编辑收货地址|李四|13800138002|浙江省|杭州市"));
        ((EditText) edit.findViewById(R.id.ed_address)).setText("文三路9号");
        clickToToast(edit.findViewById(R.id.tv_save), "保存成功");
        list.pause().resume();
        waitForText(screen(list.get()), "浙江省杭州市西湖区文三路9号");
        // Started intents are cleared so the assertion below sees only what the long press starts.
        shadowOf(list.get()).clearNextStartedActivities();
        longPress(row(screen(list.get()), "李四13800138002"));
        // A long press must not open the editor as a click does; it asks to delete, and confirm
        // accepts.
        assertNull(shadowOf(list.get()).getNextStartedActivity());
        confirm();
        list.pause().resume();
        waitGone(screen(list.get()), "李四");
    }

    @Test
    public void badInputsShowTheirMessages() throws Exception {
        logIn("13900000010");
        Activity cart = openCart(startApp().get());
        // An empty cart must show its empty hint.
        waitForText(screen(cart), "购物车还是空的");
        addToCart("101");
        // Checkout with no address is refused by toast.
        clickToToast(preview().get().findViewById(R.id.tv_okpay), "请你选择地址！");
        addAddress("张三", "13800138001", "上海市");
        Activity list = Robolectric.buildActivity(TakeDeliveryActivity.class).setup().get();
        waitForText(screen(list), "张三13800138001");
        // The only address is the default one, so deleting it is refused.
        row(screen(list), "张三13800138001").performLongClick();
        // Toasts are reset so lastToast reads only the refusal shown after confirm.
        ShadowToast.reset();
        confirm();
        assertEquals("默认地址不能删除！", lastToast());
        Activity edit = Robolectric.buildActivity(EditTakeDeliveryActivity.class).setup().get();
        // A seven-digit mobile must fail the check on save.
        fill(edit, "王五", "1380013", "上海市");
        clickToToast(edit.findViewById(R.id.tv_save), "请输入正确的手机号！");
    }

    // ---- helpers

    private static View screen(Activity activity) {
        // The decor view covers the whole window, so texts and row searches see titles as well as
        // content.
        return activity.getWindow().getDecorView();
    }

    /** Starts the app from its launcher, as StartTest does. */
    private static ActivityController<Activity> startApp() throws Exception {
        // fromLauncher is generic; the explicit type argument makes it return a controller typed
        // for Activity.
        return AppTest.<Activity>fromLauncher(NewBranovikZalraviaMainActivity.class).setup();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit; a null
        // component throws NullPointerException. The activity is built with that intent, keeping
        // its extras.
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Like next(), but hands back the controller, to pause and resume the screen. */
    private static ActivityController<Activity> open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened once; nothing waits here, so the screen must already have been started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from);
        }
        return start(intent);
    }

    private static View tab(Activity activity, Class<? extends Fragment> type) {
        // Idling runs pending fragment transactions so the fragment list and views are current;
        // the first fragment of the type wins, and its view is null if it has none yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shop tab's home, once its sections have come. */
    private static View shopHome(Activity main) throws Exception {
        // Main's lv_shopcart selects the shop tab; the same id inside the shop home opens the
        // cart, as openCart uses.
        main.findViewById(R.id.lv_shopcart).performClick();
        View home = tab(main, MainFragment.class);
        // The home counts as ready once the section list text appears.
        waitForText(home, "热销好货|");
        return home;
    }

    private static Activity myTab(Activity main) {
        // Idling lets the tab switch's posted work run before the caller reads views.
        main.findViewById(R.id.lv_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Activity myOrders(Activity main) throws Exception {
        // rl_myposition on the my tab opens the orders screen.
        myTab(main).findViewById(R.id.rl_myposition).performClick();
        return next(main);
    }

    private static Activity openCart(Activity main) throws Exception {
        shopHome(main);
        // The home's own lv_shopcart is clicked here, found inside the shop fragment's view.
        tab(main, MainFragment.class).findViewById(R.id.lv_shopcart).performClick();
        Activity cart = next(main);
        waitForReplies(); // the cart asks for its lines twice as it opens: a late list would undo what a test did
        return cart;
    }

    /** From the app's start: the cart, every line ticked, ordered; the checkout screen once its bill has come. */
    private static ActivityController<Activity> preview() throws Exception {
        // Each call starts a new app instance and a new cart screen.
        Activity cart = openCart(startApp().get());
        // The first ¥ shows that cart lines have come before anything is ticked.
        waitForText(screen(cart), "¥");
        cart.findViewById(R.id.tv_left).performClick();
        // scb ticks every line at once before tv_placeAnOrder is clicked.
        cart.findViewById(R.id.scb).performClick();
        cart.findViewById(R.id.tv_placeAnOrder).performClick();
        final ActivityController<Activity> close = open(cart);
        // The checkout counts as ready once its total shows ¥ and tv_address is non-empty.
        waitForText(close.get().findViewById(R.id.tv_okmoney), "¥");
        waitFor("the default address, or its hint", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) close.get().findViewById(R.id.tv_address)).length() > 0;
            }
        });
        return close;
    }

    /** Picks an address on the checkout screen: the picker, a tap on its row, back. */
    private static void pick(ActivityController<Activity> close, String row) throws Exception {
        close.get().findViewById(R.id.lv_address).performClick();
        // next returns the picker that the lv_address click started.
        Activity picker = next(close.get());
        waitForText(screen(picker), row);
        row(screen(picker), row).performClick();
        // Idling lets the row click's finish run; the picker must then be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // Pausing and resuming brings the checkout back to the front as returning from the picker
        // would, so it shows the picked address.
        close.pause().resume();
    }

    /** Views a product, as the detail screen shows it, and adds one to the cart. */
    private static void addToCart(String id) throws Exception {
        // The product id is passed as a String extra named "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", id);
        Activity detail = start(intent).get();
        // Waits for the price so the add acts on a loaded product.
        waitForText(detail.findViewById(R.id.tv_proPrice), "¥");
        clickToToast(detail.findViewById(R.id.tv_addshopcart), "商品添加购物车成功！");
    }

    private static void addAddress(String name, String mobile, String city) throws Exception {
        // Each address is saved from a fresh edit screen built with no intent, without going
        // through the address list.
        save(Robolectric.buildActivity(EditTakeDeliveryActivity.class).setup().get(), name, mobile, city);
    }

    /**
     * Province and county are fixed, and the street number is the mobile's last digit, so a mobile
     * ending in 2 gives 文三路2号 and tests can predict the address line; an empty mobile makes
     * charAt(-1) throw.
     */
    private static void fill(Activity edit, String name, String mobile, String city) {
        ((EditText) edit.findViewById(R.id.ed_name)).setText(name);
        ((EditText) edit.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) edit.findViewById(R.id.ed_province)).setText("浙江省");
        ((EditText) edit.findViewById(R.id.ed_city)).setText(city);
        ((EditText) edit.findViewById(R.id.ed_county)).setText("西湖区");
        ((EditText) edit.findViewById(R.id.ed_address)).setText("文三路" + mobile.charAt(mobile.length() - 1) + "号");
    }

    private static void save(Activity edit, String name, String mobile, String city) throws Exception {
        fill(edit, name, mobile, city);
        clickToToast(edit.findViewById(R.id.tv_save), "保存成功");
        // A successful save must close the edit screen.
        assertTrue(edit.isFinishing());
    }

    private static void waitGone(final View view, final String text) throws Exception {
        waitFor(text + " gone", new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends as soon as the joined texts no longer contain the text.
                return !texts(view).contains(text);
            }
        });
    }

    /** Waits until the list row showing name also shows the text. */
    private static void waitRow(final View list, final String name, final String text) throws Exception {
        waitFor(name + ": " + text, new Callable<Boolean>() {
            public Boolean call() {
                // row is null while the list has not yet shown the name; that counts as not yet,
                // and polling goes on.
                View row = row(list, name);
                return row != null && texts(row).contains(text);
            }
        });
    }

    /** Clicks a view and waits for a toast with the text. */
    private static void clickToToast(View view, final String text) throws Exception {
        // Reset first, so a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        view.performClick();
        try {
            waitFor("toast", new Callable<Boolean>() {
                public Boolean call() {
                    return ShadowToast.showedToast(text);
                }
            });
        } catch (AssertionError e) {
            // The wait's failure is replaced with one naming the last toast actually shown.
            fail("no toast \"" + text + "\"; last: " + lastToast());
        }
    }

    /** The list row (a child of a RecyclerView) that shows the text, or null. */
    private static View row(View root, String text) {
        // Climbs from the matching TextView to the view whose parent is a RecyclerView; null if no
        // visible TextView equals the text or none of its ancestors sits in a RecyclerView.
        TextView shown = find(root, text);
        for (View v = shown; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                return v;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so hidden rows never
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal, not merely contain the search text.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a list to its end, as a user does, until it shows the text. */
    private static void scrollDown(final RecyclerView list, final String text) throws Exception {
        waitFor("\"" + text + "\" at the end", new Callable<Boolean>() {
            public Boolean call() {
                // Each poll scrolls to the current last item, where the next page is asked for; as
                // pages arrive the count grows and the next poll scrolls further. An empty adapter
                // gives position -1.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return texts(list).contains(text);
            }
        });
    }

    /** Presses the latest dialog's positive button. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog must be a support AlertDialog; idling then runs the work its positive
        // button posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A real long press: down, held past the long-press time, up. */
    private static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // The down event starts the view's long-press timer.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling past the timeout fires it while the touch is held; with a 500 ms timeout the
        // looper advances 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event keeps the down's start time and carries the current one.
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String stamp(long ms) {
        // Minute precision in the default time zone, with zero-padded fields so stamps compare as
        // strings.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(ms));
    }

    private static double price(View row) {
        // substring(1) drops the leading ¥, so "¥12.50" gives 12.5.
        return Double.parseDouble(((TextView) row.findViewById(R.id.tv_proPrice)).getText().toString().substring(1));
    }

    private static double money(Activity activity, int id) {
        // Every ¥ is removed, so "¥260.00" gives 260.0; an empty text throws
        // NumberFormatException.
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString().replace("¥", ""));
    }
}
