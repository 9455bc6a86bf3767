package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import disk.micro.tinker.app.SampleApplicationLike;

import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.microdisk.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the stand-in server runs for each test class, and the branovik.server
 * setting points the app at it before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "abc123";
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("branovik.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Robolectric restarts its clock for each test but keeps the main thread's animation clock, which an
     * earlier test left ahead: a scroll then stands still till the clock passes it, or stops short.
     */
    @Before
    public void resetAnimationClock() {
        AnimationUtils.currentAnimationTimeMillis();
    }

    /** The screens this test opened, and their fragments. */
    private final List<Object> screens = new ArrayList<>();

    @Before
    public void watchScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { screens.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Ends the test as the app's process would end: timers and replies stop, and the app-wide event bus and
     * local broadcasts go with it. Else this test's screens go on answering the events of the tests that
     * follow, with replies to views that are long gone.
     */
    @After
    public void endApp() throws Exception {
        cancelTimers();
        cancelRequests();
        for (Field bus : new Field[] {EventBus.class.getDeclaredField("defaultInstance"),
                LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
            bus.setAccessible(true);
            bus.set(null, null);
        }
    }

    /**
     * Cancels the timers of this test's screens (the app never does): else their polls and refreshes
     * go on into the tests that follow, and pile up there on the main looper and the server.
     */
    private void cancelTimers() throws Exception {
        for (int i = 0; i < screens.size(); i++) {
            Object screen = screens.get(i);
            if (screen instanceof FragmentActivity) {
                screens.addAll(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
            }
            if (screen instanceof Fragment && ((Fragment) screen).getHost() != null) {
                screens.addAll(((Fragment) screen).getChildFragmentManager().getFragments());
            }
            for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == Timer.class) {
                        f.setAccessible(true);
                        if (f.get(screen) != null) {
                            ((Timer) f.get(screen)).cancel();
                        }
                    }
                }
            }
        }
    }

    /** Drops the replies still on their way, so that none reaches a screen of the next test. */
    private static void cancelRequests() {
        SampleApplicationLike.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    /** The requests for the path that the app sends from now on, as each one ends. */
    protected static List<Request<?>> sentTo(final String path) {
        final List<Request<?>> sent = new CopyOnWriteArrayList<>();
        SampleApplicationLike.getInstance().getRequestQueue().addRequestFinishedListener(
                new RequestQueue.RequestFinishedListener<Object>() {
                    public void onRequestFinished(Request<Object> request) {
                        if (request.getUrl().contains(path)) {
                            sent.add(request);
                        }
                    }
                });
        return sent;
    }

    /** Each request carried the password in its body, and none in its address, which servers and proxies log. */
    protected static void assertPasswordInBodyOnly(List<Request<?>> sent, String password) throws Exception {
        assertFalse("nothing sent", sent.isEmpty());
        for (Request<?> request : sent) {
            assertFalse(request.getUrl(), request.getUrl().contains(password));
            assertTrue(new String(request.getBody(), "UTF-8").contains(password));
        }
    }

    /** Signs a new user up on the server and logs in through the app's log-in screen. */
    protected static void logIn(String mobile) throws Exception {
        logInOn(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile);
    }

    /** Signs a new user up on the server and logs in on the given log-in screen. */
    protected static void logInOn(final Activity login, String mobile) throws Exception {
        server.addUser(mobile, PASSWORD);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        waitFor("log-in", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper (where Volley delivers replies) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper till no request of the app is on its way: each has had its reply. */
    protected static void waitForReplies() throws Exception {
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        final Set<?> requests = (Set<?>) current.get(SampleApplicationLike.getInstance().getRequestQueue());
        waitFor("the replies", new Callable<Boolean>() {
            public Boolean call() {
                synchronized (requests) {
                    return requests.isEmpty();
                }
            }
        });
    }

    /** Waits until the latest toast shows the text. */
    protected static void waitForToast(final String text) throws Exception {
        try {
            waitFor("the toast \"" + text + "\"", new Callable<Boolean>() {
                public Boolean call() {
                    return text.equals(lastToast());
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last: " + lastToast());
        }
    }

    /** Waits until the activity's screen shows the text. */
    protected static void waitForText(Activity activity, String text) throws Exception {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the view shows the text; a timeout tells what it showed. */
    protected static void waitForText(final View view, final String text) throws Exception {
        try {
            waitFor("\"" + text + "\"", new Callable<Boolean>() {
                public Boolean call() {
                    return texts(view).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(view));
        }
    }

    /** The texts of the visible text views under a view, joined by '|'. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The launcher entries: the package manager's activities for MAIN and LAUNCHER, each as the launcher starts it. */
    protected static List<Intent> launchers() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Intent> entries = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            entries.add(new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return entries;
    }

    /** The given main screen from its launcher entry, not yet started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> fromLauncher(Class<? extends T> main) {
        for (Intent launch : launchers()) {
            if (launch.getComponent().getClassName().equals(main.getName())) {
                return Robolectric.buildActivity((Class<T>) main, launch);
            }
        }
        throw new AssertionError(main.getName() + " is no launcher entry in " + launchers());
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from);
        }
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
