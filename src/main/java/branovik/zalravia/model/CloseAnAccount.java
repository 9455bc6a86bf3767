/*
 * Carries the figures of one close-out summary line as eleven text fields, set together through
 * the constructor or one by one through setters. No arithmetic happens here: prices, tariff,
 * postage and actual payment arrive already worked out and stay as strings, so whoever builds the
 * object decides whether actualPay agrees with the other amounts.
 */
package branovik.zalravia.model;

//平仓小结算
public class CloseAnAccount {
    private String shoppingCarId;//购物车id
    private String abbreviate;//品种简称
    private String exchangeRateId;//汇率
    private String totalTariff;//关税
    /**
     * Text like its neighbours; nothing here parses it or ties it to the price fields.
     */
    private String amount;
    private String productPrice;//产品价格
    private String sellPrice;//购买价格
    private String postage;//邮费
    /**
     * Not recomputed when productPrice, sellPrice, totalTariff or postage change through their
     * setters.
     */
    private String actualPay;//实付款
    private String productName;//产品名称
    private String defaultImage;

    /**
     * Every parameter is a String, so passing two in swapped order, say sellPrice before
     * productPrice, still compiles; the argument order must follow the field list above.
     */
    public CloseAnAccount(String shoppingCarId, String abbreviate, String exchangeRateId, String totalTariff, String amount, String productPrice, String sellPrice, String postage, String actualPay, String productName, String defaultImage) {
        this.shoppingCarId = shoppingCarId;
        this.abbreviate = abbreviate;
        this.exchangeRateId = exchangeRateId;
        this.totalTariff = totalTariff;
        this.amount = amount;
        this.productPrice = productPrice;
        this.sellPrice = sellPrice;
        this.postage = postage;
        this.actualPay = actualPay;
        this.productName = productName;
        this.defaultImage = defaultImage;
    }

    public String getShoppingCarId() {
        return shoppingCarId;
    }

    public void setShoppingCarId(String shoppingCarId) {
        this.shoppingCarId = shoppingCarId;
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

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getActualPay() {
        return actualPay;
    }

    public void setActualPay(String actualPay) {
        // Overwrites the stored payment only; no other field is adjusted.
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

    /**
     * Stored as given; nothing here checks that the value points to a usable image.
     */
    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    @Override
    public String toString() {
        // Each value sits inside single quotes, and a null field shows as 'null' because string
        // concatenation turns null into that text.
        return "CloseAnAccount{" +
                "shoppingCarId='" + shoppingCarId + '\'' +
                ", abbreviate='" + abbreviate + '\'' +
                ", exchangeRateId='" + exchangeRateId + '\'' +
                ", totalTariff='" + totalTariff + '\'' +
                ", amount='" + amount + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", postage='" + postage + '\'' +
                ", actualPay='" + actualPay + '\'' +
                ", productName='" + productName + '\'' +
                ", defaultImage='" + defaultImage + '\'' +
                '}';
    }
}
