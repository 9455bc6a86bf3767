/*
 * Holds one open position as a plain value object. Its fields cover identifiers for the order,
 * product and exchange, the quantity and trade type, prices and profit figures, fees and deposit,
 * targetProfit and stopLoss settings, overnight charges and currency. The constructor sets all
 * thirty fields at once, and each field then has its own getter and setter. Nothing is computed,
 * validated or kept consistent between fields. Unlike the two Parcelable models, it implements
 * neither Parcelable nor Serializable.
 */
package zalravia.model;

public class PositionData {
    private String id;
    private String orderNo;
    private String productName;//产品名称
    private String url;
    private String productId;
    private String productSkuId;
    private String exchangeCode;
    private String exchangeRateId;
    private String amount;//数量
    private String tradeType;
    /**
     * sellPrice is a String here, while buildPositionPrice and currentPrice are doubles, so
     * comparing it with them needs parsing first.
     */
    private String sellPrice;
    /**
     * These four figures are primitive doubles and can't be null, unlike the string fields around
     * them, so a missing value has to be carried as some number such as 0.0.
     */
    private double buildPositionPrice;//建仓价
    private double currentPrice;//当前价格
    /**
     * currentProfit and currentProfitPercent are stored as given, not derived from
     * buildPositionPrice, currentPrice or amount; changing the price through setCurrentPrice
     * leaves both unchanged.
     */
    private double currentProfit;//当前收益
    private double currentProfitPercent;//当前收益百分比
    private String buildPositionTime;//建仓时间
    /**
     * The fee and deposit figures are strings. amount "3" times unitTradeFee "2.5" yields 7.5 only
     * after both are parsed, and totalTradeFee is stored as given rather than computed from them.
     */
    private String unitTradeFee;//单位交易手续费
    private String totalTradeFee;//总交易手续费
    private String unitTradeDeposit;//单位交易保证金
    /**
     * profitIs and stopLossIs sit beside targetProfit and stopLoss as separate strings. Nothing
     * here checks one against its partner, and setting one never changes the other.
     */
    private String profitIs;
    private String targetProfit;
    private String stopLossIs;
    private String stopLoss;
    private String ticketType;
    /**
     * overnightDeadline, like buildPositionTime, is a string whose format is whatever the caller
     * supplies; no parsing happens here.
     */
    private String overnightDeadline;
    private String overnightType;
    private String overnightFee;
    /**
     * overnightFeeAmount is kept apart from overnightFee; nothing here computes one from the other
     * or from amount.
     */
    private String overnightFeeAmount;
    /**
     * unitTradeFeeOriginal is independent of unitTradeFee; setting either leaves the other and
     * totalTradeFee unchanged.
     */
    private String unitTradeFeeOriginal;
    private String currency;

    /**
     * All thirty values are positional with long runs of String parameters, so swapping neighbours
     * such as productId and productSkuId still compiles and stores each in the other's field. The
     * four doubles sit between sellPrice and buildPositionTime.
     */
    public PositionData(String id, String orderNo, String productName, String url, String productId, String productSkuId, String exchangeCode, String exchangeRateId, String amount, String tradeType, String sellPrice, double buildPositionPrice, double currentPrice, double currentProfit, double currentProfitPercent, String buildPositionTime, String unitTradeFee, String totalTradeFee, String unitTradeDeposit, String profitIs, String targetProfit, String stopLossIs, String stopLoss, String ticketType, String overnightDeadline, String overnightType, String overnightFee, String overnightFeeAmount, String unitTradeFeeOriginal, String currency) {
        this.id = id;
        this.orderNo = orderNo;
        this.productName = productName;
        this.url = url;
        this.productId = productId;
        this.productSkuId = productSkuId;
        this.exchangeCode = exchangeCode;
        this.exchangeRateId = exchangeRateId;
        this.amount = amount;
        this.tradeType = tradeType;
        this.sellPrice = sellPrice;
        this.buildPositionPrice = buildPositionPrice;
        this.currentPrice = currentPrice;
        this.currentProfit = currentProfit;
        this.currentProfitPercent = currentProfitPercent;
        this.buildPositionTime = buildPositionTime;
        this.unitTradeFee = unitTradeFee;
        this.totalTradeFee = totalTradeFee;
        this.unitTradeDeposit = unitTradeDeposit;
        this.profitIs = profitIs;
        this.targetProfit = targetProfit;
        this.stopLossIs = stopLossIs;
        this.stopLoss = stopLoss;
        this.ticketType = ticketType;
        this.overnightDeadline = overnightDeadline;
        this.overnightType = overnightType;
        this.overnightFee = overnightFee;
        this.overnightFeeAmount = overnightFeeAmount;
        this.unitTradeFeeOriginal = unitTradeFeeOriginal;
        this.currency = currency;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getExchangeRateId() {
        return exchangeRateId;
    }

    public void setExchangeRateId(String exchangeRateId) {
        this.exchangeRateId = exchangeRateId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getBuildPositionPrice() {
        return buildPositionPrice;
    }

    public void setBuildPositionPrice(double buildPositionPrice) {
        this.buildPositionPrice = buildPositionPrice;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public double getCurrentProfit() {
        return currentProfit;
    }

    /**
     * Sets the profit on its own; currentProfitPercent is not updated to match, so setting one
     * without the other leaves the pair out of step.
     */
    public void setCurrentProfit(double currentProfit) {
        this.currentProfit = currentProfit;
    }

    public double getCurrentProfitPercent() {
        return currentProfitPercent;
    }

    public void setCurrentProfitPercent(double currentProfitPercent) {
        this.currentProfitPercent = currentProfitPercent;
    }

    public String getBuildPositionTime() {
        return buildPositionTime;
    }

    public void setBuildPositionTime(String buildPositionTime) {
        this.buildPositionTime = buildPositionTime;
    }

    public String getUnitTradeFee() {
        return unitTradeFee;
    }

    public void setUnitTradeFee(String unitTradeFee) {
        this.unitTradeFee = unitTradeFee;
    }

    public String getTotalTradeFee() {
        return totalTradeFee;
    }

    public void setTotalTradeFee(String totalTradeFee) {
        this.totalTradeFee = totalTradeFee;
    }

    public String getUnitTradeDeposit() {
        return unitTradeDeposit;
    }

    public void setUnitTradeDeposit(String unitTradeDeposit) {
        this.unitTradeDeposit = unitTradeDeposit;
    }

    public String getProfitIs() {
        return profitIs;
    }

    public void setProfitIs(String profitIs) {
        this.profitIs = profitIs;
    }

    public String getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(String targetProfit) {
        this.targetProfit = targetProfit;
    }

    public String getStopLossIs() {
        return stopLossIs;
    }

    public void setStopLossIs(String stopLossIs) {
        this.stopLossIs = stopLossIs;
    }

    public String getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getOvernightDeadline() {
        return overnightDeadline;
    }

    public void setOvernightDeadline(String overnightDeadline) {
        this.overnightDeadline = overnightDeadline;
    }

    public String getOvernightType() {
        return overnightType;
    }

    public void setOvernightType(String overnightType) {
        this.overnightType = overnightType;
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

    public String getUnitTradeFeeOriginal() {
        return unitTradeFeeOriginal;
    }

    public void setUnitTradeFeeOriginal(String unitTradeFeeOriginal) {
        this.unitTradeFeeOriginal = unitTradeFeeOriginal;
    }

    /**
     * currency is a free string; no amount in this class is converted using it.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Prints all thirty fields in declaration order, each wrapped in quotes. The doubles go
     * through Double.toString, so a currentPrice of 12345678.0 appears as
     * currentPrice='1.2345678E7' and 0.1 as '0.1'.
     */
    @Override
    public String toString() {
        return "PositionData{" +
                "id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", productName='" + productName + '\'' +
                ", url='" + url + '\'' +
                ", productId='" + productId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", exchangeCode='" + exchangeCode + '\'' +
                ", exchangeRateId='" + exchangeRateId + '\'' +
                ", amount='" + amount + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", buildPositionPrice='" + buildPositionPrice + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", currentProfit='" + currentProfit + '\'' +
                ", currentProfitPercent='" + currentProfitPercent + '\'' +
                ", buildPositionTime='" + buildPositionTime + '\'' +
                ", unitTradeFee='" + unitTradeFee + '\'' +
                ", totalTradeFee='" + totalTradeFee + '\'' +
                ", unitTradeDeposit='" + unitTradeDeposit + '\'' +
                ", profitIs='" + profitIs + '\'' +
                ", targetProfit='" + targetProfit + '\'' +
                ", stopLossIs='" + stopLossIs + '\'' +
                ", stopLoss='" + stopLoss + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", overnightDeadline='" + overnightDeadline + '\'' +
                ", overnightType='" + overnightType + '\'' +
                ", overnightFee='" + overnightFee + '\'' +
                ", overnightFeeAmount='" + overnightFeeAmount + '\'' +
                ", unitTradeFeeOriginal='" + unitTradeFeeOriginal + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
