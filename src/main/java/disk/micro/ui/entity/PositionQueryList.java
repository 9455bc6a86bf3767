/*
 * Holds one open position from a position query result, together with the member, organisation and
 * broker it belongs to, as a mutable bean. The constructor fills every field in one call, and each
 * field then has a plain getter and setter, so a row can be built at once and adjusted afterwards.
 * Every value except the live profit figure is kept as text, so prices, amounts and codes are
 * never parsed or checked here. Callers parse them when they need numbers.
 */
package disk.micro.ui.entity;

/**
 * 持仓查询返回实体List详情
 *
 */
public class PositionQueryList {
    /**
     * 询价单唯一ID
     */
    private String UID;

    /**
     * 持仓ID
     */
    private String id;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 产品代码
     */
    private String productNo;

    /**
     * 产品ID
     */
    private String productId;

    /**
     * 浮动盈亏（金额）
     *
     * 浮动盈亏=（现价-建仓价）\建仓价*交易数量ⅹ杠杠倍数+过夜费+交易手续费-优惠劵抵扣金额*浮动盈亏金额单位
     */
    private String floatProfit;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 保证金
     *
     */
    private String tradeDeposit;
    /**
     * 浮动盈亏金额单位
     */
    private String floatUnit;
    /**
     * 交易类型：1：空头 2：多头
     */
    private String tradeType;
    /**
     * 交易手续费
     *
     */
    private String tradeFee;
    /**
     * 交易手续费（原始，未抵扣过）
     */
    private String tradeFeeOriginal;
    /**
     * 优惠券抵扣金额
     */
    private String ticket_discount;

    /**
     * 优惠券类型；1 开仓   2 平仓 3体验金  4 体验金赠送优惠券  5 套餐优惠券
     */
    private String ticket_type;
    /**
     * （是否使用优惠券：0：未使用  1：已使用）
     */
    private String useTicket;

    /**
     * 交易数量
     */
    private String amount;

    /**
     * 建仓价
     */
    private String buildPositionPrice;

    /**
     * 建仓时间
     */
    private String buildPositionTime;
    /**
     * 速盈速亏名称
     */
    private String name;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 规格
     */
    private String specifications;
    /**
     * 过夜费
     */
    private String overNightFeeAmount;

    /**
     * 所属机构名称
     */
    private String orgName;
    /**
     * 维护人
     */
    private String salerId;
    /**
     * 所属机构id
     */
    private String orgId;
    /**
     * 用户id
     */
    private String memberId;
    /**
     * 用户名
     */
    private String  memberName;

    /**
     * 经办人名称
     */
    private String brokerName;
    /**
     * 经办人id
     */
    private String brokerId;
    /**
     * 浮动盈亏比例
     */
    private String profitLoss;

    /**
     *  现价
     */
    private String currentPrice;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 当前服务器时间
     */
    private String time;
    /**
     * 实际手续费
     */
    private String tradefee;
    /**
     * 实时盈亏
     */
    private double profitOrLoss;

    /**
     * Takes all 35 values by position, in the same order as the fields are declared: 34 strings
     * followed by the double profitOrLoss. Because most arguments share the String type, the
     * compiler cannot catch two of them being swapped, so callers must keep this order exactly
     * when a parameter is added or moved. Declaring this constructor also means the class has no
     * no-argument constructor, so an instance cannot be made with new PositionQueryList().
     */
    public PositionQueryList(String UID, String id, String orderNo, String productNo, String productId, String floatProfit, String mobile, String tradeDeposit, String floatUnit, String tradeType, String tradeFee, String tradeFeeOriginal, String ticket_discount, String ticket_type, String useTicket, String amount, String buildPositionPrice, String buildPositionTime, String name, String productName, String specifications, String overNightFeeAmount, String orgName, String salerId, String orgId, String memberId, String memberName, String brokerName, String brokerId, String profitLoss, String currentPrice, String nickname, String time, String tradefee, double profitOrLoss) {
        // Each argument is stored as given, with no null check, trimming or format check; a null
        // argument simply leaves that field null.
        this.UID = UID;
        this.id = id;
        this.orderNo = orderNo;
        this.productNo = productNo;
        this.productId = productId;
        // floatProfit is accepted as an already computed string; nothing here applies the formula
        // described on the field, so the caller must supply the finished figure.
        this.floatProfit = floatProfit;
        this.mobile = mobile;
        this.tradeDeposit = tradeDeposit;
        this.floatUnit = floatUnit;
        this.tradeType = tradeType;
        this.tradeFee = tradeFee;
        this.tradeFeeOriginal = tradeFeeOriginal;
        // ticket_discount and ticket_type keep their underscore spelling in both the field and
        // accessor names, unlike the camelCase fields around them.
        this.ticket_discount = ticket_discount;
        this.ticket_type = ticket_type;
        this.useTicket = useTicket;
        this.amount = amount;
        this.buildPositionPrice = buildPositionPrice;
        this.buildPositionTime = buildPositionTime;
        this.name = name;
        this.productName = productName;
        this.specifications = specifications;
        this.overNightFeeAmount = overNightFeeAmount;
        this.orgName = orgName;
        this.salerId = salerId;
        this.orgId = orgId;
        this.memberId = memberId;
        this.memberName = memberName;
        this.brokerName = brokerName;
        this.brokerId = brokerId;
        this.profitLoss = profitLoss;
        this.currentPrice = currentPrice;
        this.nickname = nickname;
        // time is not refreshed by this class; it stays at whatever value was passed in or last
        // set, however long the object is held.
        this.time = time;
        // tradefee is a separate field from tradeFee, differing only by letter case; each has its
        // own getter and setter, so setting one never changes the other.
        this.tradefee = tradefee;
        // profitOrLoss is the only numeric field; as a primitive double it cannot hold null,
        // unlike every String field in the class.
        this.profitOrLoss = profitOrLoss;
    }

    /**
     * Accessor names follow the field spellings, so the upper-case UID field is read through
     * getUID and written through setUID.
     */
    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(String floatProfit) {
        this.floatProfit = floatProfit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTradeDeposit() {
        return tradeDeposit;
    }

    public void setTradeDeposit(String tradeDeposit) {
        this.tradeDeposit = tradeDeposit;
    }

    public String getFloatUnit() {
        return floatUnit;
    }

    public void setFloatUnit(String floatUnit) {
        this.floatUnit = floatUnit;
    }

    /**
     * Returns the raw code string, so checks against the documented codes must compare text, for
     * example "2".equals(getTradeType()), not numbers.
     */
    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(String tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getTradeFeeOriginal() {
        return tradeFeeOriginal;
    }

    public void setTradeFeeOriginal(String tradeFeeOriginal) {
        this.tradeFeeOriginal = tradeFeeOriginal;
    }

    public String getTicket_discount() {
        return ticket_discount;
    }

    public void setTicket_discount(String ticket_discount) {
        this.ticket_discount = ticket_discount;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }

    public String getUseTicket() {
        return useTicket;
    }

    public void setUseTicket(String useTicket) {
        this.useTicket = useTicket;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBuildPositionPrice() {
        return buildPositionPrice;
    }

    public void setBuildPositionPrice(String buildPositionPrice) {
        this.buildPositionPrice = buildPositionPrice;
    }

    public String getBuildPositionTime() {
        return buildPositionTime;
    }

    public void setBuildPositionTime(String buildPositionTime) {
        this.buildPositionTime = buildPositionTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getOverNightFeeAmount() {
        return overNightFeeAmount;
    }

    public void setOverNightFeeAmount(String overNightFeeAmount) {
        this.overNightFeeAmount = overNightFeeAmount;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSalerId() {
        return salerId;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    /**
     * profitLoss is the ratio held as text, whereas profitOrLoss further down is a double; the two
     * are separate fields and no link is kept between them.
     */
    public String getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Setters replace the stored value without validation, and none of them updates related
     * fields, so changing currentPrice leaves floatProfit and profitLoss as they were.
     */
    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the lower-case tradefee field, not tradeFee; the two getters differ only in the case
     * of one letter, so callers must pick by exact case.
     */
    public String getTradefee() {
        return tradefee;
    }

    public void setTradefee(String tradefee) {
        this.tradefee = tradefee;
    }

    public double getProfitOrLoss() {
        return profitOrLoss;
    }

    /**
     * Stores the live profit as a primitive; there is no String form, so text coming from
     * elsewhere must be parsed before it can be set here.
     */
    public void setProfitOrLoss(double profitOrLoss) {
        this.profitOrLoss = profitOrLoss;
    }

    /**
     * Lists every field in declaration order, which helps show which positional constructor
     * argument landed in which field.
     */
    @Override
    public String toString() {
        // Each value is concatenated inside single quotes, including the double: a null field
        // prints as 'null' and a profitOrLoss of 12.5 prints as profitOrLoss='12.5'. The output
        // includes mobile, memberName and nickname, so anything that logs this string logs those
        // values too.
        return "PositionQueryList{" +
                "UID='" + UID + '\'' +
                ", id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", productNo='" + productNo + '\'' +
                ", productId='" + productId + '\'' +
                ", floatProfit='" + floatProfit + '\'' +
                ", mobile='" + mobile + '\'' +
                ", tradeDeposit='" + tradeDeposit + '\'' +
                ", floatUnit='" + floatUnit + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", tradeFee='" + tradeFee + '\'' +
                ", tradeFeeOriginal='" + tradeFeeOriginal + '\'' +
                ", ticket_discount='" + ticket_discount + '\'' +
                ", ticket_type='" + ticket_type + '\'' +
                ", useTicket='" + useTicket + '\'' +
                ", amount='" + amount + '\'' +
                ", buildPositionPrice='" + buildPositionPrice + '\'' +
                ", buildPositionTime='" + buildPositionTime + '\'' +
                ", name='" + name + '\'' +
                ", productName='" + productName + '\'' +
                ", specifications='" + specifications + '\'' +
                ", overNightFeeAmount='" + overNightFeeAmount + '\'' +
                ", orgName='" + orgName + '\'' +
                ", salerId='" + salerId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", memberName='" +  memberName + '\'' +
                ", brokerName='" + brokerName + '\'' +
                ", brokerId='" + brokerId + '\'' +
                ", profitLoss='" + profitLoss + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", nickname='" + nickname + '\'' +
                ", time='" + time + '\'' +
                ", tradefee='" + tradefee + '\'' +
                ", profitOrLoss='" + profitOrLoss + '\'' +
                '}';
    }

}
