/*
 * String constants used as analytics event IDs and passed to MobclickAgent.onEvent, as
 * JavaScriptinterface does with DETAIL_BUYUP and DETAIL_BUYDOWN. As interface fields they are
 * implicitly public, static and final, so they are read as UmengEvent.NAME and need no instance.
 * The string value, not the field name, is what gets sent, so renaming a field leaves the reports
 * unchanged, while editing a value changes the recorded event.
 */
package disk.micro.ui.callback;

/**
 * 自定义的umeng事件
 */

public interface UmengEvent {
    /**
     * These three equal plain product codes rather than action names, and none of them is passed
     * to onEvent in the code here.
     */
    String OIL = "OIL";
    String XAG1 = "XAG1";
    String CU = "CU";

    String OIL_BUYUP = "OIL_BUYUP";//首页--原油--买涨
    String XAG1_BUYUP = "XAG1_BUYUP";//--白银--买涨
    String CU_BUYUP = "CU_BUYUP";//--铜--买涨


    String OIL_BUYDOWN = "OIL_BUYDOWN";//首页--原油--买跌
    String XAG1_BUYDOWN = "XAG1_BUYDOWN";//--白银--买跌
    String CU_BUYDOWN = "CU_BUYDOWN";//--铜--买跌


    String ARTICLE_DETAIL = "ARTICLE_DETAIL";//新闻，点击进入详情

    String SUN_BILL = "SUN_BILL";//账单

    String MY_POSITION = "MY_POSITION";//持仓

    String MY_NEWS = "MY_NEWS";//快讯

    String EXCELLENT_TITLE = "EXCELLENT_TITLE";//行情中心--精品--title

    /**
     * The field is named SERVICE but the value sent is SERVICE_NEW, so any search by value must
     * use SERVICE_NEW.
     */
    String SERVICE = "SERVICE_NEW";//点击进入客服中心

    String CLICK_PHOTO = "CLICK_PHOTO";//课程表，点击图片进入详情

    /**
     * COMMENT_POSITION and ONE_POSITION have the same label but different values, one_common_close
     * and one_close, so they are recorded as two separate events.
     */
    String COMMENT_POSITION = "one_common_close";//一键平仓

    String MarqueeText="MarqueeText";//跑马灯

    String DETAIL_BUYUP = "DETAIL_BUYUP";//详情页买涨

    String DETAIL_BUYDOWN = "DETAIL_BUYDOWN";//详情页---买跌

    /**
     * From here on the values are lowercase while the field names stay uppercase; onEvent receives
     * each value exactly as written.
     */
    String HOME_JPY_ORDER="home_jpy_order";//首页下单---jpy

    String HOME_JPY_CLOSE="home_jpy_close";//首页平仓---jpy

    String HOME_AUD_ORDER="home_aud_order";//首页下单---aud

    String HOME_AUD_CLOSE="home_aud_close";//首页平仓---aud

    String HOME_EUR_ORDER="home_eur_order";//首页下单---eur

    String HOME_EUR_CLOSE="home_eur_close";//首页平仓---eur

    String HOME_NZD_ORDER="home_nzd_order";//首页下单---nzd

    String HOME_NZD_CLOSE="home_nzd_close";//首页平仓---nzd

    String HOME_GBP_ORDER="home_gbp_order";//首页下单---gbp

    String HOME_GBP_CLOSE="home_gbp_close";//首页平仓---gbp

    String DETAIL_JPY_ORDER="detail_jpy_order";//详情下单---jpy

    String DETAIL_JPY_CLOSE="detail_jpy_close";//详情平仓---jpy

    String DETAIL_AUD_ORDER="detail_aud_order";//详情下单---aud

    String DETAIL_AUD_CLOSE="detail_aud_close";//详情平仓---aud

    String DETAIL_GBP_ORDER="detail_gbp_order";//详情下单---gbp

    String DETAIL_GBP_CLOSE="detail_gbp_close";//详情平仓---gbp

    String DETAIL_EUR_ORDER="detail_eur_order";//详情下单---eur

    String DETAIL_EUR_CLOSE="detail_eur_close";//详情平仓---eur

    String DETAIL_NZD_ORDER="detail_nzd_order";//详情下单---nzd

    String DETAIL_NZD_CLOSE="detail_nzd_close";//详情平仓---nzd

    String AUD_DETAIL="aud_detail";//aud-->详情

    String EUR_DETAIL="eur_detail";//eur-->详情

    String NZD_DETAIL="nzd_detail";//nzd-->详情

    String GBP_DETAIL="gbp_detail";//gbp-->详情

    String JPY_DETAIL="jpy_detail";//jpy-->详情

    String AUD_DETAIL_K="aud_detail_k";//aud-->详情-->k

    String EUR_DETAIL_K="eur_detail_k";//eur-->详情-->k

    String NZD_DETAIL_K="nzd_detail_k";//nzd-->详情-->k

    String GBP_DETAIL_K="gbp_detail_k";//gbp-->详情-->k

    String JPY_DETAIL_K="jpy_detail_k";//jpy-->详情-->k

    String DETAIL_SERVICE="detail_service";//用户点击此按钮，进入客服中心

    String DETAIL_POSITION="DETAIL_POSITION";//用户点击此按钮，进入我的持仓

    /**
     * The field name Banner differs in case from its value banner.
     */
    String Banner="banner";//banner

    String ONE_POSITION="one_close";//一键平仓

    String MY_VOUCHER="my_voucher";//我的红包


    String MY_RECHARGE="my_recharge";//充值

    String MY_WITHDRAW="my_withdraw";//提现


    String MY_INCOME="my_income";//我的收益

    String MY_HISTORY="my_history";//历史交易

    String TAB_SHOPPING="tab_shopping";//弹窗，点击商城（全部）

    String MY_SERVICE="my_service";//客服中心

    String MY_SHOPPINGORDER="my_shoppingOrder";//我的订单

    String MY_HISTORY_UNBOXING="my_history_unboxing";//我的历史订单

    String STRATEGY_LIVE="strategy_live";//直播

    String STRATEGY_EXCELLENT="strategy_excellent";//精品

    String STRATEGY_EXCLUSIVE="strategy_exclusive";//专属策略
}
