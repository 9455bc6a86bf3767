/*
 * Holds one record's data as forty-eight plain fields, each with a getter and a setter, with no
 * checks or conversions, so any value, null included, is stored and returned exactly as given. The
 * constructor fills forty-one fields, and the remaining seven change only through their setters.
 * Eight fields are doubles and the rest are text, including several prices and fees.
 */
package zalravia.model;

/**
 * No equals or hashCode is defined, so two instances holding identical values are equal only if
 * they are the same object.
 */
public class BillDetail {
    /**
     * Set independently of orderNo and orderId; nothing in this class keeps the three consistent
     * with each other.
     */
    private String id;


    private String orderNo;
    private String productName;
    private String url;
    private String productId;
    private String productSkuId;
    private String exchangeCode;
    private String exchangeRateId;
    private String amount;
    private String tradeType;
    private String sellPrice;
    /**
     * This field and several below are doubles, so they default to 0.0 instead of null and cannot
     * mark a value as absent; a 0 passed to the constructor looks the same as no value.
     */
    private double buildPositionPrice;
    private double currentPrice;
    private double currentProfit;
    /**
     * Kept as text beside the double currentProfit; the class never derives one from the other, so
     * they can disagree if set separately.
     */
    private String currentProfitPercent;
    private String buildPositionTime;
    /**
     * unitTradeFee is text but totalTradeFee is a double, and no multiplication by amount happens
     * here: with a fee of 2.5 and an amount of 3, the total of 7.5 must be worked out and passed
     * in by the caller.
     */
    private String unitTradeFee;
    private double totalTradeFee;
    private double unitTradeDeposit;
    private String profitIs;
    /**
     * profitIs and stopLossIs are text values stored beside the doubles targetProfit and stopLoss;
     * this class never reads one to decide anything about the other.
     */
    private double targetProfit;
    private String stopLossIs;
    private double stopLoss;
    private String ticketType;
    /**
     * Stored as raw text, so whatever date or time format arrives passes through without parsing.
     */
    private String overnightDeadline;
    private String overnightType;
    private String overnightFee;
    private String overnightFeeAmount;
    private String unitTradeFeeOriginal;
    private String currency;
    private String origins;
    private String orderId;
    private String name;
    private String abbreviate;
    private String direction;
    private String exchangeRate;
    private String picUrl;
    private String country;
    private String indexs;
    private String displayName;
    private String symbol;


    /**
     * This field and the six after it are not constructor parameters. A new instance therefore
     * holds null for these strings and 0.0 for profitOrLoss until the matching setter is called.
     */
    private String sellMode;
    private String ticketTypeName;
    private String exchangeRateCode;
    /**
     * Text, whereas unitTradeDeposit is a double; there is no conversion between the two here.
     */
    private String totalTradeDeposit;
    private String liquidatePositionPrice;
    private String liquidatePositionTime;
    /**
     * The only double filled solely by a setter, so a result of 0.0 cannot tell an unset value
     * from a real zero.
     */
    private double profitOrLoss;

    /**
     * Arguments are assigned by position in the order listed. Many neighbouring parameters share a
     * type, so swapping two of them still compiles but stores each value in the wrong field. For
     * example, passing the current price in the buildPositionPrice slot and the build price in the
     * currentPrice slot makes the two getters return each other's values.
     */
    public BillDetail(String id, String orderNo, String productName, String url, String productId,
                      String productSkuId, String exchangeCode, String exchangeRateId, String amount,
                      String tradeType, String sellPrice, double buildPositionPrice, double currentPrice,
                      double currentProfit, String currentProfitPercent, String buildPositionTime,
                      String unitTradeFee, double totalTradeFee, double unitTradeDeposit, String profitIs,
                      double targetProfit, String stopLossIs, double stopLoss, String ticketType,
                      String overnightDeadline, String overnightType, String overnightFee,
                      String overnightFeeAmount, String unitTradeFeeOriginal, String currency,
                      String origins, String orderId, String name, String abbreviate, String direction,
                      String exchangeRate, String picUrl, String country, String indexs, String displayName, String symbol) {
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
        this.origins = origins;
        this.orderId = orderId;
        this.name = name;
        this.abbreviate = abbreviate;
        this.direction = direction;
        this.exchangeRate = exchangeRate;
        this.picUrl = picUrl;
        this.country = country;
        this.indexs = indexs;
        this.displayName = displayName;
        this.symbol = symbol;
    }


    public String getId() {
        return id;
    }

    /**
     * Accepts null or any text unchanged; none of the setters in this class validate their
     * argument.
     */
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

    /**
     * Returns 0.0 when the constructor received 0, which reads the same as a missing price.
     */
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

    public void setCurrentProfit(double currentProfit) {
        this.currentProfit = currentProfit;
    }

    /**
     * Returned exactly as stored; no percentage is computed here from currentProfit and
     * buildPositionPrice.
     */
    public String getCurrentProfitPercent() {
        return currentProfitPercent;
    }

    public void setCurrentProfitPercent(String currentProfitPercent) {
        this.currentProfitPercent = currentProfitPercent;
    }

    /**
     * Returned as raw text; no date parsing or time-zone handling takes place here.
     */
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

    /**
     * A double, unlike unitTradeFee, so callers that compare the two must first parse the text
     * value.
     */
    public double getTotalTradeFee() {
        return totalTradeFee;
    }

    public void setTotalTradeFee(double totalTradeFee) {
        this.totalTradeFee = totalTradeFee;
    }

    public double getUnitTradeDeposit() {
        return unitTradeDeposit;
    }

    public void setUnitTradeDeposit(double unitTradeDeposit) {
        this.unitTradeDeposit = unitTradeDeposit;
    }

    public String getProfitIs() {
        return profitIs;
    }

    public void setProfitIs(String profitIs) {
        this.profitIs = profitIs;
    }

    public double getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(double targetProfit) {
        this.targetProfit = targetProfit;
    }

    public String getStopLossIs() {
        return stopLossIs;
    }

    public void setStopLossIs(String stopLossIs) {
        this.stopLossIs = stopLossIs;
    }

    /**
     * Returns the value given to the constructor or the last setter call; nothing here checks it
     * against currentPrice.
     */
    public double getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(double stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * Text passes through untouched, so comparing deadlines requires parsing by the caller.
     */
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

    /**
     * Held separately from unitTradeFee; the class does not relate the two values in any way.
     */
    public String getUnitTradeFeeOriginal() {
        return unitTradeFeeOriginal;
    }

    public void setUnitTradeFeeOriginal(String unitTradeFeeOriginal) {
        this.unitTradeFeeOriginal = unitTradeFeeOriginal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrigins() {
        return origins;
    }

    public void setOrigins(String origins) {
        this.origins = origins;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIndexs() {
        return indexs;
    }

    public void setIndexs(String indexs) {
        this.indexs = indexs;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Null unless setSellMode has been called, because the constructor does not set this field.
     */
    public String getSellMode() {
        return sellMode;
    }

    public void setSellMode(String sellMode) {
        this.sellMode = sellMode;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getExchangeRateCode() {
        return exchangeRateCode;
    }

    public void setExchangeRateCode(String exchangeRateCode) {
        this.exchangeRateCode = exchangeRateCode;
    }

    /**
     * Null until setTotalTradeDeposit runs; it is not derived from unitTradeDeposit and amount.
     */
    public String getTotalTradeDeposit() {
        return totalTradeDeposit;
    }

    public void setTotalTradeDeposit(String totalTradeDeposit) {
        this.totalTradeDeposit = totalTradeDeposit;
    }

    public String getLiquidatePositionPrice() {
        return liquidatePositionPrice;
    }

    public void setLiquidatePositionPrice(String liquidatePositionPrice) {
        this.liquidatePositionPrice = liquidatePositionPrice;
    }

    /**
     * Null until its setter runs, and returned as raw text with no parsing.
     */
    public String getLiquidatePositionTime() {
        return liquidatePositionTime;
    }

    public void setLiquidatePositionTime(String liquidatePositionTime) {
        this.liquidatePositionTime = liquidatePositionTime;
    }

    /**
     * Returns 0.0 until setProfitOrLoss is called; the constructor does not touch this field.
     */
    public double getProfitOrLoss() {
        return profitOrLoss;
    }

    public void setProfitOrLoss(double profitOrLoss) {
        this.profitOrLoss = profitOrLoss;
    }

    /**
     * Prints only the forty-one constructor fields in declaration order, so values held in the
     * seven setter-only fields never appear in this string. Doubles are also wrapped in quotes, so
     * a buildPositionPrice of 12.5 prints as buildPositionPrice='12.5', and a null string prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "BillDetail{" +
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
                ", origins='" + origins + '\'' +
                ", orderId='" + orderId + '\'' +
                ", name='" + name + '\'' +
                ", abbreviate='" + abbreviate + '\'' +
                ", direction='" + direction + '\'' +
                ", exchangeRate='" + exchangeRate + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", country='" + country + '\'' +
                ", indexs='" + indexs + '\'' +
                ", displayName='" + displayName + '\'' +
                ", symbol='" + symbol + '\'' +
                '}';
    }
}
