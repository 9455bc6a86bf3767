/*
 * Bundles settings in a flat value holder: payment switches, forced-update details, trading limits
 * and buy directions, several page addresses, and feature switches. Every value except versionCode
 * is a string kept exactly as supplied, so whoever reads a flag or limit must parse or compare it.
 * The constructor fills all twenty-two fields at once, and each field has a plain getter and
 * setter.
 */
package disk.micro.ui.entity;

public class Config {

    /**
     * Payment settings are stored as raw strings; this class does not decide which value means
     * enabled.
     */
    private String wxpay;
    private String alipay;
    private String unionpay;
    /**
     * The update flag and target version sit beside update_desc and android_down_url, but no logic
     * here links them, so callers must read them as a set.
     */
    private String force_update_flag;
    private String force_update_version;
    private String quote_url;
    /**
     * Trading limits are text, not numbers. A caller comparing a user value against them must
     * parse first, for example turning "500" into 500.
     */
    private String max_target_profit;
    private String max_stop_loss;
    private String buy_up;
    private String buy_down;
    /**
     * Page and endpoint addresses are stored unchanged; nothing here joins them or checks their
     * URL form.
     */
    private String pay_h5_url;
    private String withdraw_h5_url;
    private String getNotLiquidateOrder_url;
    private String update_desc;
    private String android_down_url;
    /**
     * Unlike every other field this one is an int, so the constructor requires a number, and
     * toString prints it without quotes.
     */
    private int versionCode;
    /**
     * Feature switches are kept as text like the other flags; what value turns a feature on is
     * left to callers.
     */
    private String switch_h5;
    private String h5_url;
    private String switch_drawcash;
    private String drawcash_url;
    private String h5_headtitle;
    private String switch_exchange_rate;

    /**
     * Takes twenty-two parameters in declaration order. versionCode is the sixteenth and the only
     * int, and all the others are strings, so swapped neighbours of the same type go unnoticed at
     * compile time.
     */
    public Config(String wxpay, String alipay, String unionpay, String force_update_flag, String force_update_version, String quote_url,
                  String max_target_profit, String max_stop_loss, String buy_up, String buy_down,
                  String pay_h5_url, String withdraw_h5_url, String getNotLiquidateOrder_url, String update_desc,
                  String android_down_url, int versionCode, String switch_h5, String h5_url, String switch_drawcash,
                  String drawcash_url, String h5_headtitle, String switch_exchange_rate) {
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.unionpay = unionpay;
        this.force_update_flag = force_update_flag;
        this.force_update_version = force_update_version;
        this.quote_url = quote_url;
        this.max_target_profit = max_target_profit;
        this.max_stop_loss = max_stop_loss;
        this.buy_up = buy_up;
        this.buy_down = buy_down;
        this.pay_h5_url = pay_h5_url;
        this.withdraw_h5_url = withdraw_h5_url;
        this.getNotLiquidateOrder_url = getNotLiquidateOrder_url;
        this.update_desc = update_desc;
        this.android_down_url = android_down_url;
        this.versionCode = versionCode;
        this.switch_h5 = switch_h5;
        this.h5_url = h5_url;
        this.switch_drawcash = switch_drawcash;
        this.drawcash_url = drawcash_url;
        this.h5_headtitle = h5_headtitle;
        this.switch_exchange_rate = switch_exchange_rate;
    }

    /**
     * Getters return the stored value as it is. Setters replace the field with no check, so null
     * is accepted.
     */
    public String getWxpay() {
        return wxpay;
    }

    public void setWxpay(String wxpay) {
        this.wxpay = wxpay;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getUnionpay() {
        return unionpay;
    }

    public void setUnionpay(String unionpay) {
        this.unionpay = unionpay;
    }

    public String getForce_update_flag() {
        return force_update_flag;
    }

    public void setForce_update_flag(String force_update_flag) {
        this.force_update_flag = force_update_flag;
    }

    public String getForce_update_version() {
        return force_update_version;
    }

    public void setForce_update_version(String force_update_version) {
        this.force_update_version = force_update_version;
    }

    public String getQuote_url() {
        return quote_url;
    }

    public void setQuote_url(String quote_url) {
        this.quote_url = quote_url;
    }

    public String getMax_target_profit() {
        return max_target_profit;
    }

    public void setMax_target_profit(String max_target_profit) {
        this.max_target_profit = max_target_profit;
    }

    public String getMax_stop_loss() {
        return max_stop_loss;
    }

    public void setMax_stop_loss(String max_stop_loss) {
        this.max_stop_loss = max_stop_loss;
    }

    public String getBuy_up() {
        return buy_up;
    }

    public void setBuy_up(String buy_up) {
        this.buy_up = buy_up;
    }

    public String getBuy_down() {
        return buy_down;
    }

    public void setBuy_down(String buy_down) {
        this.buy_down = buy_down;
    }

    public String getPay_h5_url() {
        return pay_h5_url;
    }

    public void setPay_h5_url(String pay_h5_url) {
        this.pay_h5_url = pay_h5_url;
    }

    public String getWithdraw_h5_url() {
        return withdraw_h5_url;
    }

    public void setWithdraw_h5_url(String withdraw_h5_url) {
        this.withdraw_h5_url = withdraw_h5_url;
    }

    /**
     * The accessor is named getGetNotLiquidateOrder_url because it adds get in front of a field
     * name that already begins with get.
     */
    public String getGetNotLiquidateOrder_url() {
        return getNotLiquidateOrder_url;
    }

    public void setGetNotLiquidateOrder_url(String getNotLiquidateOrder_url) {
        this.getNotLiquidateOrder_url = getNotLiquidateOrder_url;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getAndroid_down_url() {
        return android_down_url;
    }

    public void setAndroid_down_url(String android_down_url) {
        this.android_down_url = android_down_url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Returns the raw switch text; comparing it against an expected value is the caller's job.
     */
    public String getSwitch_h5() {
        return switch_h5;
    }

    public void setSwitch_h5(String switch_h5) {
        this.switch_h5 = switch_h5;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getSwitch_drawcash() {
        return switch_drawcash;
    }

    public void setSwitch_drawcash(String switch_drawcash) {
        this.switch_drawcash = switch_drawcash;
    }

    public String getDrawcash_url() {
        return drawcash_url;
    }

    public void setDrawcash_url(String drawcash_url) {
        this.drawcash_url = drawcash_url;
    }

    public String getH5_headtitle() {
        return h5_headtitle;
    }

    public void setH5_headtitle(String h5_headtitle) {
        this.h5_headtitle = h5_headtitle;
    }

    public String getSwitch_exchange_rate() {
        return switch_exchange_rate;
    }

    public void setSwitch_exchange_rate(String switch_exchange_rate) {
        this.switch_exchange_rate = switch_exchange_rate;
    }

    /**
     * Quotes each string value and prints versionCode bare, so the output reads like versionCode=3
     * among quoted entries.
     */
    @Override
    public String toString() {
        return "Config{" +
                "wxpay='" + wxpay + '\'' +
                ", alipay='" + alipay + '\'' +
                ", unionpay='" + unionpay + '\'' +
                ", force_update_flag='" + force_update_flag + '\'' +
                ", force_update_version='" + force_update_version + '\'' +
                ", quote_url='" + quote_url + '\'' +
                ", max_target_profit='" + max_target_profit + '\'' +
                ", max_stop_loss='" + max_stop_loss + '\'' +
                ", buy_up='" + buy_up + '\'' +
                ", buy_down='" + buy_down + '\'' +
                ", pay_h5_url='" + pay_h5_url + '\'' +
                ", withdraw_h5_url='" + withdraw_h5_url + '\'' +
                ", getNotLiquidateOrder_url='" + getNotLiquidateOrder_url + '\'' +
                ", update_desc='" + update_desc + '\'' +
                ", android_down_url='" + android_down_url + '\'' +
                ", versionCode=" + versionCode +
                ", switch_h5='" + switch_h5 + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", switch_drawcash='" + switch_drawcash + '\'' +
                ", drawcash_url='" + drawcash_url + '\'' +
                '}';
    }


}
