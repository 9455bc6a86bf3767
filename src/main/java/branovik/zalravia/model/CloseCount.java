/*
 * Carries one open position's data for the close calculation as forty-three text fields, filled in
 * one shot by the constructor or field by field through setters. The class computes nothing:
 * profit, profit percent, fees and overnight charges are stored exactly as supplied, and no setter
 * updates a related field, so values that depend on each other stay consistent only if the caller
 * sets them together. Several pairs look alike, such as productName and name, url and picUrl, id
 * and orderId, and they are kept apart with no syncing between them.
 */
package branovik.zalravia.model;

//平仓计算
public class CloseCount {
    /**
     * Separate from orderId below; the two are never copied into each other here.
     */
    private String id;//订单ID
    private String orderNo;//订单编号
    /**
     * Independent of name further down; both are stored and printed separately.
     */
    private String productName;//商品名称
    /**
     * Independent of picUrl; changing one leaves the other as it was.
     */
    private String url;//默认图片
    private String productId;//产品ID
    private String productSkuId;//订单sku ID
    private String exchangeCode;//交易所代码
    private String exchangeRateId;//汇率ID
    /**
     * Held as text, so a hand count such as 2 reaches callers as the string "2" and must be parsed
     * before any multiplication.
     */
    private String amount;//交易手数
    private String tradeType;//交易类型
    private String sellPrice;//交易价格
    /**
     * Kept apart from sellPrice; neither is filled from the other.
     */
    private String buildPositionPrice;//建仓价格
    private String currentPrice;//当前价格
    /**
     * Not derived from buildPositionPrice and currentPrice in this class; whatever value is passed
     * in is what the getter returns.
     */
    private String currentProfit;//当前盈利
    private String currentProfitPercent;//当前盈利百分比
    /**
     * Time kept as text in whatever format the caller supplies; nothing here parses or orders it.
     */
    private String buildPositionTime;//建仓时间
    private String unitTradeFee;//单笔交易费
    /**
     * Not derived from unitTradeFee and amount here; setting either of those leaves this total
     * unchanged.
     */
    private String totalTradeFee;//交易费合计
    private String unitTradeDeposit;//单笔交易保证金
    /**
     * A flag kept as a String, so tests must compare text; nothing restricts its values.
     */
    private String profitIs;//是否达到止盈
    /**
     * This class never compares it with currentProfit or sets profitIs from it.
     */
    private String targetProfit;//止盈目标
    /**
     * Like profitIs, a text flag; no code here sets it when currentPrice crosses stopLoss.
     */
    private String stopLossIs;//是否达到止损
    private String stopLoss;//止损
    private String ticketType;//卡券类型
    /**
     * Text, not a date type; any deadline check must parse it first.
     */
    private String overnightDeadline;//隔夜截止时间
    private String overnightType;//隔夜卡券类型
    /**
     * Not applied to any fee in this class.
     */
    private String ticketDiscount;//卡券折扣
    private String overnightFee;//隔夜费用
    /**
     * Held beside overnightFee with no calculation linking the two here.
     */
    private String overnightFeeAmount;//隔夜费数量
    private String unitTradeFeeOriginal;//单笔交易费原币
    private String marketPrice;//市场价格
    /**
     * Plain text; no currency type checks the value.
     */
    private String currency;//货币
    private String origins;//交易所名称
    private String orderId;//建仓订单ID
    /**
     * Set separately from ticketType; changing the type does not refresh this name.
     */
    private String ticketTypeName;// 卡券类型名称
    private String name;//商品名称
    private String abbreviate;//品种简称
    /**
     * Because this is a String, a check must compare against the text "1" or "0"; calling equals
     * with the Integer 1 is always false.
     */
    private String direction;//1看涨0看跌
    /**
     * Separate from exchangeRateId; updating the id does not refresh this rate.
     */
    private String exchangeRate;//汇率
    private String picUrl;//默认图片
    private String country;//国家
    private String indexs;//交易所
    private String displayName;//交易所

    /**
     * Takes all forty-three values as Strings in declaration order; because every parameter has
     * the same type, a misplaced argument compiles and runs, landing in the wrong field without
     * any error.
     */
    public CloseCount(String id, String orderNo, String productName, String url, String productId, String productSkuId, String exchangeCode, String exchangeRateId, String amount, String tradeType, String sellPrice, String buildPositionPrice, String currentPrice, String currentProfit, String currentProfitPercent, String buildPositionTime, String unitTradeFee, String totalTradeFee, String unitTradeDeposit, String profitIs, String targetProfit, String stopLossIs, String stopLoss, String ticketType, String overnightDeadline, String overnightType, String ticketDiscount, String overnightFee, String overnightFeeAmount, String unitTradeFeeOriginal, String marketPrice, String currency, String origins, String orderId, String ticketTypeName, String name, String abbreviate, String direction, String exchangeRate, String picUrl, String country, String indexs, String displayName) {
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
        this.ticketDiscount = ticketDiscount;
        this.overnightFee = overnightFee;
        this.overnightFeeAmount = overnightFeeAmount;
        this.unitTradeFeeOriginal = unitTradeFeeOriginal;
        this.marketPrice = marketPrice;
        this.currency = currency;
        this.origins = origins;
        this.orderId = orderId;
        this.ticketTypeName = ticketTypeName;
        this.name = name;
        this.abbreviate = abbreviate;
        this.direction = direction;
        this.exchangeRate = exchangeRate;
        this.picUrl = picUrl;
        this.country = country;
        this.indexs = indexs;
        this.displayName = displayName;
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

    /**
     * Leaves totalTradeFee as it was; callers that change the hand count must reset the total too.
     */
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

    public String getBuildPositionPrice() {
        return buildPositionPrice;
    }

    /**
     * currentProfit and currentProfitPercent keep their old values after this call.
     */
    public void setBuildPositionPrice(String buildPositionPrice) {
        this.buildPositionPrice = buildPositionPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Only the price moves; the profit fields keep whatever was last set, so set them in the same
     * step to keep the three consistent.
     */
    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentProfit() {
        return currentProfit;
    }

    public void setCurrentProfit(String currentProfit) {
        this.currentProfit = currentProfit;
    }

    public String getCurrentProfitPercent() {
        return currentProfitPercent;
    }

    public void setCurrentProfitPercent(String currentProfitPercent) {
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

    /**
     * totalTradeFee is not recalculated from the new unit fee.
     */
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

    /**
     * Any string is accepted; there is no check against a known set of flag values.
     */
    public void setProfitIs(String profitIs) {
        this.profitIs = profitIs;
    }

    public String getTargetProfit() {
        return targetProfit;
    }

    /**
     * profitIs keeps its earlier value.
     */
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

    /**
     * stopLossIs is not re-evaluated after a new stop level is stored.
     */
    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * ticketTypeName and ticketDiscount are not updated with it.
     */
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

    public String getTicketDiscount() {
        return ticketDiscount;
    }

    public void setTicketDiscount(String ticketDiscount) {
        this.ticketDiscount = ticketDiscount;
    }

    public String getOvernightFee() {
        return overnightFee;
    }

    /**
     * overnightFeeAmount is left as it was.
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

    public String getUnitTradeFeeOriginal() {
        return unitTradeFeeOriginal;
    }

    /**
     * Stored apart from unitTradeFee; no exchange rate is applied between them here.
     */
    public void setUnitTradeFeeOriginal(String unitTradeFeeOriginal) {
        this.unitTradeFeeOriginal = unitTradeFeeOriginal;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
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

    /**
     * Does not touch id; the two stay independent.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getName() {
        return name;
    }

    /**
     * productName is left unchanged.
     */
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

    /**
     * exchangeRateId is left unchanged, so the rate and its id can drift apart if only one of them
     * is set.
     */
    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * url keeps its previous value.
     */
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
        // displayName is not updated alongside it.
        this.indexs = indexs;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        // Prints all forty-three fields in declaration order, each inside single quotes; a null
        // value shows as 'null', so an unset field and the literal text null look the same in
        // logs.
        return "CloseCount{" +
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
                ", ticketDiscount='" + ticketDiscount + '\'' +
                ", overnightFee='" + overnightFee + '\'' +
                ", overnightFeeAmount='" + overnightFeeAmount + '\'' +
                ", unitTradeFeeOriginal='" + unitTradeFeeOriginal + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", currency='" + currency + '\'' +
                ", origins='" + origins + '\'' +
                ", orderId='" + orderId + '\'' +
                ", ticketTypeName='" + ticketTypeName + '\'' +
                ", name='" + name + '\'' +
                ", abbreviate='" + abbreviate + '\'' +
                ", direction='" + direction + '\'' +
                ", exchangeRate='" + exchangeRate + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", country='" + country + '\'' +
                ", indexs='" + indexs + '\'' +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
