package zalravia.fragment;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import zalravia.eventbus.SlidePosition;
import zalravia.view.StickyNavLayout;

/**
 * Home screen fragment holding five web-view panels, a grid of clickable tiles, a collapsing
 * header and a two-second data refresh timer.
 */
public class ZalraviaHomeNewFragment extends MyBaseFragment {

    private Context context;

    private boolean isRefresh;

    @Bind(R.id.lv_tip)
    LinearLayout lvTip;

    @Bind(R.id.lv_tip_new)
    LinearLayout lvTip_new;

    @Bind(R.id.lv_zalravia_home_D1_1)
    LinearLayout lvZalraviaHomeD11;

    @Bind(R.id.lv_zalravia_home_D1_2)
    LinearLayout lvZalraviaHomeD12;

    @Bind(R.id.lv_zalravia_home_D1_3)
    LinearLayout lvZalraviaHomeD13;

    @Bind(R.id.lv_zalravia_home_D1_4)
    LinearLayout lvZalraviaHomeD14;

    @Bind(R.id.lv_zalravia_home_D1_5)
    LinearLayout lvZalraviaHomeD15;

    @Bind(R.id.lv_zalravia_home_H1_1)
    LinearLayout lvZalraviaHomeH11;

    @Bind(R.id.lv_zalravia_home_H1_2)
    LinearLayout lvZalraviaHomeH12;

    @Bind(R.id.lv_zalravia_home_H1_3)
    LinearLayout lvZalraviaHomeH13;

    @Bind(R.id.lv_zalravia_home_H1_4)
    LinearLayout lvZalraviaHomeH14;

    @Bind(R.id.lv_zalravia_home_H1_5)
    LinearLayout lvZalraviaHomeH15;

    @Bind(R.id.lv_zalravia_home_M15_1)
    LinearLayout lvZalraviaHomeM151;

    @Bind(R.id.lv_zalravia_home_M15_2)
    LinearLayout lvZalraviaHomeM152;

    @Bind(R.id.lv_zalravia_home_M15_3)
    LinearLayout lvZalraviaHomeM153;

    @Bind(R.id.lv_zalravia_home_M15_4)
    LinearLayout lvZalraviaHomeM154;

    @Bind(R.id.lv_zalravia_home_M15_5)
    LinearLayout lvZalraviaHomeM155;

    @Bind(R.id.lv_zalravia_home_M5_1)
    LinearLayout lvZalraviaHomeM51;

    @Bind(R.id.lv_zalravia_home_M5_2)
    LinearLayout lvZalraviaHomeM52;

    @Bind(R.id.lv_zalravia_home_M5_3)
    LinearLayout lvZalraviaHomeM53;

    @Bind(R.id.lv_zalravia_home_M5_4)
    LinearLayout lvZalraviaHomeM54;

    @Bind(R.id.lv_zalravia_home_M5_5)
    LinearLayout lvZalraviaHomeM55;

    @Bind(R.id.lv_zalravia_home_sharetime_1)
    LinearLayout lvZalraviaHomeSharetime1;

    @Bind(R.id.lv_zalravia_home_sharetime_2)
    LinearLayout lvZalraviaHomeSharetime2;

    @Bind(R.id.lv_zalravia_home_sharetime_3)
    LinearLayout lvZalraviaHomeSharetime3;

    @Bind(R.id.lv_zalravia_home_sharetime_4)
    LinearLayout lvZalraviaHomeSharetime4;

    @Bind(R.id.lv_zalravia_home_sharetime_5)
    LinearLayout lvZalraviaHomeSharetime5;

    @Bind(R.id.lv_zalravia_main_1_1)
    LinearLayout lvZalravia_main_1_1;

    @Bind(R.id.lv_zalravia_main_1_2)
    LinearLayout lvZalravia_main_1_2;

    @Bind(R.id.lv_zalravia_main_1_3)
    LinearLayout lvZalravia_main_1_3;

    @Bind(R.id.lv_zalravia_main_2_1)
    LinearLayout lvZalravia_main_2_1;

    @Bind(R.id.lv_zalravia_main_2_2)
    LinearLayout lvZalravia_main_2_2;

    @Bind(R.id.lv_zalravia_main_2_3)
    LinearLayout lvZalravia_main_2_3;

    @Bind(R.id.lv_zalravia_main_3_1)
    LinearLayout lvZalravia_main_3_1;

    @Bind(R.id.lv_zalravia_main_3_2)
    LinearLayout lvZalravia_main_3_2;

    @Bind(R.id.lv_zalravia_main_3_3)
    LinearLayout lvZalravia_main_3_3;

    @Bind(R.id.lv_zalravia_main_4_1)
    LinearLayout lvZalravia_main_4_1;

    @Bind(R.id.lv_zalravia_main_4_2)
    LinearLayout lvZalravia_main_4_2;

    @Bind(R.id.tv_view_1)
    TextView tvView_1;

    @Bind(R.id.view_2)
    View view2;

    @Bind(R.id.view_3)
    View view3;

    @Bind(R.id.view_4)
    View view4;

    @Bind(R.id.view_5)
    View view5;

    @Bind(R.id.webview_zalravia_home_1)
    WebView webviewZalraviaHome1;

    @Bind(R.id.webview_zalravia_home_2)
    WebView webviewZalraviaHome2;

    @Bind(R.id.webview_zalravia_home_3)
    WebView webviewZalraviaHome3;

    @Bind(R.id.webview_zalravia_home_4)
    WebView webviewZalraviaHome4;

    @Bind(R.id.webview_zalravia_home_5)
    WebView webviewZalraviaHome5;

    @Override
    public void onResume() {
        super.onResume();
        // The stored flag defaults to true, so the toast appears on the first resume after install
        // and never again once the flag is written false.
        if( getActivity()!=null && PrefUtils.getBoolean(Constans.GUIDE_TO_HOME,true,context)){
            // The flag is cleared before the toast is shown, so a resume that runs again straight
            // away cannot show the toast a second time.
            PrefUtils.putBoolean(Constans.GUIDE_TO_HOME,false,context);
            MyToast.makeText("新手代金券已放入你的钱包啦，快去体验吧～");
        }
    }

    /**
     * Gives each web view its own client so the matching placeholder view is hidden once that page
     * finishes loading.
     */
    private void webViewSetting(){
         webviewZalraviaHome1.setWebViewClient(new WebViewClient() {
             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // Returning true cancels every navigation in the first panel, so links tapped
                 // there do nothing; the other four panels return false and follow links inside
                 // the web view.
                 return true;
             }

             @Override
             public void onPageFinished(WebView view, String url) {
                 super.onPageFinished(view, url);
                 // Page loads can finish after the fragment's views are unbound, so each callback
                 // checks its placeholder for null before hiding it.
                 if (tvView_1!=null){
                    tvView_1.setVisibility(View.GONE);
                 }

             }
        });

        webviewZalraviaHome2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view2!=null){
                    view2.setVisibility(View.GONE);
                }
            }
        });

        webviewZalraviaHome3.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view3!=null){
                    view3.setVisibility(View.GONE);
                }
            }
        });

        webviewZalraviaHome4.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view4!=null){
                    view4.setVisibility(View.GONE);
                }
            }
        });

        webviewZalraviaHome5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view5!=null){
                    view5.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        lv_1.setOnClickListener(this);
        lv_2.setOnClickListener(this);
        lv_3.setOnClickListener(this);
        lv_4.setOnClickListener(this);
        lv_5.setOnClickListener(this);

        lvZalraviaHomeSharetime1.setOnClickListener(this);
        lvZalraviaHomeSharetime2.setOnClickListener(this);
        lvZalraviaHomeSharetime3.setOnClickListener(this);
        lvZalraviaHomeSharetime4.setOnClickListener(this);
        lvZalraviaHomeSharetime5.setOnClickListener(this);
        lvZalraviaHomeM51.setOnClickListener(this);
        lvZalraviaHomeM52.setOnClickListener(this);
        lvZalraviaHomeM53.setOnClickListener(this);
        lvZalraviaHomeM54.setOnClickListener(this);
        lvZalraviaHomeM55.setOnClickListener(this);
        lvTip_new.setOnClickListener(this);
        lvZalraviaHomeM151.setOnClickListener(this);
        lvZalraviaHomeM152.setOnClickListener(this);
        lvZalraviaHomeM153.setOnClickListener(this);
        lvZalraviaHomeM154.setOnClickListener(this);
        lvZalraviaHomeM155.setOnClickListener(this);
        lvZalraviaHomeH11.setOnClickListener(this);
        lvZalraviaHomeH12.setOnClickListener(this);
        lvZalraviaHomeH13.setOnClickListener(this);
        lvZalraviaHomeH14.setOnClickListener(this);
        lvZalraviaHomeH15.setOnClickListener(this);
        lvZalraviaHomeD11.setOnClickListener(this);
        lvZalraviaHomeD12.setOnClickListener(this);
        lvZalraviaHomeD13.setOnClickListener(this);
        lvZalraviaHomeD14.setOnClickListener(this);
        lvZalraviaHomeD15.setOnClickListener(this);

        lvZalravia_main_1_1.setOnClickListener(this);
        lvZalravia_main_1_2.setOnClickListener(this);
        lvZalravia_main_1_3.setOnClickListener(this);
        lvZalravia_main_2_1.setOnClickListener(this);
        lvZalravia_main_2_2.setOnClickListener(this);
        lvZalravia_main_2_3.setOnClickListener(this);
        lvZalravia_main_3_3.setOnClickListener(this);
        lvZalravia_main_3_1.setOnClickListener(this);
        lvZalravia_main_3_2.setOnClickListener(this);
        lvZalravia_main_4_1.setOnClickListener(this);
        lvZalravia_main_4_2.setOnClickListener(this);
        lvZalravia_main_4_3.setOnClickListener(this);
        lvZalravia_main_5_1.setOnClickListener(this);
        lvZalravia_main_5_2.setOnClickListener(this);
        lvZalravia_main_5_3.setOnClickListener(this);

        lvTip.setOnClickListener(this);

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean isStick) {
            }

            @Override
            public void scrollPercent(float percent) {
                // pull-to-refresh only while the header is fully expanded
                if (percent == 0) {
                    swipeLayout.setEnabled(true);
                    swipeLayout.setOnRefreshListener(mOnRefreshListener);
                } else {
                    swipeLayout.setEnabled(false);
                    swipeLayout.setOnRefreshListener(null);
                }
                // The header colour is set on every scroll step and its alpha follows the scroll
                // fraction, so 0 leaves it transparent and 1 makes it fully opaque.
                rlTitle.setBackgroundColor( getActivity().getResources().getColor(R.color.color_title));
                rlTitle.setAlpha(percent);
                // The tip bar stays fully opaque whatever the header alpha is.
                lvTip.setAlpha(1);
               // The title stays hidden for the first fifth of the collapse; for example, 0.15
               // hides it and 0.3 shows it. INVISIBLE keeps its space, so the layout does not
               // jump.
               if(percent >=0 && percent <=0.2){
                    tvTitle_1.setVisibility(View.INVISIBLE);
               }else{
                   tvTitle_1.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void scoll(int dy, float percent) {
            }
        });

        swipeLayout.setOnRefreshListener(mOnRefreshListener);

        // reload the quote charts and positions every two seconds while refreshing is on
        timerTask_refresh=new TimerTask() {
            @Override
            public void run() {
               // The timer thread outlives the fragment's attachment, so an absent activity skips
               // the tick. View work has to be posted to the UI thread.
               if (getActivity()!=null){
                   getActivity().runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                          // The timer keeps firing every two seconds in any case; this flag only
                          // decides whether a tick does any work.
                          if (isRefresh){
                              // A type of "1" loads the time-share data for that panel; any other
                              // value loads the K variant instead.
                              if(type_1.equals("1")) {
                                  getTimeShare_1();
                              }else{
                                  getTimeShare_K_1();
                              }

                              if(type_2.equals("1")) {
                                  getTimeShare_2();
                              }else{
                                  getTimeShare_K_2();
                              }

                              if(type_3.equals("1")) {
                                  getTimeShare_3();
                              }else{
                                  getTimeShare_K_3();
                              }

                              if(type_4.equals("1")) {
                                  getTimeShare_4();
                              }else{
                                  getTimeShare_K_4();
                              }

                              if(type_5.equals("1")) {
                                  getTimeShare_5();
                              }else{
                                  getTimeShare_K_5();
                              }
                              // Positions are reloaded on every active tick, after all five
                              // panels.
                              getBranoVikPosition();


                          }
                       }
                   });
               }
            }
        };
        // A delay of 0 runs the first tick at once, and each later tick comes 2000 ms after the
        // previous one. A TimerTask can be scheduled only once, so calling this method a second
        // time would throw IllegalStateException.
        timer_refresg.schedule(timerTask_refresh,0,2000);
    }

    /**
     * EventBus delivers this on the main thread, so the indicator views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SlidePosition selectPosition) {
        // Exactly one of the five indicators is visible for positions 0 to 4. Any other position
        // leaves the current indicators unchanged.
        if (selectPosition.isMyposition() == 0) {
            img_1.setVisibility(View.VISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }

        if (selectPosition.isMyposition() == 1) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.VISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }

        if (selectPosition.isMyposition() == 2) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.VISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }

        if (selectPosition.isMyposition() == 3) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.VISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }
        if (selectPosition.isMyposition() == 4) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.VISIBLE);
        }
    }
}
