/*
 * Connects JavaScript calls from a web page to native screens, analytics and preferences. The
 * buy-up, buy-down and reminder methods share one pattern: show the loading dialog, fetch the
 * product list over HTTP, then for the product whose number equals the passed code, open the
 * target screen with that product attached, or open login when no access token is stored. Both
 * trade screens open only while the product's trading-time flag reads "true", and a toast is shown
 * otherwise. The parsed list and the loading dialog sit in fields shared by all calls; the dialog
 * is built once on the main thread and then reused. The other bridge methods close the host
 * activity, store a K-line flag in preferences and open a payment link.
 */
package disk.micro.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.activity.home.BuyupActivity;
import disk.micro.ui.activity.home.OpenPositionDropActivity;
import disk.micro.ui.activity.home.RemindSettingActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.entity.JsonHome;
import disk.micro.ui.entity.ProData;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.LoadingDialog;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

public class JavaScriptinterface {
    /**
     * Used to start every screen, read the stored token, log analytics and build the dialog;
     * feedbackCloseBack casts it to Activity, so it must be one whenever the page calls that
     * method.
     */
    Context context;
    /**
     * Replaced by each product-list response, so overlapping bridge calls write the same field and
     * the last response to arrive wins.
     */
    private JsonHome jsonHome;
    /**
     * Created lazily inside showDialog on the main thread, then kept and reused by later calls.
     */
    public LoadingDialog loadingDialog;
    private MyPositionCallback callback;

    public void setMyPositonCall(MyPositionCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the context; the dialog is not built until showDialog first runs.
     */
    public JavaScriptinterface(Context c) {
        context = c;
    }

    /**
     * Posts rather than acting directly, so the dialog exists only once the posted runnable has
     * run; the isShowing guard stops a second overlapping call from showing it twice.
     */
    public void showDialog() {
        // The bridge methods run on the web view's own thread; the dialog is made on the main one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(context);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Safe to call after every response: it does nothing when the dialog was never created or is
     * already dismissed, so callers need not track its state.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Finishes the hosting activity; a context that is not an Activity makes the cast throw
     * ClassCastException.
     */
    @JavascriptInterface
    public void feedbackCloseBack() {
        ((Activity) context).finish();

    }

    /**
     * 买涨
     */
    @JavascriptInterface
    public void buyUp(final String OIL) {
        // Records the analytics event before the network request, so it is counted even when the
        // trade screen never opens.
        MobclickAgent.onEvent(context, UmengEvent.DETAIL_BUYUP);
        showDialog();
        // Fetches the full product list with the shared parameters from commenMap; the product
        // chosen depends on the OIL code compared against each entry in the listener below.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first so the dialog closes whichever branch follows, including the
                // login and toast paths.
                hideDialog();
                jsonHome = new JsonHome(response);
                if (jsonHome != null) {
                    // Walks the whole list without stopping at a match, so if two entries share
                    // the code the screen is opened twice.
                    for (int i = 0; i < jsonHome.getReturn_data().size(); i++) {
                        // Example: OIL "X1" and an entry with productNo "X1" lead on to the token
                        // and trading-time checks; entries with any other number are passed over.
                        if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {
                            // A missing or empty token counts as logged out and sends the user to
                            // login without the product.
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                                // Compared as a string: only exactly "true" opens the trade
                                // screen, so "false", "TRUE" or an empty value leads to the toast.
                                if (((ProData) jsonHome.getReturn_data().get(i)).getDuringTradingTime().equals("true")) {
                                    Intent intent = new Intent(context, BuyupActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The whole product is handed on as a Parcelable under the key
                                    // "list".
                                    bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    // Toast telling the user that trading is closed at this time.
                                    MyToast.makeText("当前为非交易时间，无法完成交易");
                                }
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {

                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                                if (((ProData) jsonHome.getReturn_data().get(i)).getDuringTradingTime().equals("true")) {
                                    Intent intent = new Intent(context, BuyupActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    MyToast.makeText("当前为非交易时间，无法完成交易");
                                }
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {

                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                                if (((ProData) jsonHome.getReturn_data().get(i)).getDuringTradingTime().equals("true")) {
                                    Intent intent = new Intent(context, BuyupActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    MyToast.makeText("当前为非交易时间，无法完成交易");
                                }
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }
        }, ApiUtils.commenMap(context,null));
    }

    /**
     * 买跌
     */
    @JavascriptInterface
    public void buyDown(final String OIL) {
        // Same flow as buyUp with a different analytics event, ending in the sell (drop) screen
        // instead of the buy screen.
        MobclickAgent.onEvent(context, UmengEvent.DETAIL_BUYDOWN);
        showDialog();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                jsonHome = new JsonHome(response);
                if (jsonHome != null) {
                    for (int i = 0; i < jsonHome.getReturn_data().size(); i++) {
                        if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                                if (((ProData) jsonHome.getReturn_data().get(i)).getDuringTradingTime().equals("true")) {
                                    // Target for a logged-in user during trading time, with the
                                    // product under "list" as in buyUp.
                                    Intent intent = new Intent(context, OpenPositionDropActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    MyToast.makeText("当前为非交易时间，无法完成交易");
                                }
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                                if (((ProData) jsonHome.getReturn_data().get(i)).getDuringTradingTime().equals("true")) {
                                    Intent intent = new Intent(context, OpenPositionDropActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    MyToast.makeText("当前为非交易时间，无法完成交易");
                                }
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                                if (((ProData) jsonHome.getReturn_data().get(i)).getDuringTradingTime().equals("true")) {
                                    Intent intent = new Intent(context, OpenPositionDropActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    MyToast.makeText("当前为非交易时间，无法完成交易");
                                }
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }
        }, ApiUtils.commenMap(context,null));
    }

    /**
     * 定时提醒
     */
    @JavascriptInterface
    public void regularlyRemind(final String OIL) {
        // Sends no analytics event and skips the trading-time check, so reminders can be set
        // outside trading hours.
        showDialog();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw response body before it is parsed.
                AppLog.d("提醒设置response==" + response);
                hideDialog();
                jsonHome = new JsonHome(response);
                if (jsonHome != null) {
                    for (int i = 0; i < jsonHome.getReturn_data().size(); i++) {
                        // A matching product goes to the reminder screen when a token is stored,
                        // otherwise to login.
                        if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {


                                // Opened as soon as the product matches and a token is stored,
                                // with the product under "list" as in the trade methods.
                                Intent intent = new Intent(context, RemindSettingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {

                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {

                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {

                                Intent intent = new Intent(context, RemindSettingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {

                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (((ProData) jsonHome.getReturn_data().get(i)).getProductNo().equals(OIL)) {

                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {

                                Intent intent = new Intent(context, RemindSettingActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("list", (Parcelable) jsonHome.getReturn_data().get(i));
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {

                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }
        }, ApiUtils.commenMap(context,null));
    }


    /**
     * 触摸K线
     */
    @JavascriptInterface
    public void touchInKLine(final String isKLine) {
        // Stores the page's string as given, with no parsing or checks, under the K_LINE
        // preference key.
        PrefUtils.putString(Constans.K_LINE, isKLine, context);
    }



    /**
     * 点击付款跳转支付宝
     * @param content
     */
    @JavascriptInterface
    public void PayTheScreenshotAndOpenAPP(final String content) {


        String payurl = content.substring(content.indexOf("uuid=") + 5);
        // Only a link containing "alipay" starts anything; the "weixin" branch below is empty, so
        // those and all other payloads do nothing.
        if(payurl.contains("alipay")) {
            // A view intent in the browsable category lets the system choose the handler from the
            // link alone.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves the URI as the only thing that picks the
            // app. If no installed app accepts it, startActivity throws ActivityNotFoundException.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setData(Uri.parse(payurl));
            context.startActivity(intent);
        }else if(payurl.contains("weixin")){


        }
    }






}
