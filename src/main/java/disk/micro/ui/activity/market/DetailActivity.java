/*
 * Shows a detail screen whose header, price labels, chart and five period tabs are bound from
 * activity_detail, and reacts to taps on them. setListener sends clicks on ten views to onClick,
 * which recolors the tabs, moves the tab indicator, closes the screen or flips between portrait
 * and landscape. The isLand flag is shared by onClick and onKeyDown. The lv_big toggle flips it
 * and requests the matching orientation. In landscape, the back key clears it and returns to
 * portrait before the back key will close the activity.
 */
package disk.micro.ui.activity.market;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.view.line.MyLineChart;

import java.util.List;

public class DetailActivity extends BaseActivity {


    /**
     * These are filled by DetailActivity$$ViewBinder from the id in each annotation. A field can
     * be used only after binding has run, and it is null again after unbind.
     */
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_refresh)
    LinearLayout lvRefresh;
    @Bind(R.id.lv_big)
    LinearLayout lvBig;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_pricenow)
    TextView tvPricenow;
    @Bind(R.id.tv_highprice)
    TextView tvHighprice;
    @Bind(R.id.tv_buyout)
    TextView tvBuyout;
    @Bind(R.id.tv_yestodayPrice)
    TextView tvYestodayPrice;
    @Bind(R.id.tv_low)
    TextView tvLow;
    @Bind(R.id.tv_calender)
    TextView tvCalender;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_timeShare)
    TextView tvTimeShare;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.lv_timeShare)
    LinearLayout lvTimeShare;
    @Bind(R.id.tv_fineShare)
    TextView tvFineShare;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.lv_fineShare)
    LinearLayout lvFineShare;
    @Bind(R.id.tv_fiftyShare)
    TextView tvFiftyShare;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.lv_fiftyShare)
    LinearLayout lvFiftyShare;
    @Bind(R.id.tv_thirtyShare)
    TextView tvThirtyShare;
    @Bind(R.id.view_4)
    View view4;
    @Bind(R.id.lv_thirtyShare)
    LinearLayout lvThirtyShare;
    @Bind(R.id.tv_hourShare)
    TextView tvHourShare;
    @Bind(R.id.view_5)
    View view5;
    @Bind(R.id.lv_hourShare)
    LinearLayout lvHourShare;
    @Bind(R.id.line_chart)
    MyLineChart lineChart;
    @Bind(R.id.img_remind)
    ImageView imgRemind;
    @Bind(R.id.tv_buyUp)
    TextView tvBuyUp;
    @Bind(R.id.tv_buyOut)
    TextView tvBuyOut;

    /**
     * Holds the orientation this activity last requested, not the device's actual one. It starts
     * false, so the first tap on lv_big asks for landscape.
     */
    private boolean isLand;

    /**
     * Loaded from the sections string array in initView.
     */
    private String[] TITLES;
    private List<Fragment> fragmentList;

    /**
     * Besides naming the layout to inflate, this tints the status bar with color_green as a side
     * effect every time it is called.
     */
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_green);
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        TITLES = getResources().getStringArray(R.array.sections);

    }

    /**
     * Only forwards to the superclass, so nothing extra is saved and isLand is not written to the
     * bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    /**
     * Registers the activity itself as the listener for ten views, so all their taps arrive in
     * onClick below.
     */
    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        // tv_buyUp, tv_buyout and lv_refresh have no case in the switch below, so a tap on them
        // reaches only the superclass's onClick.
        tvBuyUp.setOnClickListener(this);
        tvBuyout.setOnClickListener(this);
        lvRefresh.setOnClickListener(this);
        lvBig.setOnClickListener(this);
        lvFiftyShare.setOnClickListener(this);
        lvFineShare.setOnClickListener(this);
        lvHourShare.setOnClickListener(this);
        lvThirtyShare.setOnClickListener(this);
        lvTimeShare.setOnClickListener(this);
    }


    /**
     * The superclass's onClick runs first for every tap. The five tab rows act as a single-choice
     * group. The tapped tab's label gets color_textHome and the others get color_textgreyBlack.
     * Only the tapped tab's indicator is VISIBLE; the rest are INVISIBLE, which keeps their layout
     * space so the row does not shift. Indicators pair as view1 with time, view2 with fine, view3
     * with fifty, view4 with thirty and view5 with hour. For example, tapping lv_fiftyShare
     * highlights tvFiftyShare and shows only view3.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.lv_timeShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textHome));
                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.lv_fineShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFineShare.setTextColor(getResources().getColor(R.color.color_textHome));
                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.lv_fiftyShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textHome));
                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.lv_thirtyShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textHome));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.lv_hourShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvHourShare.setTextColor(getResources().getColor(R.color.color_textHome));
                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.VISIBLE);
                break;
            // Closes the screen at once, even in landscape; the back key instead returns to
            // portrait first.
            case R.id.lv_back:
                finish();
                break;
            // The choice follows the isLand flag rather than the current configuration. From the
            // start, isLand is false, so one tap sets it true and requests landscape, and the next
            // tap sets it false and requests portrait.
            case R.id.lv_big:
                if(isLand){
                    isLand=false;
                    //第一次获取取到的是竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }else {
                    isLand=true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }
    /**
     * For the back key, the orientation comes from the live configuration rather than from isLand.
     * In landscape, it resets isLand so the next lv_big tap asks for landscape again, then
     * requests portrait. In portrait, it finishes the activity. Either way it returns true,
     * consuming the event so the superclass's default back handling does not also run. Any other
     * key is passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
            int orientation = mConfiguration.orientation; //获取屏幕方向
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横向
                isLand = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                //纵向
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
