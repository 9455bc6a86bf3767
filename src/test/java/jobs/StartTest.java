package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import disk.micro.ui.microdisk.R;

/**
 * The app's start, as Android starts it: the manifest's application, then its launcher activity.
 * Also the README's start command: it prints what the main screen shows, tab by tab.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsHomeFromServerAndEachTabOpens() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity main = Robolectric.buildActivity(
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        final View screen = main.getWindow().getDecorView();
        waitFor("home prices", new Callable<Boolean>() {
            public Boolean call() {
                return texts(screen).contains("EUR/USD");
            }
        });
        System.out.println("home: " + texts(screen));
        String[] tabs = {"定购单", "消息", "易购", "我的"};
        int[] ids = {R.id.lv_purchaseOrder, R.id.lv_message, R.id.lv_shopcart, R.id.lv_my};
        String[] shows = {"欧元|1.", "欧元区通胀数据公布", "法国红酒", "登录/注册"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            final String expected = shows[i];
            waitFor(tabs[i], new Callable<Boolean>() {
                public Boolean call() {
                    return texts(screen).contains(expected);
                }
            });
            System.out.println(tabs[i] + ": " + texts(screen));
        }
        assertTrue(texts(screen).contains("首页"));
    }
}
