/*
 * Drives the agent screens end to end under Robolectric against the test server. A user logs in,
 * opens the older main screen's my tab and registers as an agent through AgentLoginActivity, after
 * which the same agent row leads to AgentMainActivity. agentHomeWithClient builds the shared
 * fixture by calling the server API directly: it registers a client with the agent's mobile as
 * brokermobile, recharges the client, opens two positions and closes one. The tests then check the
 * agent home's counts, income figures and share dialog, and the client, position and closing
 * lists, including a date-filtered query. After each test, stopAllCountdowns runs alongside
 * AppTest's own teardown.
 */
package jobs;

import static jobs.AccountJobsTest.api;
import static jobs.AccountJobsTest.back;
import static jobs.AccountJobsTest.newMobile;
import static jobs.AccountJobsTest.smsCode;
import static jobs.AccountJobsTest.stopAllCountdowns;
import static jobs.AccountJobsTest.type;
import static jobs.AccountJobsTest.waitUntilFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import disk.micro.ui.activity.home.MainActivity;
import disk.micro.ui.activity.login.AgentLoginActivity;
import disk.micro.ui.activity.my.agent.AgentMainActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The agent screens, reached from the older main's launcher entry by its my tab (MyFragment) and the agent row. */
public class AgentJobsTest extends AppTest {

    @After
    public void stopCountdowns() throws Exception {
        stopAllCountdowns();
    }

    /** The older main, started from its launcher entry, on its 我的 tab. */
    private static ActivityController<MainActivity> olderMyTab() throws Exception {
        ActivityController<MainActivity> main = fromLauncher(MainActivity.class).setup();
        // Clicking lv_my switches the main screen to its my tab, where the agent row rl_myagent
        // lives.
        main.get().findViewById(R.id.lv_my).performClick();
        return main;
    }

    /** Signs the logged-in user up as an agent from the older my tab's agent row. */
    private static void becomeAgent(Activity tab, String mobile) throws Exception {
        tab.findViewById(R.id.rl_myagent).performClick();
        // The agent row starts an activity rather than opening it in place, so it is launched here
        // from the tab's started-intent queue.
        Activity agentLogin = next(tab);
        assertEquals(AgentLoginActivity.class, agentLogin.getClass());
        type(agentLogin, R.id.ed_name, "李经纪");
        // smsCode fetches the code sent to this mobile, expecting the given toast once the code
        // request succeeds.
        type(agentLogin, R.id.ed_code, smsCode(agentLogin, mobile, "获取验证码成功"));
        agentLogin.findViewById(R.id.tv_agentRegister).performClick();
        // Registration counts as done only when the agent log-in screen finishes itself.
        waitUntilFinished(agentLogin);
    }

    /**
     * An agent logged in through the older main's my tab, with a client who signed up with the agent's phone and, as the
     * client's app does, opened two positions and closed one; returns the agent's home.
     */
    private static Activity agentHomeWithClient(String agent, String client) throws Exception {
        logIn(agent);
        ActivityController<MainActivity> tab = olderMyTab();
        // Waiting for the row's pre-registration text ensures the tab has loaded the user before
        // the row is clicked.
        waitForText(tab.get(), "立即申请");
        becomeAgent(tab.get(), agent);
        // The image code is requested first because the next call passes the server's last image
        // code as resultCode.
        api(ApiUtils.IMG_CODE);
        api(ApiUtils.REGISTER_CODE, "mobile", client, "resultCode", server.lastImageCode());
        // brokermobile ties the client to the agent, which is what makes the agent home count one
        // client ("1人").
        api(ApiUtils.REGISTER, "mobile", client, "tradePassword", PASSWORD, "verifyCode", server.lastSmsCode(client), "brokermobile", agent);
        String token = new JSONObject(api(ApiUtils.LOGIN, "mobile", client, "tradePassword", PASSWORD))
            .getJSONObject("return_data").getString("access_token");
        // The recharge of 100 gives the client funds for the two one-lot positions below.
        server.recharge(client, 100);
        api(ApiUtils.BUILD, "access_token", token, "productId", "101", "tradeType", "1", "amount", "1");
        // Only the second position's id is kept, since that is the one to close.
        String id = new JSONObject(api(ApiUtils.BUILD, "access_token", token, "productId", "101", "tradeType", "2", "amount", "1"))
            .getJSONObject("return_data").getString("id");
        // After this, one position stays open and one is closed: one open deal and one closing.
        api(ApiUtils.HAND_CLOSE, "access_token", token, "orderId", id);
        back(tab);
        // The tab shows "经济提成" in place of the sign-up text only once the user is an agent, so
        // this waits for that refresh.
        waitForText(tab.get(), "经济提成");
        tab.get().findViewById(R.id.rl_myagent).performClick();
        // Returns the AgentMainActivity that the agent row now starts, already set up.
        return next(tab.get());
    }

    /** Picks a date in the date picker that the view opens. */
    private static void pickDate(View view, int year, int month, int day) {
        view.performClick();
        // The latest dialog is the one the click just opened, since the click is its only trigger.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in DatePicker, so month 0 is January.
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's listener update the view before the next step
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agentLogInFromTheOlderMyTabThenItsAgentRowOpensAgentHome() throws Exception {
        String mobile = newMobile();
        logIn(mobile);
        ActivityController<MainActivity> tab = olderMyTab();
        // Before registration the agent row shows this full sign-up text.
        waitForText(tab.get(), "立即申请，赚佣金");
        becomeAgent(tab.get(), mobile);
        assertEquals("注册成功！", lastToast());
        back(tab);
        waitForText(tab.get(), "经济提成");
        tab.get().findViewById(R.id.rl_myagent).performClick();
        // Only the class of the started intent is checked; the agent home is not launched here.
        assertEquals(AgentMainActivity.class.getName(), shadowOf(tab.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agentHomeShowsClientsDealsIncomeAndShares() throws Exception {
        String agent = newMobile();
        Activity home = agentHomeWithClient(agent, newMobile());
        // "1人" appears once the client count has loaded, so the other texts are read only after
        // the home has its data.
        waitForText(home, "1人");
        String shown = texts(home.getWindow().getDecorView());
        // texts joins visible texts with '|', so "|1笔|" matches a text view holding exactly "1笔",
        // and the phone check needs the label followed directly by the agent's number.
        assertTrue(shown, shown.contains("今日1笔") && shown.contains("|1笔|") && shown.contains("联系电话|" + agent + "|"));
        for (int id : new int[]{R.id.tv_daymoney, R.id.tv_weekmoney, R.id.tv_allmoney, R.id.tv_balance}) {
            // After the single closing, the day, week, total and balance figures all show 0.10.
            assertEquals("0.10", ((TextView) home.findViewById(id)).getText().toString());
        }
        home.findViewById(R.id.tv_shareagent).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.lv_wechatfrd).performClick();
        // Sharing to WeChat friends without the client installed shows this toast and must also
        // dismiss the share dialog.
        assertEquals("您还未安装微信客户端", lastToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void agentSeesClientsPositionsAndClosingsByDate() throws Exception {
        String client = newMobile();
        Activity home = agentHomeWithClient(newMobile(), client);
        home.findViewById(R.id.rl_client).performClick();
        // Each list screen is started from the home in turn, so next(home) returns the latest one;
        // the client list shows the client's mobile.
        waitForText(next(home), client);
        home.findViewById(R.id.rl_position).performClick();
        // One position is still open after the fixture closed the other.
        waitForText(next(home), "笔数：1笔");
        home.findViewById(R.id.rl_closing).performClick();
        Activity closings = next(home);
        // The closings list shows the one closing with its fee of 1.00.
        waitForText(closings, "手续费：1.00");
        waitForText(closings, "笔数：1笔");
        // Both picks set a range in January 2020, which excludes the closing made during setup.
        pickDate(closings.findViewById(R.id.tv_rightCalendar), 2020, 0, 2);
        pickDate(closings.findViewById(R.id.tv_leftCalendar), 2020, 0, 1);
        closings.findViewById(R.id.lv_query).performClick();
        // Querying the past range yields no closings, and the empty-state view lv_novourcher
        // becomes visible.
        waitForText(closings, "笔数：0笔");
        assertEquals(View.VISIBLE, closings.findViewById(R.id.lv_novourcher).getVisibility());
    }
}
