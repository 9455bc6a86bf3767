package zalravia.fragment;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.bigkoo.convenientbanner.ConvenientBanner;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.view.MarqueeTextView;
import disk.micro.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import zalravia.model.home.Rate;
import zalravia.view.ObservableScrollView;
import zalravia.view.StickyNavLayout;

public class ZalraviaHomeNewFragment extends MyBaseFragment {
    private Context context;

    //刷新
    @Bind(R.id.swipeLayout)
    MySwipeRefreshLayout swipeLayout;

    /**
     * Header part of the StickyNavLayout; the layout ids of the top view, indicator and scroll
     * view are the ones the sticky container looks up, so renaming them in the XML breaks the
     * sticky behaviour.
     */
    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;

    @Bind(R.id.lv_item_1)
    LinearLayout lvItem_1;

    @Bind(R.id.lv_tip)
    LinearLayout lvTip;
    @Bind(R.id.lv_tip_new)
    LinearLayout lvTip_new;

    /**
     * Bar that stays pinned at the top once the header has scrolled out of view.
     */
    @Bind(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;
    /**
     * ObservableScrollView lets scroll offsets be watched, for example to change the title bar
     * while scrolling.
     */
    @Bind(R.id.id_scrollview)
    ObservableScrollView idScrollview;

    @Bind(R.id.id_stick)
    StickyNavLayout stickyNavLayout;

    @Bind(R.id.lv_view)
    LinearLayout lvView;
    @Bind(R.id.tv_view_1)
    TextView tvView_1;


    @Bind(R.id.lv_allitem)
    LinearLayout lvAllitem;

    /**
     * Five rows lv_1 to lv_5 line up with img_1 to img_5, imgRate_1 to imgRate_5 and the five rate
     * text groups below; adding or removing a row means changing every one of these sets together.
     */
    @Bind(R.id.lv_5)
    LinearLayout lv_5;
    @Bind(R.id.lv_4)
    LinearLayout lv_4;
    @Bind(R.id.lv_3)
    LinearLayout lv_3;
    @Bind(R.id.lv_2)
    LinearLayout lv_2;
    @Bind(R.id.lv_1)
    LinearLayout lv_1;

    /**
     * Flag kept next to the swipe refresh layout; it is plain state with no synchronisation, so it
     * should only be touched on the main thread.
     */
    private boolean isRefresh;

    /**
     * Plain flag with no synchronisation; read and write it only on the main thread.
     */
    private boolean click;

    @Bind(R.id.img_rate_1)
    ImageView imgRate_1;

    @Bind(R.id.img)
    ImageView img;

    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.img_3)
    ImageView img_3;
    @Bind(R.id.img_4)
    ImageView img_4;
    @Bind(R.id.img_5)
    ImageView img_5;

    //轮播
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    //跑马灯
    @Bind(R.id.marquee_1)
    MarqueeTextView marquee_1;

    //顶部操作按钮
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
    @Bind(R.id.lv_zalravia_main_4_3)
    LinearLayout lvZalravia_main_4_3;
    @Bind(R.id.lv_zalravia_main_5_1)
    LinearLayout lvZalravia_main_5_1;
    @Bind(R.id.lv_zalravia_main_5_2)
    LinearLayout lvZalravia_main_5_2;
    @Bind(R.id.lv_zalravia_main_5_3)
    LinearLayout lvZalravia_main_5_3;

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    @Bind(R.id.tv_title_1)
    TextView tvTitle_1;


    /**
     * Five groups of period tabs (H1, D1, sharetime, M5, M15), one view per row for rows 1 to 5;
     * each period set needs all five entries.
     */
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

    //汇率显示
    @Bind(R.id.tv_zalravia_home_name_1)
    TextView tvZalraviaHomeName1;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_1)
    TextView tvZalraviaHomeItemLowestPrice1;
    @Bind(R.id.tv_zalravia_home_item_today_price_1)
    TextView tvZalraviaHomeItemTodayPrice1;
    @Bind(R.id.tv_zalravia_home_item_hight_price_1)
    TextView tvZalraviaHomeItemHightPrice1;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_1)
    TextView tvZalraviaHomeItemYestodayPrice1;
    @Bind(R.id.tv_zalravia_home_item_nowrate_1)
    TextView tvZalraviaHomeItemNowrate1;

    @Bind(R.id.tv_zalravia_home_name_2)
    TextView tvZalraviaHomeName2;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_2)
    TextView tvZalraviaHomeItemLowestPrice2;
    @Bind(R.id.tv_zalravia_home_item_today_price_2)
    TextView tvZalraviaHomeItemTodayPrice2;
    @Bind(R.id.tv_zalravia_home_item_hight_price_2)
    TextView tvZalraviaHomeItemHightPrice2;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_2)
    TextView tvZalraviaHomeItemYestodayPrice2;
    @Bind(R.id.tv_zalravia_home_item_nowrate_2)
    TextView tvZalraviaHomeItemNowrate2;

    @Bind(R.id.tv_zalravia_home_name_3)
    TextView tvZalraviaHomeName3;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_3)
    TextView tvZalraviaHomeItemLowestPrice3;
    @Bind(R.id.tv_zalravia_home_item_today_price_3)
    TextView tvZalraviaHomeItemTodayPrice3;
    @Bind(R.id.tv_zalravia_home_item_hight_price_3)
    TextView tvZalraviaHomeItemHightPrice3;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_3)
    TextView tvZalraviaHomeItemYestodayPrice3;
    @Bind(R.id.tv_zalravia_home_item_nowrate_3)
    TextView tvZalraviaHomeItemNowrate3;

    @Bind(R.id.tv_zalravia_home_name_4)
    TextView tvZalraviaHomeName4;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_4)
    TextView tvZalraviaHomeItemLowestPrice4;
    @Bind(R.id.tv_zalravia_home_item_today_price_4)
    TextView tvZalraviaHomeItemTodayPrice4;
    @Bind(R.id.tv_zalravia_home_item_hight_price_4)
    TextView tvZalraviaHomeItemHightPrice4;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_4)
    TextView tvZalraviaHomeItemYestodayPrice4;
    @Bind(R.id.tv_zalravia_home_item_nowrate_4)
    TextView tvZalraviaHomeItemNowrate4;

    @Bind(R.id.tv_zalravia_home_item_lowest_price_5)
    TextView tvZalraviaHomeItemLowestPrice5;
    @Bind(R.id.tv_zalravia_home_item_today_price_5)
    TextView tvZalraviaHomeItemTodayPrice5;
    @Bind(R.id.tv_zalravia_home_item_hight_price_5)
    TextView tvZalraviaHomeItemHightPrice5;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_5)
    TextView tvZalraviaHomeItemYestodayPrice5;
    @Bind(R.id.tv_zalravia_home_item_nowrate_5)
    TextView tvZalraviaHomeItemNowrate5;

    //中间大图
    @Bind(R.id.img_zalravia_home_pro_1_1)
    ImageView imgZalraviaHomePro11;
    @Bind(R.id.img_zalravia_home_pro_2_1)
    ImageView imgZalraviaHomePro21;
    @Bind(R.id.img_zalravia_home_pro_3_1)
    ImageView imgZalraviaHomePro31;
    @Bind(R.id.img_zalravia_home_pro_4_1)
    ImageView imgZalraviaHomePro41;
    @Bind(R.id.img_zalravia_home_pro_5_1)
    ImageView imgZalraviaHomePro51;


    @Bind(R.id.img_zalravia_home_pro_1_2)
    ImageView imgZalraviaHomePro12;
    @Bind(R.id.img_zalravia_home_pro_2_2)
    ImageView imgZalraviaHomePro22;
    @Bind(R.id.img_zalravia_home_pro_3_2)
    ImageView imgZalraviaHomePro32;
    @Bind(R.id.img_zalravia_home_pro_4_2)
    ImageView imgZalraviaHomePro42;
    @Bind(R.id.img_zalravia_home_pro_5_2)
    ImageView imgZalraviaHomePro52;

    @Bind(R.id.img_zalravia_home_pro_1_3)
    ImageView imgZalraviaHomePro13;
    @Bind(R.id.img_zalravia_home_pro_2_3)
    ImageView imgZalraviaHomePro23;
    @Bind(R.id.img_zalravia_home_pro_3_3)
    ImageView imgZalraviaHomePro33;
    @Bind(R.id.img_zalravia_home_pro_4_3)
    ImageView imgZalraviaHomePro43;
    @Bind(R.id.img_zalravia_home_pro_5_3)
    ImageView imgZalraviaHomePro53;


    /**
     * Rate icons for rows 2 to 5; the row 1 icon is imgRate_1 above.
     */
    @Bind(R.id.img_rate_2)
    ImageView imgRate_2;
    @Bind(R.id.img_rate_3)
    ImageView imgRate_3;
    @Bind(R.id.img_rate_4)
    ImageView imgRate_4;
    @Bind(R.id.img_rate_5)
    ImageView imgRate_5;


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

    //名称
    @Bind(R.id.img_zalravia_home_proName_1_1)
    TextView imgZalraviaHomeProName11;
    @Bind(R.id.img_zalravia_home_proName_2_1)
    TextView imgZalraviaHomeProName21;
    @Bind(R.id.img_zalravia_home_proName_3_1)
    TextView imgZalraviaHomeProName31;
    @Bind(R.id.img_zalravia_home_proName_4_1)
    TextView imgZalraviaHomeProName41;
    @Bind(R.id.img_zalravia_home_proName_5_1)
    TextView imgZalraviaHomeProName51;

    @Bind(R.id.img_zalravia_home_proName_1_2)
    TextView imgZalraviaHomeProName12;
    @Bind(R.id.img_zalravia_home_proName_2_2)
    TextView imgZalraviaHomeProName22;
    @Bind(R.id.img_zalravia_home_proName_3_2)
    TextView imgZalraviaHomeProName32;
    @Bind(R.id.img_zalravia_home_proName_4_2)
    TextView imgZalraviaHomeProName42;
    @Bind(R.id.img_zalravia_home_proName_5_2)
    TextView imgZalraviaHomeProName52;

    @Bind(R.id.img_zalravia_home_proName_1_3)
    TextView imgZalraviaHomeProName13;
    @Bind(R.id.img_zalravia_home_proName_2_3)
    TextView imgZalraviaHomeProName23;
    @Bind(R.id.img_zalravia_home_proName_3_3)
    TextView imgZalraviaHomeProName33;
    @Bind(R.id.img_zalravia_home_proName_4_3)
    TextView imgZalraviaHomeProName43;
    @Bind(R.id.img_zalravia_home_proName_5_3)
    TextView imgZalraviaHomeProName53;

    //现价
    @Bind(R.id.img_zalravia_home_proPrice_1_1)
    TextView imgZalraviaHomeProPrice11;
    @Bind(R.id.img_zalravia_home_proPrice_2_1)
    TextView imgZalraviaHomeProPrice21;
    @Bind(R.id.img_zalravia_home_proPrice_3_1)
    TextView imgZalraviaHomeProPrice31;
    @Bind(R.id.img_zalravia_home_proPrice_4_1)
    TextView imgZalraviaHomeProPrice41;
    @Bind(R.id.img_zalravia_home_proPrice_5_1)
    TextView imgZalraviaHomeProPrice51;

    @Bind(R.id.img_zalravia_home_proPrice_1_2)
    TextView imgZalraviaHomeProPrice12;
    @Bind(R.id.img_zalravia_home_proPrice_2_2)
    TextView imgZalraviaHomeProPrice22;
    @Bind(R.id.img_zalravia_home_proPrice_3_2)
    TextView imgZalraviaHomeProPrice32;
    @Bind(R.id.img_zalravia_home_proPrice_4_2)
    TextView imgZalraviaHomeProPrice42;
    @Bind(R.id.img_zalravia_home_proPrice_5_2)
    TextView imgZalraviaHomeProPrice52;

    @Bind(R.id.img_zalravia_home_proPrice_1_3)
    TextView imgZalraviaHomeProPrice13;
    @Bind(R.id.img_zalravia_home_proPrice_2_3)
    TextView imgZalraviaHomeProPrice23;
    @Bind(R.id.img_zalravia_home_proPrice_3_3)
    TextView imgZalraviaHomeProPrice33;
    @Bind(R.id.img_zalravia_home_proPrice_4_3)
    TextView imgZalraviaHomeProPrice43;
    @Bind(R.id.img_zalravia_home_proPrice_5_3)
    TextView imgZalraviaHomeProPrice53;

    //费率
    @Bind(R.id.img_zalravia_home_payment_1_1)
    TextView imgZalraviaHomePayment11;
    @Bind(R.id.img_zalravia_home_payment_2_1)
    TextView imgZalraviaHomePayment21;
    @Bind(R.id.img_zalravia_home_payment_3_1)
    TextView imgZalraviaHomePayment31;
    @Bind(R.id.img_zalravia_home_payment_4_1)
    TextView imgZalraviaHomePayment41;
    @Bind(R.id.img_zalravia_home_payment_5_1)
    TextView imgZalraviaHomePayment51;

    @Bind(R.id.img_zalravia_home_payment_1_2)
    TextView imgZalraviaHomePayment12;
    @Bind(R.id.img_zalravia_home_payment_2_2)
    TextView imgZalraviaHomePayment22;
    @Bind(R.id.img_zalravia_home_payment_3_2)
    TextView imgZalraviaHomePayment32;
    @Bind(R.id.img_zalravia_home_payment_4_2)
    TextView imgZalraviaHomePayment42;
    @Bind(R.id.img_zalravia_home_payment_5_2)
    TextView imgZalraviaHomePayment52;

    @Bind(R.id.img_zalravia_home_payment_1_3)
    TextView imgZalraviaHomePayment13;
    @Bind(R.id.img_zalravia_home_payment_2_3)
    TextView imgZalraviaHomePayment23;
    @Bind(R.id.img_zalravia_home_payment_3_3)
    TextView imgZalraviaHomePayment33;
    @Bind(R.id.img_zalravia_home_payment_4_3)
    TextView imgZalraviaHomePayment43;
    @Bind(R.id.img_zalravia_home_payment_5_3)
    TextView imgZalraviaHomePayment53;


    //数据
    private List<String> networkImages;

    /**
     * Rate entries for the rate rows; there are only five rows of views, so entries beyond the
     * fifth have no view to show in.
     */
    private List<Rate> list;

    /**
     * Token kept between price requests; it is null until first assigned.
     */
    private String priceToken;

    /**
     * Product addresses, expected in the same order as the product grid cells so that a tap opens
     * the matching item.
     */
    private ArrayList<String> proUrl;

    /**
     * One country value per rate row, 1 to 5; each one stays null until it is set.
     */
    private String country_1;

    private String country_2;

    private String country_3;

    private String country_4;

    private String country_5;


}
