/*
 * Drives message, version-update and push flows end to end under Robolectric against the test
 * server, reusing the start, tab, list and web-view helpers that MoneyJobsTest exposes. Each test
 * first sets up the signed-in user or server fields. It then opens screens by performing clicks
 * and waits for rows, texts, toasts or dialogs before it asserts on views, started intents or the
 * server's own replies. The version test changes the server's version fields and restores them in
 * a finally block, so later tests meet the server as before.
 */
package jobs;

import static jobs.MoneyJobsTest.clickThrough;
import static jobs.MoneyJobsTest.fragment;
import static jobs.MoneyJobsTest.get;
import static jobs.MoneyJobsTest.loaded;
import static jobs.MoneyJobsTest.openMyTab;
import static jobs.MoneyJobsTest.scrollToEnd;
import static jobs.MoneyJobsTest.start;
import static jobs.MoneyJobsTest.waitForImage;
import static jobs.MoneyJobsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import disk.micro.ui.service.MyReceiver;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.update.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Message jobs: my messages, the message tab's pages and lists; the version update; a push
 * message.
 */
public class MessageJobsTest extends AppTest {

    @Test
    public void myMessagesLoadPageByPageAndOpenTheirPages() throws Exception {
        // This user gets 21 recharges; with the registration message that makes 22 messages. The
        // first page therefore shows 20 rows, and scrolling to the end brings the last 2.
        String mobile = "13800002001";
        logIn(mobile);
        for (int i = 1; i <= 21; i++) {
            server.recharge(mobile, i);
        }
        Activity messages = clickThrough(openMyTab(start()), R.id.lv_msg);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycleview);
        waitForRows(list, 20);
        // Row 0 is the newest message, the recharge of 21 made last in the loop.
        assertTrue(texts(list).startsWith("充值成功|0分钟前|"));
        scrollToEnd(list);
        waitForRows(list, 22);
        assertTrue(texts(list).contains("注册成功|0分钟前|"));
        // tap finds row 0 through findViewHolderForAdapterPosition, which has no holder for a row
        // that is not laid out. The list therefore returns to the top and waits for the row's text
        // before the tap.
        list.scrollToPosition(0);
        waitForText(messages, "充值成功");
        String url = loaded(tap(messages, list, 0, R.id.rl_msg));
        // The page of row 0 must state the amount of that last recharge, 21.00.
        assertTrue(get(url).contains("您已成功充值21.00元"));
    }

    @Test
    public void messageTabShowsItsHeaderPageAndFlashNewsWithTheirAge() throws Exception {
        // A screen left before its message pages come takes no harm from their late reply.
        ActivityController<Activity> left = start();
        left.get().findViewById(R.id.lv_message).performClick();
        left.pause().stop().destroy();
        // A fresh main screen must still load the same pages normally after the destroyed one.
        Activity main = start().get();
        main.findViewById(R.id.lv_message).performClick();
        waitForText(main, "欧元区通胀数据公布");
        String screen = texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("公告|独家快讯|优秀战绩|"));
        // The pattern fixes the two flash items in order, each followed by its two columns. The
        // first item's age is any number of minutes, because it depends on how long the run took,
        // while the second reads one hour.
        assertTrue(screen, screen.matches(".*\\|欧元区通胀数据公布\\|0\\|\\d+分钟前\\|英国央行维持利率不变\\|1\\|1小时前\\|.*"));
        // The header page sits in a fragment nested under the tab's fragment, which fragment
        // reaches by searching child fragment managers.
        WebView header = (WebView) fragment((FragmentActivity) main, "WebMsgDetailFragment").getView().findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/h5/info/1", shadowOf(header).getLastLoadedUrl());
        RecyclerView flash = (RecyclerView) fragment((FragmentActivity) main, "ExclusiveFlashFragment").getView()
            .findViewById(R.id.recycleview);
        Activity article = tap(main, flash, 0, R.id.lv_all);
        assertEquals(server.baseUrl() + "/h5/news/1", loaded(article));
        // A link on the same site opens in place; one to another site, in the browser.
        WebView page = (WebView) article.findViewById(R.id.webview);
        // The web view client is called directly, as a tapped link would reach it. The first URL
        // is on the server's own base; the second is on another site.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "/h5/news/2");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/");
        assertEquals(server.baseUrl() + "/h5/news/2", loaded(article));
        // The shadow records activity starts, so the browser intent can be read back here.
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/", browser.getDataString());
    }

    @Test
    public void excellentRecordsTakeOneLikeEachShowTheBigImageAndLoadToTheEnd() throws Exception {
        Activity main = start().get();
        main.findViewById(R.id.lv_message).performClick();
        waitForText(main, "欧元区通胀数据公布");
        main.findViewById(R.id.lv_military).performClick();
        RecyclerView list = (RecyclerView) fragment((FragmentActivity) main, "ExcellentWarFragment").getView()
            .findViewById(R.id.recycleview);
        waitForRows(list, 10);
        assertTrue(texts(list).startsWith("用户1001|"));
        // Row 0's view is kept, so both taps and the count read the same row.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.img_good).performClick();
        // The count goes to 1 as soon as the tap happens, before the server's list is checked.
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_zannumber)).getText().toString());
        // The server's list must then show praise_num 1 for the first record, proving the like
        // reached it.
        waitFor("like on the server", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return new JSONObject(get("/api/auth/excellentList")).getJSONArray("return_data")
                    .getJSONObject(0).getInt("praise_num") == 1;
            }
        });
        // A second tap on the same record is refused with a toast, and the count stays at 1.
        first.findViewById(R.id.img_good).performClick();
        assertEquals("不能重复点赞！", lastToast());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_zannumber)).getText().toString());

        Activity big = tap(main, list, 0, R.id.img_money);
        // The big-image screen gets the image address as its url extra, built from the server's
        // base URL.
        assertEquals(server.baseUrl() + "/img/excellent0.png", big.getIntent().getStringExtra("url"));
        waitForImage(big, R.id.img);

        // The first page holds 10 rows. One scroll brings the 11th, and the next scroll reaches
        // the footer's no-more-data text.
        scrollToEnd(list);
        waitForRows(list, 11);
        scrollToEnd(list);
        waitForText(list, "没有更多数据了");
    }

    @Test
    public void newVersionIsOfferedOnStartAndFromMyTabThenDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the storage permission granted, the main screen runs its update check on start;
        // MoneyJobsTest.start notes that without it the check is skipped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server offers version 20 here; the finally block sets 1 and 1.0 back, so later tests
        // do not meet this offer.
        server.versionCode = 20;
        server.versionName = "2.3.0";
        try {
            ActivityController<Activity> main = start();
            // The offer first appears on start. After it is cancelled, the my tab's update row
            // must bring it up again.
            waitForUpdateDialog().cancel();
            openMyTab(main).findViewById(R.id.rl_update).performClick();
            waitForUpdateDialog().findViewById(R.id.tv_update).performClick();
            // Tapping update starts a service, not a screen; the service's intent carries the
            // download address.
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(server.baseUrl() + "/download/app.apk", download.getStringExtra("url"));
            // The service is built from that same intent and given one start command (flags 0,
            // start id 1). The assertions below show this puts a request on the shadow
            // DownloadManager.
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

            // The system's download manager fetches the file and announces it.
            DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
            assertEquals(Uri.parse(download.getStringExtra("url")), shadowOf(request).getUri());
            // The test plays the system's part here: it writes the server's apk reply to the
            // request's destination file.
            FileOutputStream out = new FileOutputStream(new File(shadowOf(request).getDestination().getPath()));
            out.write(get("/download/app.apk").getBytes("UTF-8"));
            out.close();
            // The completion broadcast carries id 0. The main looper is then idled so the app's
            // receiver runs before the install intent is read.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
            shadowOf(Looper.getMainLooper()).idle();

            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer gets a content URI from the app's file provider rather than a file
            // path.
            assertEquals("content://disk.micro.com.microdisk.fileprovider/download/app.apk", install.getData().toString());
            // After starting the installer, the app must have killed its own process.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            server.versionCode = 1;
            server.versionName = "1.0";
        }
    }

    @Test
    public void pushMessageReachesItsReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start();
        // An explicit intent goes to MyReceiver with a title extra. The receiver's toast is the
        // only sign that it ran.
        app.sendBroadcast(new Intent(app, MyReceiver.class).putExtra("title", "价格提醒"));
        waitForToast("接受到广播了");
    }

    private static Dialog waitForUpdateDialog() throws Exception {
        // A one-element array lets the anonymous callable hand the dialog back. Each poll scans
        // every shown dialog and keeps the last showing one whose text carries the update notes.
        final Dialog[] offer = new Dialog[1];
        waitFor("update dialog", new Callable<Boolean>() {
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("修复已知问题")) {
                        offer[0] = d;
                    }
                }
                return offer[0] != null;
            }
        });
        return offer[0];
    }

    /** Taps a view in a list's row; returns the screen that opens. */
    private static <T extends Activity> T tap(Activity from, RecyclerView list, int position, int id) throws Exception {
        // This has the same limit as in the message test: row position must be laid out, or
        // findViewHolderForAdapterPosition yields no holder.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        return next(from);
    }
}
