/*
 * Holds the server base addresses and the endpoint paths as public static strings, and builds
 * request URLs and parameter sets from them. getUrl and getUrlOther join a base and a path.
 * commenMap and commenString share one pipeline: copy the caller's non-empty entries, add the app
 * version, the stored token and a channel code, serialize the map with UrlUtils, pass the text
 * through the native JNIAllfree call and wrap the result in CustomRequestParams. They differ only
 * in returning that object's urlParams or its string form. Several constants hold identical paths,
 * such as RECHARGE and UPDATE, so editing one leaves its twin unchanged.
 */
package disk.micro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sylavio.security.JNIAllfree;

import disk.micro.utils.jni.CustomRequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApiUtils {
    /**
     * Neither of the URL builders below reads this base.
     */
    public static String BRANOVIK_TEST = "https://sdk.alpha.example";
    /**
     * The base that getUrl prepends. It is public and not final, so reassigning it at run time
     * changes every URL built afterwards.
     */
    public static String TEST_URL = "https://www.trade-app.example";


    //测试环境
    public static String SAT = "http://dev.sdk.beta.example";
    //仿真环境
    public static String UAT = "http://uat.price.gamma.example/price-server";

    //正式环境
    public static String PRO = "http://sdk.gamma.example";
    public static String APPID = "YOUR_APP_ID";
    public static String DEFAULT = "default";
    public static String VOICE = "voice";


    /**
     * 获取横幅广告
     */
    public static String GET_BANNER = "/api/auth/advlist";


    /**
     * 行情的仿真环境地址
     */
    public static String PEICE_TEST = "http://uat.price.gamma.example/price-server";
    /**
     * 行情的正式环境的地址
     */
    public static String PEICE_OFFICE = "http://price.gamma.example/price-server";
    /**
     * 获取注册用的图形验证码
     */
    public static String IMG_CODE = "/api/auth/getVerificationCodeImg";

    /**
     * 验证手机号码是否存在
     */
    public static String REGISTER_CODE = "/api/auth/checkUserMobileExisting";
    /**
     * 获取短信验证码
     */
    public static String MSG_CODE = "/api/auth/checkValidCode";

    /**
     * 点击忘记密码发送短息验证码
     */
    public static String FORGET_PWD = "/api/auth/forgetPasswordSendVerifyCode";

    /**
     * 忘记密码确定修改新密码
     */
    public static String UPDATE_PW = "/api/auth/resetPassword";

    /**
     * 点击确定注册按钮
     */
    public static String REGISTER = "/api/auth/registerUser";

    /**
     * 点击登陆l老哥按钮访问的登陆的接口
     */
    public static String LOGIN = "/api/auth/getAccessToken";

    /**
     * 获取商品的标题
     */
    public static String DETAIL_TITLE = "/api/product/detailList";

    /**
     * 获取资金信息
     */
    public static String CAPATIAL_MSG = "/api/user/findUserAccountBalance";

    /**
     * 获取我的交易明细的form lastID
     */
    public static String TRANSACTIONHISTROY = "/api/user/historyOrder";

    /**
     * 注册完加载数据
     */
    public static String LOAD_DATA = "/api/user/updateUserInfo";

    /**
     * 获取头像和昵称
     */
    public static String USER_DATA = "/api/user/currentUser";

    /**
     * 获取收益明细
     */
    public static String INCOME_DETAIL = "/api/user/findAcctMoneyLog";

    /**
     * 查找用户绑定的银行卡
     */
    public static String BING_CARD = "/api/user/findCardByUserid";

    /**
     * 提现的接口
     */
    public static String WITHDRAW = "/api/auth/withdrawSendMessage";

    /**
     * 绑定银行卡的接口
     */
    public static String BINGCARD = "/api/user/findCardByUserid";

    /**
     * 请求持仓
     */
    public static String POSITION = "/api/user/getNotLiquidateOrderList";

    /**
     * 持仓详情
     */
    public static String ORDER_DETAIL = "/api/user/getNotLiquidateOrderDetail";

    /**
     * 查询历史订单
     */
    public static String ORDER_HISTIRY = "/api/user/getHistoryOrder";

    /**
     * 得到省市的接口
     */
    public static String PROVINCE_CITY = "/api/product/getallprovincecity";
    /**
     * 得到 省或者市的接口
     */
    public static String PROVINCE_CITY_AREA = "/api/product/getAllProvinceCity";

    /**
     * 查询地区
     */
    public static String EREA = "/api/product/citylist";


    /**
     * 手动平仓的接口
     */
    public static String HAND_CLOSE = "/api/user/liquidate";

    /**
     * 一键平仓的按钮接口
     */
    public static String ONE_CLOSE = "/api/user/liquidateall";


    /**
     * 查询银行卡的接口
     */
    public static String GET_BANK = "/api/product/banklist";

    /**
     * 点击提现
     */
    public static String GET_MONEY = "/api/user/withdrawCreate";

    /**
     * 获取行情
     */
    public static String GET_PRODATA = "/api/product/quoteList";
    /**
     * 充值的接口
     */
    public static String RECHARGE = "/api/auth/config";
    /**
     * 查看代金券的规则
     */
    public static String VOURCHER = "/more/userule";
    /**
     * 关于我们
     */
    public static String ABOUT_BRANOVIK = "/more/aboutus";
    /**
     * 获取充值的图片
     */
    public static String GET_RECHARGE_IMG = "/api/user/weixinPay";

    /**
     * 领取代金券的接口
     */
    public static String GET_VOUCHER = "/api/user/winnerTicketList";

    /**
     * 获取每个商品的波动的接口
     */
    public static String BODONG = "/api/product/quoteList";

    /**
     * 点击开仓的按钮访问的接口
     */
    public static String OPEN_POSITION = "/api/user/create";

    /**
     * 点击首页更新获取版本号
     */
    public static String UPDATE = "/api/auth/config";

    /**
     * 更新token的接口
     */
    public static String REFRESH_TOKEN = "/api/auth/refreshAccessToken";
    /**
     * 设置止盈止损
     */
    public static String PRICE_LIMIT = "/api/user/setPriceLimit";

    /**
     * 获取持仓的接口
     */
    public static String POSITION_DATA = "/api/order/getNotLiquidateOrder/list";

    /**
     * 获取消息的接口
     */
    public static String GET_MESSAGE = "/api/auth/newslist";

    /**
     * 注册完向服务器传递从友盟获取到的token
     */
    public static String LOAD_UMENG_TOKEN = "/api/user/bindDeviceToken";
    /**
     * 获取最强老哥的接口
     */
    public static String EXCELLEN = "/api/auth/excellentList";
    /**
     * 获取消息的接口
     */
    public static String MESSAGE = "/api/user/getMsgList";
    /**
     * 获取历史订单的接口
     */
    public static String ORDER_HISTORY = "/api/user/getHistoryOrder";

    /**
     * 解除绑定的接口
     */
    public static String UNBIND_CARD = "/api/user/unbindCard";

    /**
     * 最强老哥分享自己的操作
     */
    public static String POSITION_SHARE = "/api/user/shareExcellentRecord";

    /**
     * 生成并展示微信公众号二维码
     */
    public static String GET_WECHAT_TWOCODE = "/api/auth/getWxQrcode";

    /**
     * 交易助手分享接口
     */
    public static String GET_PLUNS = "/api/auth/downloadPlugin";
    /**
     * 获取新手指南所需要的图片
     */
    public static String GET_GUIDE_IMG = "/api/auth/getNoviceGuidePic";


    /**
     * 意见的反馈接口
     */
    public static String FEEDBACK = "/more/feedback";

    /**
     * 风险的提示
     */
    public static String RISKTIP = "/more/risktip";


    /**
     * 新手指南的网页
     */
    public static String BEGINNER = "/more/beginner";


    /**
     * 获取新的代金券
     */
    public static String VOURCHER_NUMBER = "/api/user/newWinnerTicket";

    /**
     * 获取提醒设置的数据
     */
    public static String REMIND_DATA = "/api/user/getUserRemindList";

    /**
     * 进入选择需要提醒的界面设置提醒
     */
    public static String REMIND_SET = "/api/user/setUserRemind";

    /**
     * 点赞的接口
     */
    public static String ZAN = "/api/Auth/praise";

    /**
     * 获取未读消息
     */
    public static String NUM = "/api/user/getUserUnreadMsgCount";


    //以下为代理商用的接口

    /**
     * 获取图形验证码的接口
     */
    public static String AGENT_LOGIN_CODE = "/api/Broker/brokerVerifyCode";

    /**
     * 点击注册的接口
     */
    public static String AGENT_LOGIN = "/api/Broker/registerBroker";

    /**
     * 获取地址的接口
     */
    public static String GET_ADDRESS_LIST = "/api/user/allUserAddress";
    /**
     * 获取首页画面
     */
    public static String AGENT_DATA = "/api/Broker/currentBroker";
    /**
     * 获取直接客户列表
     */
    public static String AGENT_CUSTROM = "/api/Broker/findImmediateCustomer";
    /**
     * 获取持仓查询列表
     */
    public static String AGNT_POSITION_QUERY = "/api/Broker/positionOrderStaticsListByVpan";
    /**
     * 获取平仓查询列表
     */
    public static String AGENT_CLOSING_QUERY = "/api/Broker/findImmedtateCustomerOrder";


    /**
     * 获取消息的头信息
     */
    public static String MSG_HEARD_DETAIL = "/api/auth/infoCategory";

    /**
     * 代理商分享的接口
     */
    public static String GET_AGNT_SHARE = "/api/Broker/brokerShareInfo";

    /**
     * 获取兑吧链接的接口
     */
    public static String WITHDRAW_DUIBA = "/api/broker/duiBaUrl";

    /**
     * 商城的首页面数据
     */
    public static String ZALRAVIA_MAIN = "/api/auth/indexData";

    /**
     * 商城的最新商品的接口
     */
    public static String ZALRAVIA_NEW_ITEM = "/api/product/getallprds";

    /**
     * 商品详情的接口
     */
    public static String PRODUCT_DETAIL_ID = "/api/product/productInfo";
    /**
     * 加入到购物车的接口
     */
    public static String ADD_SHOP_CART = "/api/user/addShoppingCart";
    /**
     * 获取购物车页面的接口
     */
    public static String GET_SHOPCART_DATA = "/api/user/getShoppingCart";
    /**
     * 添加地址
     */
    public static String ADD_ADDRESS = "/api/user/saveUserAddress";
    /**
     * 购物车点击结算的按钮　获取用户选择的商品的接口
     */
    public static String CLOSE_AN_ACCOUNT = "/Api/User/preShowOrder";

    /**
     * 购物车左滑出现删除的按钮
     */
    public static String DELETE_SHOOPING = "/api/user/delShoppingCart";
    /**
     * 删除地址的接口
     */
    public static String DELETE_ADDRESS = "/api/user/delUserAddress";
    /**
     * 购物车中确认地址
     */
    public static String GET_DEFAULT_ADDRESS = "/api/user/defaultUserAddress";

    /**
     * 点击立即购买　去购买商品下订单的接口
     */
    public static String BUY_PRO = "/api/user/createVphysicalOrder";

    /**
     * 结算完成　　去下单的接口
     */
    public static String QU_SHIWU = "/api/user/createByTradeOrder";

    /**
     * 立即下单的接口
     */
    public static String PAY_ORDER = "/Api/User/preShowOrder";
    /**
     * 所有的订单的接口
     */
    public static String GET_ALL_PRO_ORDER = "/api/user/listVphysicalOrder";

    /**
     * 订单修改地址
     */
    public static String UPDATE_ADDRESS = "/api/user/updateUserAddress";

    /**
     * 取消订单的时候付款的接口
     */
    public static String PAY_ORDER_PAY = "/api/user/payVphysicalOrder";
    /**
     * 待收货点击查看物流的接口
     */
    public static String SEE_WULIU = "/api/auth/logisticsDetail";
    /**
     * 取消订单的接口
     */
    public static String CANCERORDER = "/api/user/cancelVphysicalOrder";

    /**
     * 确认收货的接口
     */
    public static String OK_ORDER = "/api/user/confirmVphysicalOrder";

    /**
     * 每日更新后获取的汇率
     */
    public static String GET_RATE = "/api/auth/exchangeRateInfo";

    /**
     * 在建仓前显示这个区域的接口
     */
    public static String GET_BUILD = "/api/user/findDetailBeforBuy";

    /**
     * 建仓的接口
     */
    public static String BUILD = "/api/user/create";

    /**
     * 商品转到商城获取的list
     */
    public static String EXCHANGE_RATE = "/api/product/getExchangeRateList";

    /**
     * 商品转到商城获取兑换券的接口
     */
    public static String GET_PRICE_CENTENT = "/api/auth/getQuotesToken";

    /**
     * 实物购买成功 的接口 参数
     */
    public static String GET_REAL_PRO = "/api/user/buyProductByTradeOrder";

    /**
     * 获取实名认证图形验证码的接口
     */
    public static String REAL_NAME_CODE = "/api/user/userIdentityCardCodeImg";

    /**
     * 提交实名认证的接口
     */
    public static String REAL_NAME = "/api/user/doVerification";

    /**
     * 实名认证完获取数据回来更新展示的接口
     */
    public static String GET_MAG_REALNAME = "/api/user/userIdentityCard";

    /**
     * 美元的接口
     */
    public static String US = "/api/product/diniwKliner";

    /**
     * 美元获取休市时间的接口
     */
    public static String US_RATE ="http://quote-query.delta.example/app/forward/v2/queryQuotePoll";







    /**
     * 最终的接口 + 返回的地址
     *
     * @param url
     * @return
     */
    public static String getUrl(String url) {

        // Joins the base and the path with no separator, so every path constant starts with a
        // slash; getUrl(MSG_HEARD_DETAIL) yields TEST_URL followed by /api/auth/infoCategory.
        return TEST_URL + url;
    }

    /**
     * Uses the same join against the UAT base, which already ends in a path segment, so the
     * endpoint path lands after that segment.
     */
    public static String getUrlOther(String url) {

        return UAT + url;
    }


    /**
     * 这个是加密
     *
     * @param map
     * @return
     */
    public static Map commenMap(Context context, Map map) {
        // A fresh map, so the caller's map is only read and is never modified here.
        Map dataMap = new HashMap();
        if (map != null) {
            // The map is raw and its keys are taken as String, so a non-String key fails with
            // ClassCastException during the loop.
            Set<String> set = map.keySet();
            for (String key : set) {
                // Values must be CharSequence or the cast throws. TextUtils.isEmpty is true for
                // null and for zero length, so such entries are dropped. Example: {access_token:
                // null, page: "2"} copies only page.
                if (!TextUtils.isEmpty((CharSequence) map.get(key))) {
                    dataMap.put(key, map.get(key));
                }
            }
        }
        // The fixed keys are written after the copy, so they replace any caller entries named
        // app_version, token or channel_code.
        dataMap.put("app_version", AndroidUtils.getVersionName(context));
        dataMap.put("token", PrefUtils.getString(Constans.TOKEN, context));
        String channer = "" + PrefUtils.getString(Constans.GET_CHANNER, context);
        if (!TextUtils.isEmpty(channer)) {
            dataMap.put("channel_code", PrefUtils.getString(Constans.GET_CHANNER, context));

        } else {
            // Reached when the first check found the channel empty. This second read of the same
            // preference picks between the fallback and the stored value.
            if (TextUtils.isEmpty(PrefUtils.getString(Constans.GET_CHANNER, context))) {
                // "branovik" is the fallback channel when no channel is stored.
                dataMap.put("channel_code", "branovik");
            } else {
                dataMap.put("channel_code", PrefUtils.getString(Constans.GET_CHANNER, context));
            }

        }
        // Serializes the whole map, including the added keys; anything put into dataMap after this
        // line would not be sent.
        String albumString= UrlUtils.toUrlString(dataMap);
        // The serialized text is replaced by the result of the native JNIAllfree call, and only
        // that result reaches CustomRequestParams.
        albumString= JNIAllfree.stringFromJNI(albumString);
        // CustomRequestParams is built from the processed text alone; dataMap itself is not passed
        // on.
        CustomRequestParams customRequestParams=new CustomRequestParams(albumString);
        // Returns the wrapper's urlParams, which callers such as MessageNewFragment hand straight
        // to VolleryUtils.get.
        return customRequestParams.urlParams;
    }

    /**
     * Builds the same parameters as commenMap but returns the string form of CustomRequestParams
     * instead of its map, so key changes need to be made in both methods.
     */
    public static String commenString(Context context, Map map) {
        Map dataMap = new HashMap();
        if (map != null) {
            Set<String> set = map.keySet();
            for (String key : set) {
                // This copy loop follows the same rules as commenMap's: null or empty values are
                // dropped, and values that are not CharSequence throw.
                if (!TextUtils.isEmpty((CharSequence) map.get(key))) {
                    dataMap.put(key, map.get(key));
                }
            }
        }
        dataMap.put("app_version", AndroidUtils.getVersionName(context));
        dataMap.put("token", PrefUtils.getString(Constans.TOKEN, context));
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.GET_CHANNER, context))) {
            dataMap.put("channel_code", PrefUtils.getString(Constans.GET_CHANNER, context));
            // AppLog.d takes the message first, so this would log the channel value followed by
            // channel_code; nothing is written because AppLog's debug check returns false.
            AppLog.d("channel_code",PrefUtils.getString(Constans.GET_CHANNER, context));
        } else {
            if (TextUtils.isEmpty(PrefUtils.getString(Constans.GET_CHANNER, context))) {
                // Uses the same fallback channel as commenMap.
                dataMap.put("channel_code", "branovik");
            } else {
                dataMap.put("channel_code", PrefUtils.getString(Constans.GET_CHANNER, context));
            }

        }
        String albumString= UrlUtils.toUrlString(dataMap);
        albumString = JNIAllfree.stringFromJNI(albumString);
        CustomRequestParams customRequestParams=new CustomRequestParams(albumString);
        // The text format comes from CustomRequestParams.toString, not from the urlParams map.
        return customRequestParams.toString();
    }





}
