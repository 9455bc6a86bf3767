/*
 * Holds fourteen text values for one item, all filled together by the constructor. Each field has
 * a getter and a setter, and toString prints all fourteen in declaration order.
 */
package zalravia.model;

/**
 * Every field is a String, including the prices and money values. No arithmetic or rounding
 * happens here, and nothing checks that, for example, actualPay matches the other amounts; callers
 * must parse the values before doing any math.
 */
public class CloseAnAccountItem {

    private String id;
    private String abbreviate;
    private String exchangeRateId;
    private String totalTariff;
    private String amount;
    private String productPrice;
    private String sellPrice;
    private String buildPrice;
    private String postage;
    private String actualPay;
    private String productName;
    /**
     * Stored as given; nothing here checks that the value is usable as an image source.
     */
    private String defaultImage;
    /**
     * Text, so any sign, decimal format or symbol is kept exactly as received, with no parsing
     * here.
     */
    private String profitLoss;
    private String tradeDeposit;

    /**
     * Fourteen String parameters in a row, assigned by position. A call that swaps two of them,
     * such as sellPrice and buildPrice, compiles but stores each value in the other's field.
     */
    public CloseAnAccountItem(String id, String abbreviate, String exchangeRateId, String totalTariff, String amount,
                              String productPrice, String sellPrice, String buildPrice, String postage, String actualPay,
                              String productName, String defaultImage, String profitLoss, String tradeDeposit) {
        this.id = id;
        this.abbreviate = abbreviate;
        this.exchangeRateId = exchangeRateId;
        this.totalTariff = totalTariff;
        this.amount = amount;
        this.productPrice = productPrice;
        this.sellPrice = sellPrice;
        this.buildPrice = buildPrice;
        this.postage = postage;
        this.actualPay = actualPay;
        this.productName = productName;
        this.defaultImage = defaultImage;
        this.profitLoss = profitLoss;
        this.tradeDeposit = tradeDeposit;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the value without checks; null is allowed and later prints as id='null' in
     * toString.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    public String getExchangeRateId() {
        return exchangeRateId;
    }

    public void setExchangeRateId(String exchangeRateId) {
        this.exchangeRateId = exchangeRateId;
    }

    public String getTotalTariff() {
        return totalTariff;
    }

    public void setTotalTariff(String totalTariff) {
        this.totalTariff = totalTariff;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBuildPrice() {
        return buildPrice;
    }

    public void setBuildPrice(String buildPrice) {
        this.buildPrice = buildPrice;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    /**
     * Returned as stored; it is not computed from productPrice, postage or totalTariff.
     */
    public String getActualPay() {
        return actualPay;
    }

    public void setActualPay(String actualPay) {
        this.actualPay = actualPay;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getTradeDeposit() {
        return tradeDeposit;
    }

    public void setTradeDeposit(String tradeDeposit) {
        this.tradeDeposit = tradeDeposit;
    }

    /**
     * Each value is wrapped in single quotes, so a null field shows as 'null'. A quote inside a
     * value is not escaped and can make the output ambiguous to read back.
     */
    @Override
    public String toString() {
        return "CloseAnAccountItem{" +
                "id='" + id + '\'' +
                ", abbreviate='" + abbreviate + '\'' +
                ", exchangeRateId='" + exchangeRateId + '\'' +
                ", totalTariff='" + totalTariff + '\'' +
                ", amount='" + amount + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", buildPrice='" + buildPrice + '\'' +
                ", postage='" + postage + '\'' +
                ", actualPay='" + actualPay + '\'' +
                ", productName='" + productName + '\'' +
                ", defaultImage='" + defaultImage + '\'' +
                ", profitLoss='" + profitLoss + '\'' +
                ", tradeDeposit='" + tradeDeposit + '\'' +
                '}';
    }
}
