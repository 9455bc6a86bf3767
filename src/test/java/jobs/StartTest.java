/*
 * Starts each main activity through its launcher entry and walks its bottom tabs, printing every
 * screen's texts so a run shows what each tab holds. showTabs waits for the first tab's server
 * text, then clicks each id in turn and waits for that tab's text. The arrays tabs, ids and
 * tabShows are read by one index, so they must be parallel; ids sets how many tabs are walked.
 */
package jobs;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import disk.micro.ui.activity.home.MainActivity;
import disk.micro.ui.microdisk.R;
import zalravia.NewBranovikZalraviaMainActivity;

/**
 * The app's start, as Android starts it: the manifest's application, then each of its launcher entries, picked from
 * the package manager's launcher activities. Also the README's start command: it prints what each main screen shows,
 * tab by tab.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsHomeFromServerAndEachTabOpens() throws Exception {
        // The id order fixes the order the tabs open in, and each tabShows entry must appear
        // before the next click, so a slow reply delays the walk rather than failing it.
        showTabs(fromLauncher(NewBranovikZalraviaMainActivity.class).setup().get(), "首页", "EUR/USD",
            new String[]{"定购单", "消息", "易购", "我的"},
            new int[]{R.id.lv_purchaseOrder, R.id.lv_message, R.id.lv_shopcart, R.id.lv_my},
            new String[]{"欧元|1.", "欧元区通胀数据公布", "法国红酒", "登录/注册"});
    }

    @Test
    public void olderLauncherShowsMarketsFromServerAndEachTabOpens() throws Exception {
        showTabs(fromLauncher(MainActivity.class).setup().get(), "行情", "欧元|时间|1.",
            new String[]{"持仓", "资讯", "我的"},
            new int[]{R.id.lv_position, R.id.lv_message, R.id.lv_my},
            new String[]{"英镑|1.", "英国央行维持利率不变", "登录/注册"});
    }

    /** Waits till the first tab shows the server's text, then opens each other tab till it shows its own; prints each. */
    private static void showTabs(Activity main, String first, String shows, String[] tabs, int[] ids, String[] tabShows)
            throws Exception {
        View screen = main.getWindow().getDecorView();
        String name = main.getClass().getSimpleName() + " ";
        waitForText(screen, shows);
        System.out.println(name + first + ": " + texts(screen));
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            waitForText(screen, tabShows[i]);
            System.out.println(name + tabs[i] + ": " + texts(screen));
        }
        // The loop never clicks back to the first tab, so this only checks that its label is still
        // on the screen after the last tab opens.
        waitForText(screen, first);
    }
}
