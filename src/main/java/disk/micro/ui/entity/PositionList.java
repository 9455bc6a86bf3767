/*
 * Holds one position record as a flat set of fields, all filled by a single all-argument
 * constructor and then read or replaced one at a time through getter/setter pairs. No method
 * derives, validates or cross-checks anything. Each getter returns the field exactly as stored,
 * and each setter overwrites it, so values such as profit percentages, fees and prices arrive
 * already computed, mostly as strings. toString renders most of the fields as one line of text.
 */
package disk.micro.ui.entity;

/**
 * 持仓
 */
public class PositionList {
    /**
     * Every identifier here, including the id and order number, is held as a String, so
     * comparisons on them need equals rather than ==.
     */
    private String id;
    private String orderNo;
    private String productId;
    private String productName;
    private String productNo;
    private String specifications;
    /**
     * amount is the only int field, so it defaults to nothing and must be supplied. Unlike pamount
     * further down, which is a String, it can be used in arithmetic without parsing.
     */
    private int amount;
    /**
     * buildPositionPrice is a double while liquidatePositionPrice below is a String, so comparing
     * the two needs a parse first, for example Double.parseDouble("12.5") before subtracting.
     */
    private double buildPositionPrice;
    private String liquidatePositionPrice;
    private String tradeFee;
    private String tradeType;
    private String tradeDeposit;
    private String brokenPrice;
    /**
     * useTicket, ticketCount and ticketAmount are all strings; no boolean or numeric form is
     * enforced, so any caller doing logic or sums on them must parse them and handle a null or
     * non-numeric value itself.
     */
    private String useTicket;
    private String ticketCount;
    private String ticketAmount;

    /**
     * Both the target-profit and the stop-loss groups pair a double with a String price. The two
     * halves of each pair are set independently, and nothing in this class keeps them consistent.
     */
    private double targetProfit;
    private String targetProfitPrice;
    private double stopLoss;
    private String stopLossPrice;

    /**
     * These profit/loss values and the percentage are stored as supplied; the class never
     * recomputes them from the prices, so they can disagree with buildPositionPrice or the current
     * price if only one side is updated.
     */
    private String profitOrLoss;
    private String actualProfitLoss;
    private String profitOrLossPercent;

    private String liquidateIncome;
    private String userId;
    private String brokerId;
    private String orgId;
    private String memberId;
    private String status;
    private String liquidateType;
    /**
     * Both times are plain strings in whatever format the supplier used; no parsing or ordering
     * check is done, so a closing time earlier than the opening time is accepted.
     */
    private String buildPositionTime;
    private String liquidatePositionTime;
    /**
     * floatProfit is numeric while its companion floatUnit is text; the class never combines them.
     */
    private double floatProfit;
    private String floatUnit;
    /**
     * All overnight fields, including fee and amount, are strings; totals over them require
     * parsing each one.
     */
    private String overnightDeadline;
    private String overnightTTL;
    private String lastFeeUpdate;
    private String overnightType;
    private String overnightTypeName;
    private String overnightFee;
    private String overnightFeeAmount;
    private String punitprice;
    private String punit;
    private String pamount;
    /**
     * currentprice (lower-case p) and currentPrice further down are two distinct double fields
     * with separate accessors, getCurrentprice and getCurrentPrice. Setting one leaves the other
     * unchanged.
     */
    private double currentprice;

    private String currentProfitPercent;
    /**
     * detail_url and url are stored as given, with no format check.
     */
    private String detail_url;
    private String url;
    private String exchangeCode;
    private String totalTradeFee;
    /**
     * The second current-price field; see currentprice above for how the two differ only in letter
     * case.
     */
    private double currentPrice;


    /**
     * The only constructor takes all 51 values positionally, in the same order as the field
     * declarations, and assigns each one directly with no null or range check. Because most
     * parameters are String, swapping two neighbouring string arguments still compiles and
     * silently stores values in the wrong fields, so call sites must match this order exactly.
     */
    public PositionList(String id, String orderNo, String productId, String productName, String productNo, String specifications, int amount, double buildPositionPrice, String liquidatePositionPrice, String tradeFee, String tradeType, String tradeDeposit, String brokenPrice, String useTicket, String ticketCount, String ticketAmount, double targetProfit, String targetProfitPrice, double stopLoss, String stopLossPrice, String profitOrLoss, String actualProfitLoss, String profitOrLossPercent, String liquidateIncome, String userId, String brokerId, String orgId, String memberId, String status, String liquidateType, String buildPositionTime, String liquidatePositionTime, double floatProfit, String floatUnit, String overnightDeadline, String overnightTTL, String lastFeeUpdate, String overnightType, String overnightTypeName, String overnightFee, String overnightFeeAmount, String punitprice, String punit, String pamount, double currentprice, String currentProfitPercent, String detail_url, String url, String exchangeCode, String totalTradeFee, double currentPrice) {
        this.id = id;
        this.orderNo = orderNo;
        this.productId = productId;
        this.productName = productName;
        this.productNo = productNo;
        this.specifications = specifications;
        this.amount = amount;
        this.buildPositionPrice = buildPositionPrice;
        this.liquidatePositionPrice = liquidatePositionPrice;
        this.tradeFee = tradeFee;
        this.tradeType = tradeType;
        this.tradeDeposit = tradeDeposit;
        this.brokenPrice = brokenPrice;
        this.useTicket = useTicket;
        this.ticketCount = ticketCount;
        this.ticketAmount = ticketAmount;
        this.targetProfit = targetProfit;
        this.targetProfitPrice = targetProfitPrice;
        this.stopLoss = stopLoss;
        this.stopLossPrice = stopLossPrice;
        this.profitOrLoss = profitOrLoss;
        this.actualProfitLoss = actualProfitLoss;
        this.profitOrLossPercent = profitOrLossPercent;
        this.liquidateIncome = liquidateIncome;
        this.userId = userId;
        this.brokerId = brokerId;
        this.orgId = orgId;
        this.memberId = memberId;
        this.status = status;
        this.liquidateType = liquidateType;
        this.buildPositionTime = buildPositionTime;
        this.liquidatePositionTime = liquidatePositionTime;
        this.floatProfit = floatProfit;
        this.floatUnit = floatUnit;
        this.overnightDeadline = overnightDeadline;
        this.overnightTTL = overnightTTL;
        this.lastFeeUpdate = lastFeeUpdate;
        this.overnightType = overnightType;
        this.overnightTypeName = overnightTypeName;
        this.overnightFee = overnightFee;
        this.overnightFeeAmount = overnightFeeAmount;
        this.punitprice = punitprice;
        this.punit = punit;
        this.pamount = pamount;
        this.currentprice = currentprice;
        this.currentProfitPercent = currentProfitPercent;
        this.detail_url = detail_url;
        this.url = url;
        this.exchangeCode = exchangeCode;
        this.totalTradeFee = totalTradeFee;
        this.currentPrice = currentPrice;
    }

    /**
     * Each getter/setter pair from here on reads or overwrites one field directly; a setter
     * accepts null for String fields and any value, including negative or NaN, for numeric ones.
     */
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

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Returns the opening price as a double, unlike getLiquidatePositionPrice, which returns a
     * String.
     */
    public double getBuildPositionPrice() {
        return buildPositionPrice;
    }

    public void setBuildPositionPrice(double buildPositionPrice) {
        this.buildPositionPrice = buildPositionPrice;
    }

    /**
     * The result is a String and may be null or non-numeric; callers must parse it before doing
     * arithmetic.
     */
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

    public void setTargetProfit(double targetProfit) {
        this.targetProfit = targetProfit;
    }

    public String getTargetProfitPrice() {
        return targetProfitPrice;
    }

    public void setTargetProfitPrice(String targetProfitPrice) {
        this.targetProfitPrice = targetProfitPrice;
    }

    /**
     * The stop-loss value comes back as a double, while getStopLossPrice returns the matching
     * price as a String.
     */
    public double getStopLoss() {
        return stopLoss;
    }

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

    /**
     * status is free text; code branching on it must compare with equals and allow for null.
     */
    public String getStatus() {
        return status;
    }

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

    /**
     * The double floatProfit is returned as stored. It is not derived from currentprice or
     * buildPositionPrice.
     */
    public double getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(double floatProfit) {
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
     * punitprice, punit and pamount are all strings, so their getters give raw text to parse.
     */
    public String getPunitprice() {
        return punitprice;
    }

    public void setPunitprice(String punitprice) {
        this.punitprice = punitprice;
    }

    public String getPunit() {
        return punit;
    }

    public void setPunit(String punit) {
        this.punit = punit;
    }

    public String getPamount() {
        return pamount;
    }

    public void setPamount(String pamount) {
        this.pamount = pamount;
    }

    /**
     * Reads the lower-case currentprice field only; getCurrentPrice further down reads a different
     * field.
     */
    public double getCurrentprice() {
        return currentprice;
    }

    public void setCurrentprice(double currentprice) {
        this.currentprice = currentprice;
    }

    public String getCurrentProfitPercent() {
        return currentProfitPercent;
    }

    public void setCurrentProfitPercent(String currentProfitPercent) {
        this.currentProfitPercent = currentProfitPercent;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getTotalTradeFee() {
        return totalTradeFee;
    }

    public void setTotalTradeFee(String totalTradeFee) {
        this.totalTradeFee = totalTradeFee;
    }

    /**
     * Reads the currentPrice field only, which is independent of currentprice and is not printed
     * by toString.
     */
    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Wraps every value in single quotes, numbers included. For example, amount 3 and
     * buildPositionPrice 12.5 appear as amount='3' and buildPositionPrice='12.5', and a null
     * String field prints as 'null'.
     */
    @Override
    public String toString() {
        // The text covers the fields from id through currentProfitPercent. detail_url, url,
        // exchangeCode, totalTradeFee and currentPrice do not appear, so two records differing
        // only in those render identically.
        return "PositionList{" +
                "id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productNo='" + productNo + '\'' +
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
                ", punitprice='" + punitprice + '\'' +
                ", punit='" + punit + '\'' +
                ", pamount='" + pamount + '\'' +
                ", currentprice='" + currentprice + '\'' +
                ", currentProfitPercent='" + currentProfitPercent + '\'' +
                '}';
    }
}
