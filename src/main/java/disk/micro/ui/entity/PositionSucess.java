/*
 * Describes one position from opening to liquidation: the opening trade, take-profit and stop-loss
 * settings, the liquidation outcome and the overnight fee schedule, plus the user, broker and
 * organisation ids. Like the other position beans it only holds data: the constructor fills all
 * fields, plain getters and setters read and replace them, and toString prints them. No value is
 * derived, parsed or checked inside the class. Every price, ratio, time and code arrives as
 * finished text from the caller, apart from the two ratios kept as doubles.
 */
package disk.micro.ui.entity;

/**
 * @Description 持仓成功返回实体
 * @ClassName PositionSucess
 */
public class PositionSucess {
    /**
     * 持仓ID
     */
    private String id;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 产品ID
     */
    private String productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 规格
     */
    private String specifications;
    /**
     * 交易数量
     */
    private String amount;
    /**
     * 建仓价
     */
    private String buildPositionPrice;
    /**
     * 平仓价
     */
    private String liquidatePositionPrice;
    /**
     * 交易手续费
     */
    private String tradeFee;
    /**
     * 交易类型：1：空头 2：多头
     */
    private String tradeType;
    /**
     * 保证金
     */
    private String tradeDeposit;
    /**
     * 爆仓价
     */
    private String brokenPrice;
    /**
     * 是否使用优惠券：0：未使用  1：已使用
     */
    private String useTicket;
    /**
     * 优惠券数量
     */
    private String ticketCount;
    /**
     * 优惠券抵扣金额
     */
    private String ticketAmount;
    /**
     * 目标盈利比例
     */
    private double targetProfit;
    /**
     * 目标盈利价格
     */
    private String targetProfitPrice;
    /**
     * 止损比例
     */
    private double stopLoss;
    /**
     * 止损价格
     */
    private String stopLossPrice;
    /**
     * 盈亏比例
     */
    private String profitOrLoss;
    /**
     * 实际盈亏金额
     */
    private String actualProfitLoss;
    /**
     * 盈亏比例
     */
    private String profitOrLossPercent;
    /**
     * 交易金额（保证金+盈利）
     */
    private String liquidateIncome;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 经办人ID
     */
    private String brokerId;
    /**
     * 所属机构ID
     */
    private String orgId;
    /**
     * 用户id
     */
    private String memberId;
    /**
     * 订单状态：0：持仓（未平仓），1：平仓
     */
    private String status;
    /**
     * 平仓类型：0：手动平仓，1：爆仓，2：止盈止损，3:修改持仓时自动平仓,5：过夜费补收创建的持仓自动平仓
     */
    private String liquidateType;
    /**
     * 建仓时间
     */
    private String buildPositionTime;
    /**
     * 平仓时间
     */
    private String liquidatePositionTime;
    /**
     * 浮动盈亏（金额）
     */
    private String floatProfit;
    /**
     * 浮动盈亏金额单位
     */
    private String floatUnit;
    /**
     * 过夜费截止时间
     */
    private String overnightDeadline;
    /**
     * 距收取过夜费时间（秒）
     */
    private String overnightTTL;
    /**
     * 上次收取过夜费时间
     */
    private String lastFeeUpdate;
    /**
     * 过夜费类型：0默认，手动收取，>0 秒数，程序自动收取
     */
    private String overnightType;
    /**
     * 过夜费类型（详细）：0默认，手动收取，>0 小时，程序自动收取
     */
    private String overnightTypeName;
    /**
     * 过夜费比例
     */
    private String overnightFee;

    /**
     * 过夜费金额
     */
    private String overnightFeeAmount;


    /**
     * @Description 构造方法
     **/
    public PositionSucess(String id, String orderNo, String productId, String productName, String specifications, String amount, String buildPositionPrice, String liquidatePositionPrice, String tradeFee, String tradeType, String tradeDeposit, String brokenPrice, String useTicket, String ticketCount, String ticketAmount, double targetProfit, String targetProfitPrice, double stopLoss, String stopLossPrice, String profitOrLoss, String actualProfitLoss, String profitOrLossPercent, String liquidateIncome, String userId, String brokerId, String orgId, String memberId, String status, String liquidateType, String buildPositionTime, String liquidatePositionTime, String floatProfit, String floatUnit, String overnightDeadline, String overnightTTL, String lastFeeUpdate, String overnightType, String overnightTypeName, String overnightFee, String overnightFeeAmount) {
        // The 40 constructor parameters follow the field declaration order exactly. There are 38
        // strings, plus targetProfit and stopLoss, the 16th and 18th arguments and the only
        // doubles. A call that shifts one String argument still compiles and quietly puts, say, a
        // price into a time field, so any change to the parameter list must be matched at every
        // call site. The declared constructor also leaves the class without a no-argument
        // constructor.
        this.id = id;
        this.orderNo = orderNo;
        this.productId = productId;
        this.productName = productName;
        this.specifications = specifications;
        // amount is kept as text like every quantity here, so "1.50" and "1.5" stay distinct
        // strings even though they denote the same number.
        this.amount = amount;
        this.buildPositionPrice = buildPositionPrice;
        this.liquidatePositionPrice = liquidatePositionPrice;
        this.tradeFee = tradeFee;
        this.tradeType = tradeType;
        this.tradeDeposit = tradeDeposit;
        // brokenPrice is stored as supplied; nothing here compares it with buildPositionPrice or
        // any current price, so the class never marks a position as broken on its own.
        this.brokenPrice = brokenPrice;
        this.useTicket = useTicket;
        // ticketCount and ticketAmount are recorded independently of useTicket; the class accepts
        // a count or amount even when useTicket reports that no ticket was used.
        this.ticketCount = ticketCount;
        this.ticketAmount = ticketAmount;
        // targetProfit and stopLoss are held as doubles while their matching prices,
        // targetProfitPrice and stopLossPrice, stay text. The class keeps no relation between a
        // ratio and its price, so updating one leaves the other unchanged.
        this.targetProfit = targetProfit;
        this.targetProfitPrice = targetProfitPrice;
        this.stopLoss = stopLoss;
        this.stopLossPrice = stopLossPrice;
        // profitOrLoss is text here, unlike the double field of the same name in
        // PositionQueryList, so values copied between the two types need converting.
        this.profitOrLoss = profitOrLoss;
        this.actualProfitLoss = actualProfitLoss;
        // profitOrLossPercent is a field separate from profitOrLoss; each is passed and stored
        // independently, and nothing ties one to the other.
        this.profitOrLossPercent = profitOrLossPercent;
        // liquidateIncome is a passed-in value; the class does not add tradeDeposit and profit to
        // produce it.
        this.liquidateIncome = liquidateIncome;
        this.userId = userId;
        this.brokerId = brokerId;
        this.orgId = orgId;
        this.memberId = memberId;
        // status, liquidateType and the liquidation price and time are all accepted together
        // without cross-checking, so an open position can still carry liquidation values if the
        // caller supplies them.
        this.status = status;
        this.liquidateType = liquidateType;
        // buildPositionTime and liquidatePositionTime are plain text, so their format and time
        // zone are whatever the caller uses; no ordering between them is checked.
        this.buildPositionTime = buildPositionTime;
        this.liquidatePositionTime = liquidatePositionTime;
        // floatProfit and floatUnit are separate strings; the unit is not applied to the amount
        // here, so a display must combine the two itself.
        this.floatProfit = floatProfit;
        this.floatUnit = floatUnit;
        this.overnightDeadline = overnightDeadline;
        // overnightTTL is a fixed snapshot of the seconds remaining; it does not count down after
        // construction, so an object reports the same figure however long it is held.
        this.overnightTTL = overnightTTL;
        this.lastFeeUpdate = lastFeeUpdate;
        // overnightType and overnightTypeName are both stored as text and described in different
        // units; the class does not convert between them or check that they agree.
        this.overnightType = overnightType;
        this.overnightTypeName = overnightTypeName;
        this.overnightFee = overnightFee;
        this.overnightFeeAmount = overnightFeeAmount;
    }

    /**
     * @return String
     * @Description get/set方法
     **/
    public String getId() {
        // Getters return the stored value directly with no default substituted, so a null passed
        // to the constructor reads back as null.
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getLiquidatePositionPrice() {
        return liquidatePositionPrice;
    }

    public void setLiquidatePositionPrice(String liquidatePositionPrice) {
        this.liquidatePositionPrice = liquidatePositionPrice;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(String tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeDeposit() {
        return tradeDeposit;
    }

    public void setTradeDeposit(String tradeDeposit) {
        this.tradeDeposit = tradeDeposit;
    }

    public String getBrokenPrice() {
        return brokenPrice;
    }

    public void setBrokenPrice(String brokenPrice) {
        this.brokenPrice = brokenPrice;
    }

    public String getUseTicket() {
        return useTicket;
    }

    public void setUseTicket(String useTicket) {
        this.useTicket = useTicket;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(String ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public double getTargetProfit() {
        return targetProfit;
    }

    /**
     * Takes a double, so a ratio arriving as text must be parsed first; negative values and NaN
     * are stored without a range check.
     */
    public void setTargetProfit(double targetProfit) {
        this.targetProfit = targetProfit;
    }

    public String getTargetProfitPrice() {
        return targetProfitPrice;
    }

    public void setTargetProfitPrice(String targetProfitPrice) {
        this.targetProfitPrice = targetProfitPrice;
    }

    public double getStopLoss() {
        return stopLoss;
    }

    /**
     * Stores any double for stopLoss; it does not recompute stopLossPrice, which must be set
     * separately if the two are to stay in step.
     */
    public void setStopLoss(double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public String getProfitOrLoss() {
        return profitOrLoss;
    }

    public void setProfitOrLoss(String profitOrLoss) {
        this.profitOrLoss = profitOrLoss;
    }

    public String getActualProfitLoss() {
        return actualProfitLoss;
    }

    public void setActualProfitLoss(String actualProfitLoss) {
        this.actualProfitLoss = actualProfitLoss;
    }

    public String getProfitOrLossPercent() {
        return profitOrLossPercent;
    }

    public void setProfitOrLossPercent(String profitOrLossPercent) {
        this.profitOrLossPercent = profitOrLossPercent;
    }

    public String getLiquidateIncome() {
        return liquidateIncome;
    }

    public void setLiquidateIncome(String liquidateIncome) {
        this.liquidateIncome = liquidateIncome;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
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

    public String getStatus() {
        return status;
    }

    /**
     * Replaces status alone; the liquidation fields are neither cleared nor filled when the status
     * code changes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getLiquidateType() {
        return liquidateType;
    }

    public void setLiquidateType(String liquidateType) {
        this.liquidateType = liquidateType;
    }

    public String getBuildPositionTime() {
        return buildPositionTime;
    }

    public void setBuildPositionTime(String buildPositionTime) {
        this.buildPositionTime = buildPositionTime;
    }

    public String getLiquidatePositionTime() {
        return liquidatePositionTime;
    }

    public void setLiquidatePositionTime(String liquidatePositionTime) {
        this.liquidatePositionTime = liquidatePositionTime;
    }

    public String getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(String floatProfit) {
        this.floatProfit = floatProfit;
    }

    public String getFloatUnit() {
        return floatUnit;
    }

    public void setFloatUnit(String floatUnit) {
        this.floatUnit = floatUnit;
    }

    public String getOvernightDeadline() {
        return overnightDeadline;
    }

    public void setOvernightDeadline(String overnightDeadline) {
        this.overnightDeadline = overnightDeadline;
    }

    public String getOvernightTTL() {
        return overnightTTL;
    }

    /**
     * Setting overnightTTL does not touch overnightDeadline or lastFeeUpdate, so the caller must
     * keep the three time values consistent.
     */
    public void setOvernightTTL(String overnightTTL) {
        this.overnightTTL = overnightTTL;
    }

    public String getLastFeeUpdate() {
        return lastFeeUpdate;
    }

    public void setLastFeeUpdate(String lastFeeUpdate) {
        this.lastFeeUpdate = lastFeeUpdate;
    }

    public String getOvernightType() {
        return overnightType;
    }

    public void setOvernightType(String overnightType) {
        this.overnightType = overnightType;
    }

    public String getOvernightTypeName() {
        return overnightTypeName;
    }

    public void setOvernightTypeName(String overnightTypeName) {
        this.overnightTypeName = overnightTypeName;
    }

    public String getOvernightFee() {
        return overnightFee;
    }

    /**
     * overnightFee, the ratio, and overnightFeeAmount are set independently; changing the ratio
     * does not recompute the amount.
     */
    public void setOvernightFee(String overnightFee) {
        this.overnightFee = overnightFee;
    }

    public String getOvernightFeeAmount() {
        return overnightFeeAmount;
    }

    public void setOvernightFeeAmount(String overnightFeeAmount) {
        this.overnightFeeAmount = overnightFeeAmount;
    }

    /**
     * Prints all 40 fields in declaration order, each inside single quotes, so a null field shows
     * as 'null'.
     */
    @Override
    public String toString() {
        // The two doubles go through Java's default double-to-text conversion, so a targetProfit
        // of 0.2 prints as targetProfit='0.2' and a zero stopLoss prints as stopLoss='0.0' rather
        // than an empty value.
        return "PositionSucess{" +
                "id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", specifications='" + specifications + '\'' +
                ", amount='" + amount + '\'' +
                ", buildPositionPrice='" + buildPositionPrice + '\'' +
                ", liquidatePositionPrice='" + liquidatePositionPrice + '\'' +
                ", tradeFee='" + tradeFee + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", tradeDeposit='" + tradeDeposit + '\'' +
                ", brokenPrice='" + brokenPrice + '\'' +
                ", useTicket='" + useTicket + '\'' +
                ", ticketCount='" + ticketCount + '\'' +
                ", ticketAmount='" + ticketAmount + '\'' +
                ", targetProfit='" + targetProfit + '\'' +
                ", targetProfitPrice='" + targetProfitPrice + '\'' +
                ", stopLoss='" + stopLoss + '\'' +
                ", stopLossPrice='" + stopLossPrice + '\'' +
                ", profitOrLoss='" + profitOrLoss + '\'' +
                ", actualProfitLoss='" + actualProfitLoss + '\'' +
                ", profitOrLossPercent='" + profitOrLossPercent + '\'' +
                ", liquidateIncome='" + liquidateIncome + '\'' +
                ", userId='" + userId + '\'' +
                ", brokerId='" + brokerId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", status='" + status + '\'' +
                ", liquidateType='" + liquidateType + '\'' +
                ", buildPositionTime='" + buildPositionTime + '\'' +
                ", liquidatePositionTime='" + liquidatePositionTime + '\'' +
                ", floatProfit='" + floatProfit + '\'' +
                ", floatUnit='" + floatUnit + '\'' +
                ", overnightDeadline='" + overnightDeadline + '\'' +
                ", overnightTTL='" + overnightTTL + '\'' +
                ", lastFeeUpdate='" + lastFeeUpdate + '\'' +
                ", overnightType='" + overnightType + '\'' +
                ", overnightTypeName='" + overnightTypeName + '\'' +
                ", overnightFee='" + overnightFee + '\'' +
                ", overnightFeeAmount='" + overnightFeeAmount + '\'' +
                '}';
    }
}
