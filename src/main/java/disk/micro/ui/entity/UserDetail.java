/*
 * Read-only profile. The identity fields, the two web-page addresses and the broker data are
 * strings. unread_msg_num and unused_ticket_num are primitive ints, which read 0 when unset and
 * can drive badges directly. The three pending order counts are strings and must be parsed before
 * a test such as count > 0. broker_audit_status is a status code kept as text.
 */
package disk.micro.ui.entity;

/**
 * The user's profile and counters.
 */
public class UserDetail {
    private String mobile;
    private String nickname;
    private String userPhoto;
    private String realName;
    private String identityCard;
    private int unread_msg_num;
    private int unused_ticket_num;
    private String pay_h5_url;
    private String withdraw_h5_url;
    private String broker_audit_status;
    private String broker_income;
    private String pending_payment_num;
    private String pending_delivered_num;
    private String pending_received_num;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public int getUnread_msg_num() {
        return unread_msg_num;
    }

    public int getUnused_ticket_num() {
        return unused_ticket_num;
    }

    public String getPay_h5_url() {
        return pay_h5_url;
    }

    public String getWithdraw_h5_url() {
        return withdraw_h5_url;
    }

    public String getBroker_audit_status() {
        return broker_audit_status;
    }

    public String getBroker_income() {
        return broker_income;
    }

    public String getPending_payment_num() {
        return pending_payment_num;
    }

    public String getPending_delivered_num() {
        return pending_delivered_num;
    }

    public String getPending_received_num() {
        return pending_received_num;
    }
}
