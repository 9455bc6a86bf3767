/*
 * Drives the app's account screens end to end under Robolectric against the server that AppTest
 * starts for the class: each test takes a fresh phone number, signs it up or logs it in, clicks
 * through real screens and runs the main looper until replies, toasts or texts arrive. Helpers
 * chain the screens: next and open build the activity a screen started last, back replays a return
 * to a screen, and smsCode records each screen whose SMS countdown the @After method cancels. api
 * and withdrawToCard call the server directly, as a web page would.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;
import zalravia.NewBranovikZalraviaMainActivity;
import zalravia.activity.RealNameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Timer;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, from the app's my tab. Its helpers serve AgentJobsTest too. */
public class AccountJobsTest extends AppTest {
    /**
     * Counter behind newMobile; static and never reset, so numbers stay distinct across all tests
     * of the class within one run.
     */
    private static int users;
    /** Screens whose SMS countdown, a timer on a real thread, a test started. */
    private static final List<Activity> countdowns = new ArrayList<>();

    @After
    public void stopCountdowns() throws Exception {
        stopAllCountdowns();
    }

    /** Stops the countdowns, which would otherwise post to the screens of the tests that follow. */
    static void stopAllCountdowns() throws Exception {
        for (Activity screen : countdowns) {
            // getDeclaredField looks only at the screen's own class, so each recorded screen must
            // declare a field named timer itself, holding a timer when this runs, or the
            // reflection or the cast fails.
            Field timer = screen.getClass().getDeclaredField("timer");
            timer.setAccessible(true);
            ((Timer) timer.get(screen)).cancel();
        }
        // The list is static: without clearing it, every earlier test's screens would stay in it
        // and be cancelled again after each later test.
        countdowns.clear();
    }

    /**
     * Asks for an SMS code from the screen's tv_sendCode (which starts its countdown) and waits for the screen's word
     * that it was sent; returns the code that the server sent to the phone.
     */
    static String smsCode(Activity screen, String mobile, final String sent) throws Exception {
        // Recorded before the click, so the @After method still cancels the countdown when the
        // toast wait below times out.
        countdowns.add(screen);
        screen.findViewById(R.id.tv_sendCode).performClick();
        // The toast text differs per screen (发送成功！ on the reset screen, 获取验证码成功 on the register
        // screen); once it shows, the send has been answered and the server holds the code read
        // next.
        waitForToast(sent);
        return server.lastSmsCode(mobile);
    }

    /** A phone number not used before in this class. */
    static String newMobile() {
        // %04d pads the counter to four digits: the first call gives 13900000001, the 42nd
        // 13900000042, eleven digits each; past 9999 the number grows to twelve.
        return String.format("1390000%04d", ++users);
    }

    /** The newer main from its launcher entry, not yet started. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        // fromLauncher throws an AssertionError when this activity is no launcher entry, so each
        // test using it also checks that the activity is declared as one.
        return fromLauncher(NewBranovikZalraviaMainActivity.class);
    }

    /** Starts the app from its launcher and opens the my tab. */
    static ActivityController<? extends Activity> myTab() throws Exception {
        // setup runs create, start and resume; the idle then runs what the tab click posted to the
        // main looper, but server replies are not awaited here.
        ActivityController<? extends Activity> main = launcher().setup();
        main.get().findViewById(R.id.lv_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The image code that the server issues after the one given, as the user reads it off the picture. */
    static String newImageCode(final String before) throws Exception {
        // Waits until the server has issued a code other than before, meaning the screen's own
        // image request has been served; null means no code has been issued yet.
        waitFor("an image code", new Callable<Boolean>() {
            public Boolean call() {
                return server.lastImageCode() != null && !server.lastImageCode().equals(before);
            }
        });
        return server.lastImageCode();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * isFinishing turns true as soon as the screen calls finish.
     */
    static void waitUntilFinished(final Activity activity) throws Exception {
        waitFor(activity.getLocalClassName() + " to finish", new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Logs a new user in, opens the my tab and, once it shows the user, the profile from the avatar. */
    static ActivityController<? extends Activity> profile(ActivityController<? extends Activity> main, String mobile)
            throws Exception {
        // logIn stores the session through a separate log-in screen before main starts, so main
        // must come from launcher() and not yet be set up.
        logIn(mobile);
        main.setup();
        main.get().findViewById(R.id.lv_my).performClick();
        // The mobile appears only once the tab has loaded the logged-in user, so the avatar click
        // below acts for that user.
        waitForText(main.get(), mobile);
        main.get().findViewById(R.id.profile_image).performClick();
        return open(main.get());
    }

    /** As next(from), keeping the controller to come back to the screen. */
    static ActivityController<? extends Activity> open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // from must have started an activity; the class named in that intent is built with the
        // same intent, so the new screen sees its extras, and the controller is kept for back.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** As the user comes back to the main screen from a screen above it. */
    static void back(ActivityController<? extends Activity> main) {
        // Replays the lifecycle calls of a return, pause through resume via restart, so work a
        // screen does in onRestart, onStart or onResume, such as reloading the balance in the
        // tests below, runs again.
        main.pause().stop().restart().start().resume();
    }

    /** Resets the password from the screen's 忘记密码 row with the codes the server sends; returns the reset screen. */
    static Activity resetPassword(Activity from, String mobile, String password) throws Exception {
        // Taken before the click so newImageCode waits for the code that the reset screen itself
        // asks for.
        String before = server.lastImageCode();
        from.findViewById(R.id.rl_forgetpw).performClick();
        Activity reset = next(from);
        type(reset, R.id.ed_phone, mobile);
        type(reset, R.id.ed_graph, newImageCode(before));
        type(reset, R.id.ed_code, smsCode(reset, mobile, "发送成功！"));
        type(reset, R.id.ed_pw, password);
        type(reset, R.id.ed_pwOK, password);
        reset.findViewById(R.id.tv_submit).performClick();
        // An exact match, so the earlier 发送成功！ toast does not satisfy it.
        waitForToast("成功！");
        return reset;
    }

    /** Calls a server path with the parameters, as the app's pages and other users' apps do; returns the reply. */
    static String api(String path, String... params) throws Exception {
        // params alternate name and value, and only values are URL-encoded: api("/p", "a", "1",
        // "b", "二") requests /p?a=1&b=%E4%BA%8C, the first pair after ? and the rest after &. An
        // odd count runs past the array end on params[i + 1].
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // A plain GET; the \A delimiter makes the Scanner's single token the whole reply, and an
        // empty reply throws NoSuchElementException.
        return new Scanner(new URL(server.baseUrl() + path + query).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Withdraws as the withdraw page's form does; the page binds the card it pays out to when none is bound. */
    static void withdrawToCard(String amount) throws Exception {
        // Sends the access token the app stored, so a user must be logged in; the fixed card
        // number ends in 5678, the digits the unbind screen shows later.
        assertTrue(api("/h5/withdraw/submit", "access_token", pref(Constans.ACCESS_TOKEN), "cardno", "6225880112345678",
            "cardusername", "张三", "bankname", "招商银行", "amount", amount, "pwd", PASSWORD).contains("提现已受理"));
    }

    /** Adds a picture to the device's images, where the image picker finds it. */
    private static void addPictureToDevice(Context context) throws Exception {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "me.png");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting the row makes MediaStore assign a file path, read back from its DATA column;
        // the image must then be written at that path for the row to point at a real file.
        Cursor added = context.getContentResolver().query(context.getContentResolver().insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        added.moveToFirst();
        File picture = new File(added.getString(0));
        // The directory of the assigned path may not exist yet, and FileOutputStream cannot create
        // a file without it.
        picture.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(picture);
        // A blank 40 by 30 PNG; its width lets the profile test tell the uploaded 150-pixel image
        // apart from this source.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** The page that a web view screen loads, as the server serves it. */
    static String page(Activity web) throws Exception {
        // The shadow's last loaded URL is the address passed to loadUrl; the page is fetched again
        // from the server so the test can check its HTML.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static String pref(String key) {
        return PrefUtils.getString(key, RuntimeEnvironment.getApplication());
    }

    @Test
    public void myTabShowsSummaryAndRefreshesExpiredTokens() throws Exception {
        String mobile = newMobile();
        logIn(mobile);
        // Recharged before the tab opens, so the first load already shows 25.50.
        server.recharge(mobile, 25.5);
        ActivityController<? extends Activity> main = myTab();
        Activity activity = main.get();
        waitForText(activity, "25.50");
        String summary = texts(activity.getWindow().getDecorView());
        // texts puts | after each visible text, so a view ending in 用户 plus the last four digits
        // (13900000001 gives 用户0001) must come right before a view holding exactly the mobile.
        assertTrue(summary, summary.contains("用户" + mobile.substring(7) + "|" + mobile + "|"));
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_numVoucher)).getText().toString());
        // The badge is taken as the second child of the message row's parent, so this depends on
        // the layout order.
        View badge = ((ViewGroup) activity.findViewById(R.id.lv_msg).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());

        String token = pref(Constans.ACCESS_TOKEN);
        // 35.50, the 25.50 plus 10, shows only once a reload succeeds after the expiry, and the
        // stored token must then differ from the one saved before it.
        server.expireTokens();
        server.recharge(mobile, 10);
        back(main);
        waitForText(activity, "35.50");
        assertNotEquals(token, pref(Constans.ACCESS_TOKEN));
    }

    @Test
    public void newUserRegistersWithImageAndSmsCodesThenLogsIn() throws Exception {
        String mobile = newMobile();
        ActivityController<? extends Activity> main = myTab();
        main.get().findViewById(R.id.tv_name).performClick();
        Activity login = next(main.get());
        String before = server.lastImageCode();
        login.findViewById(R.id.lv_nocount).performClick();
        Activity register = next(login);
        type(register, R.id.ed_phone, mobile);
        type(register, R.id.ed_graph, newImageCode(before));
        type(register, R.id.ed_code, smsCode(register, mobile, "获取验证码成功"));
        type(register, R.id.ed_pw, "pass1234");
        // Listeners are added just before the click, so they record only the sign-up and the
        // log-in that follow, each when its request finishes.
        List<Request<?>> signUps = sentTo("/api/auth/registerUser"), logins = sentTo("/api/auth/getAccessToken");
        register.findViewById(R.id.tv_register).performClick();
        waitUntilFinished(register);
        assertEquals("注册成功！", lastToast());

        type(login, R.id.ed_phone, mobile);
        type(login, R.id.ed_pwd, "pass1234");
        login.findViewById(R.id.tv_login).performClick();
        waitUntilFinished(login);
        // Checked after the log-in screen finished, so both requests have ended and been recorded.
        assertPasswordInBodyOnly(signUps, "pass1234");
        assertPasswordInBodyOnly(logins, "pass1234");
        back(main);
        waitForText(main.get(), mobile);
    }

    @Test
    public void badInputsShowTheirMessages() throws Exception {
        String mobile = newMobile();
        server.addUser(mobile, PASSWORD);
        ActivityController<? extends Activity> main = myTab();
        main.get().findViewById(R.id.tv_name).performClick();
        Activity login = next(main.get());
        login.findViewById(R.id.tv_login).performClick();
        // Read at once, without running the looper: the empty phone is refused before any reply
        // could arrive.
        assertEquals("请输入手机号！", lastToast());
        type(login, R.id.ed_phone, mobile);
        type(login, R.id.ed_pwd, "wrong1");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("the refusal", new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null && lastToast().startsWith("失败");
            }
        });
        // The refused log-in leaves no access token stored.
        assertEquals("", pref(Constans.ACCESS_TOKEN));

        String before = server.lastImageCode();
        login.findViewById(R.id.lv_nocount).performClick();
        Activity register = next(login);
        type(register, R.id.ed_phone, newMobile());
        String code = newImageCode(before);
        // Appending a digit makes the code wrong whatever it is, for example 4821 becomes 48219.
        type(register, R.id.ed_graph, code + "9");
        register.findViewById(R.id.tv_sendCode).performClick();
        waitForToast("图形验证码错误");
        // showedToast covers every toast of this test, not only the latest, so the SMS request
        // must never have succeeded.
        assertFalse(ShadowToast.showedToast("获取验证码成功"));
        // Times out and fails unless a new image code is issued after the refused one.
        newImageCode(code);
    }

    @Test
    public void logOutFromMyProfile() throws Exception {
        String mobile = newMobile();
        ActivityController<? extends Activity> main = launcher();
        Activity profile = profile(main, mobile).get();
        waitForReplies(); // else the my tab's user, on its way, comes after the log-out
        profile.findViewById(R.id.rl_quite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what confirming the dialog posted, so the profile has finished by the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.isFinishing());
        back(main);
        waitForText(main.get(), "登录/注册");
        assertFalse(texts(main.get().getWindow().getDecorView()).contains(mobile));
        // Concatenated, this equals "" only if all three stored values are empty; a null would add
        // the text null.
        assertEquals("", pref(Constans.ACCESS_TOKEN) + pref(Constans.MOBILE) + pref(Constans.PWSSWORD));
    }

    @Test
    public void profileShowsAndEditsNicknameAndAvatar() throws Exception {
        String mobile = newMobile();
        ActivityController<? extends Activity> main = launcher();
        final Activity profile = profile(main, mobile).get();
        EditText nickname = (EditText) profile.findViewById(R.id.ed_nickname);
        // A new user's default nickname is 用户 plus the last four digits of the mobile.
        assertEquals("用户" + mobile.substring(7), nickname.getText().toString());
        assertEquals(mobile, ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString());
        nickname.setText("小明");
        // The keyboard's send action, not a button, submits the new nickname.
        nickname.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast("修改昵称成功！");

        addPictureToDevice(profile);
        // Granted before the avatar click, so the storage permission is already held when that
        // click runs.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.profile_image).performClick();
        Activity picker = next(profile);
        ((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        // Robolectric does not carry a result between separately built activities, so the picker's
        // result code and intent are handed to the profile as the answer to the request it started
        // for a result.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
            shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("修改头像成功！");
        // The photo address stored in preferences must serve a 150-pixel-wide image, not the
        // 40-pixel source.
        assertEquals(150, ImageIO.read(new URL(pref(Constans.PHOTO))).getWidth());

        final ImageView avatar = (ImageView) main.get().findViewById(R.id.profile_image);
        // Kept to compare by identity: the wait ends only on a new bitmap drawable, not the one
        // shown before.
        final Drawable before = avatar.getDrawable();
        // The profile finishes first so back returns to the main screen, which then shows the new
        // nickname and avatar.
        profile.finish();
        back(main);
        waitForText(main.get(), "小明");
        waitFor("the avatar from the server", new Callable<Boolean>() {
            public Boolean call() {
                // Picasso hands finished images on in batches 200 ms apart, by the clock that Robolectric holds
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != before;
            }
        });
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() throws Exception {
        String mobile = newMobile();
        server.addUser(mobile, PASSWORD);
        ActivityController<? extends Activity> main = myTab();
        main.get().findViewById(R.id.tv_name).performClick();
        Activity login = next(main.get());
        // Registered before the reset so it records the reset request that resetPassword sends.
        List<Request<?>> resets = sentTo("/api/auth/resetPassword");
        Activity reset = resetPassword(login, mobile, "newpw99");
        assertPasswordInBodyOnly(resets, "newpw99");
        // After a successful reset its screen starts the log-in screen, which the next line checks
        // by class.
        Activity again = next(reset);
        assertEquals(LoginActivity.class, again.getClass());
        type(again, R.id.ed_phone, mobile);
        type(again, R.id.ed_pwd, "newpw99");
        again.findViewById(R.id.tv_login).performClick();
        waitUntilFinished(again);
        back(main);
        waitForText(main.get(), mobile);
    }

    @Test
    public void silentReLoginUsesThePasswordResetInTheApp() throws Exception {
        String mobile = newMobile();
        ActivityController<? extends Activity> main = launcher();
        Activity profile = profile(main, mobile).get();
        // Both screens are finished so back returns to the main screen.
        resetPassword(profile, mobile, "newpw99").finish();
        profile.finish();
        // The reset ended the user's sessions; the my tab logs in again with what the app stored.
        List<Request<?>> logins = sentTo("/api/auth/getAccessToken");
        server.recharge(mobile, 8);
        back(main);
        // 8.00 shows the recharge only after a silent log-in with the new password succeeded; the
        // check after it covers those log-in requests.
        waitForText(main.get(), "8.00");
        assertPasswordInBodyOnly(logins, "newpw99");
    }

    @Test
    public void verifyRealNameThenSeeIt() throws Exception {
        ActivityController<? extends Activity> main = launcher();
        ActivityController<? extends Activity> profileScreen = profile(main, newMobile());
        final Activity profile = profileScreen.get();
        profile.findViewById(R.id.rl_realNameAuthentication).performClick();
        Activity verify = next(profile);
        // Leaving the first verify screen by its back control must finish it without verifying.
        verify.findViewById(R.id.lv_back).performClick();
        assertTrue(verify.isFinishing());
        // Taken after the first verify screen closed, so newImageCode waits for the second
        // screen's code.
        String before = server.lastImageCode();
        profile.findViewById(R.id.rl_realNameAuthentication).performClick();
        verify = next(profile);
        type(verify, R.id.ed_nickname, "张三");
        type(verify, R.id.ed_cardnum, "11010519491231002x");
        type(verify, R.id.ed_authCode, newImageCode(before));
        verify.findViewById(R.id.tv_check_true).performClick();
        waitUntilFinished(verify);
        assertEquals("实名认证成功！", lastToast());

        back(profileScreen);
        // A one-slot array lets the anonymous Callable hand out the intent it read.
        final Intent[] shown = new Intent[1];
        // Clicks until the row opens the real name screen; each try takes the intent that click
        // started, and clicks before the profile has reloaded may start another screen.
        waitFor("the real name screen", new Callable<Boolean>() {
            public Boolean call() {
                profile.findViewById(R.id.rl_realNameAuthentication).performClick();
                shown[0] = shadowOf(profile).getNextStartedActivity();
                return shown[0].getComponent().getClassName().equals(RealNameActivity.class.getName());
            }
        });
        Activity seen = Robolectric.buildActivity(RealNameActivity.class, shown[0]).setup().get();
        assertEquals("张三", ((TextView) seen.findViewById(R.id.tv_realname)).getText().toString());
        // The number typed with a lower-case x is shown with an upper-case X.
        assertEquals("11010519491231002X", ((TextView) seen.findViewById(R.id.tv_realnameCode)).getText().toString());
    }

    @Test
    public void bankCardBoundByTheWithdrawPageShowsAndUnbinds() throws Exception {
        String mobile = newMobile();
        ActivityController<? extends Activity> main = launcher();
        ActivityController<? extends Activity> profile = profile(main, mobile);
        profile.get().findViewById(R.id.rl_unbind).performClick();
        // Without a card the row shows a dialog saying none is bound instead of opening a screen.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂未绑定银行卡"));
        server.recharge(mobile, 10);
        // The withdraw binds the card and leaves 5 of the 10 recharged.
        withdrawToCard("5");
        back(profile);
        waitForText(profile.get(), "解绑");
        profile.get().findViewById(R.id.rl_unbind).performClick();
        Activity unbind = next(profile.get());
        // With 5 left the card shows as not unbindable, and the unbind click is refused by toast.
        waitForText(unbind, "不可解绑");
        unbind.findViewById(R.id.tv_unbind).performClick();
        assertEquals("余额2元以下才能解绑！", lastToast());
        unbind.finish();

        // A further 4.5 leaves 0.5, under the 2 the refusal names, so card 6225880112345678 now
        // shows as 5678 and unbindable.
        withdrawToCard("4.5");
        profile.get().findViewById(R.id.rl_unbind).performClick();
        unbind = next(profile.get());
        waitForText(unbind, "5678|可解绑");
        unbind.findViewById(R.id.tv_unbind).performClick();
        waitUntilFinished(unbind);
        assertEquals("解除绑定成功！", lastToast());
        back(profile);
        waitForText(profile.get(), "未绑定");
    }

    @Test
    public void aboutUsBeginnerGuideAndServiceDialog() throws Exception {
        Activity main = myTab().get();
        main.findViewById(R.id.rl_aboutOur).performClick();
        Activity about = next(main);
        assertTrue(texts(about.getWindow().getDecorView()).contains("2.2.2"));
        about.findViewById(R.id.rl_aboutkujin).performClick();
        // page fetches the address the web view screen loaded, so the title comes from the
        // server's HTML.
        assertTrue(page(next(about)).contains("<title>关于我们</title>"));
        main.findViewById(R.id.rl_newuser).performClick();
        assertTrue(page(next(main)).contains("<title>新手指引</title>"));

        // The dialog is checked against the account the server sent, so the click waits until that
        // value is stored in preferences.
        waitFor("the service account from the server", new Callable<Boolean>() {
            public Boolean call() {
                return !pref(Constans.WECHAT_CODE).isEmpty();
            }
        });
        main.findViewById(R.id.rl_onlineservice).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("branovik_service", ((TextView) service.findViewById(R.id.tv_code)).getText().toString());
        service.findViewById(R.id.tv_copy).performClick();
        // The copy button must have put the same account on the system clipboard.
        assertEquals("branovik_service", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制微信号成功", lastToast());
    }
}
