/*
 * Holds two String values, qrcode and wechat_code, stored unchecked exactly as given to the
 * constructor. Nothing here renders or interprets them; toString prints both in quotes.
 */
package disk.micro.ui.entity;

public class WeChatShareTwoCode {
    private String qrcode;
    private String wechat_code;

    public WeChatShareTwoCode(String qrcode, String wechat_code) {
        this.qrcode = qrcode;
        this.wechat_code = wechat_code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

    @Override
    public String toString() {
        return "WeChatShareTwoCode{" +
                "qrcode='" + qrcode + '\'' +
                ", wechat_code='" + wechat_code + '\'' +
                '}';
    }
}
