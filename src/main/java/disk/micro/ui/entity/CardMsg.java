/*
 * Holds the details of one bound bank card as ten strings: owner and card identifiers, bank and
 * branch, binding time, province and city, and the cardholder name. Values are stored as the
 * constructor or setters give them, without validation.
 */
package disk.micro.ui.entity;

/**
 * 银行卡的信息
 */
public class CardMsg {

    private String userId;
    private String bankName;
    /**
     * The card number is text, so leading zeros and long digit runs survive unchanged, which a
     * numeric type would not guarantee.
     */
    private String bankNo;
    private String branchBank;
    /**
     * Binding time stays as the received text; no date parsing happens here, so its format depends
     * on whoever supplies it.
     */
    private String bindTime;
    private String province;
    private String city;
    private String cardUserName;
    /**
     * mid and orgId are passed through as opaque strings, with no interpretation here.
     */
    private String mid;
    private String orgId;

    /**
     * Takes ten string parameters in a fixed order. Swapping two, such as bankName and bankNo,
     * compiles without error and silently stores the wrong data.
     */
    public CardMsg(String userId, String bankName, String bankNo, String branchBank, String bindTime, String province, String city, String cardUserName, String mid, String orgId) {
        this.userId = userId;
        this.bankName = bankName;
        this.bankNo = bankNo;
        this.branchBank = branchBank;
        this.bindTime = bindTime;
        this.province = province;
        this.city = city;
        this.cardUserName = cardUserName;
        this.mid = mid;
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public void setCardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Prints all ten fields in single quotes, with the card number in full; a null field appears
     * as 'null'.
     */
    @Override
    public String toString() {
        return "CardMsg{" +
                "userId='" + userId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", branchBank='" + branchBank + '\'' +
                ", bindTime='" + bindTime + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", cardUserName='" + cardUserName + '\'' +
                ", mid='" + mid + '\'' +
                ", orgId='" + orgId + '\'' +
                '}';
    }
}
