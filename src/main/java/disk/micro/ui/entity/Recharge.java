/*
 * Carries the payment channel values wxpay, alipay and unionpay together with two page addresses,
 * pay_h5_url and withdraw_h5_url. All five are plain Strings stored exactly as passed to the
 * constructor, with no validation, so any of them may be null or empty and callers must check
 * before using one as an address.
 */
package disk.micro.ui.entity;

public class Recharge {
    /**
     * Every parameter is a String, so the call order must match the fields: the three channel
     * values first, then the pay page address, then the withdraw page address.
     */
    public Recharge(String wxpay, String alipay, String unionpay, String pay_h5_url, String withdraw_h5_url) {
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.unionpay = unionpay;
        this.pay_h5_url = pay_h5_url;
        this.withdraw_h5_url = withdraw_h5_url;
    }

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

    private String wxpay;//微信支付接口
    private String alipay;//支付宝支付接口
    private String unionpay;//银联支付接口
    private String pay_h5_url;//充值捐款
    private String withdraw_h5_url;//提现捐款

    @Override
    public String toString() {
        return "Recharge{" +
                "wxpay='" + wxpay + '\'' +
                ", alipay='" + alipay + '\'' +
                ", unionpay='" + unionpay + '\'' +
                ", pay_h5_url='" + pay_h5_url + '\'' +
                ", withdraw_h5_url='" + withdraw_h5_url + '\'' +
                '}';
    }
}
