/*
 * Holds one SKU record as a plain mutable bean: twenty-eight String fields, a constructor that
 * fills every one of them by position, a getter and setter per field, and a toString that prints
 * all values. No method reads one field to derive or check another, so the class keeps no
 * invariants. Whatever strings are passed in are stored and handed back unchanged. Values whose
 * names suggest money, counts, flags or times are still text here, so any parsing, comparison or
 * arithmetic happens in the code that uses the object.
 */
package branovik.zalravia.model;

/**
 * The only constructor takes all twenty-eight values, so any code that builds an instance must
 * supply every field at once, even if it passes null for some.
 */
public class ProudctSku {
    /**
     * Kept apart from productId and categoryId below; none of the three is checked for presence or
     * format.
     */
    private String id;
    private String categoryId;
    private String productId;
    private String productName;
    private String exchangeRateId;
    /**
     * isFreeShipping, isStockLimited and isAvailable are Strings rather than booleans, so which
     * values count as true is decided wherever they are read, not here.
     */
    private String isFreeShipping;
    private String postageTemplateId;
    /**
     * Both prices are stored as text, so comparing sellPrice with originalPrice as strings orders
     * them by characters: "100" sorts before "99". Parse them before any comparison or arithmetic.
     */
    private String sellPrice;
    private String originalPrice;
    /**
     * The several DeductionMode fields and sellMode are opaque text; this class gives them no
     * meaning and no allowed set of values.
     */
    private String tariffDeductionMode;
    private String tariff;
    private String isStockLimited;
    /**
     * stockCount, sellCount, presellCount and favouriteCount are text, so changing one by an
     * amount means parsing it, adding, and writing a new string back through its setter.
     */
    private String stockCount;
    private String stockDecreaseDeductionMode;
    private String sellMode;
    private String securityDepositDeductionMode;
    private String tradeFeeDeductionMode;
    private String sellCount;
    private String presellCount;
    private String favouriteCount;
    private String state;
    private String isAvailable;
    private String operatorId;
    private String operatorName;
    private String creatorId;
    private String creatorName;
    /**
     * Both times are plain text in whatever format the supplier of the data used; nothing parses
     * them on set or get.
     */
    private String createTime;
    private String updateTime;

    /**
     * Assigns each argument to the field of the same name. All twenty-eight parameters are String,
     * so swapping two arguments at a call site still compiles and silently puts, say, a price into
     * the stock count. Check the order against this signature when editing callers. Null is
     * accepted for any argument.
     */
    public ProudctSku(String id, String categoryId, String productId, String productName, String exchangeRateId, String isFreeShipping, String postageTemplateId, String sellPrice, String originalPrice, String tariffDeductionMode, String tariff, String isStockLimited, String stockCount, String stockDecreaseDeductionMode, String sellMode, String securityDepositDeductionMode, String tradeFeeDeductionMode, String sellCount, String presellCount, String favouriteCount, String state, String isAvailable, String operatorId, String operatorName, String creatorId, String creatorName, String createTime, String updateTime) {
        this.id = id;
        this.categoryId = categoryId;
        this.productId = productId;
        this.productName = productName;
        this.exchangeRateId = exchangeRateId;
        this.isFreeShipping = isFreeShipping;
        this.postageTemplateId = postageTemplateId;
        this.sellPrice = sellPrice;
        this.originalPrice = originalPrice;
        this.tariffDeductionMode = tariffDeductionMode;
        this.tariff = tariff;
        this.isStockLimited = isStockLimited;
        this.stockCount = stockCount;
        this.stockDecreaseDeductionMode = stockDecreaseDeductionMode;
        this.sellMode = sellMode;
        this.securityDepositDeductionMode = securityDepositDeductionMode;
        this.tradeFeeDeductionMode = tradeFeeDeductionMode;
        this.sellCount = sellCount;
        this.presellCount = presellCount;
        this.favouriteCount = favouriteCount;
        this.state = state;
        this.isAvailable = isAvailable;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * The accessors below read and write fields directly with no validation or trimming; after
     * construction, a setter is the only way to change a value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getExchangeRateId() {
        return exchangeRateId;
    }

    public void setExchangeRateId(String exchangeRateId) {
        this.exchangeRateId = exchangeRateId;
    }

    public String getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public String getPostageTemplateId() {
        return postageTemplateId;
    }

    public void setPostageTemplateId(String postageTemplateId) {
        this.postageTemplateId = postageTemplateId;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTariffDeductionMode() {
        return tariffDeductionMode;
    }

    public void setTariffDeductionMode(String tariffDeductionMode) {
        this.tariffDeductionMode = tariffDeductionMode;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getIsStockLimited() {
        return isStockLimited;
    }

    public void setIsStockLimited(String isStockLimited) {
        this.isStockLimited = isStockLimited;
    }

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public String getStockDecreaseDeductionMode() {
        return stockDecreaseDeductionMode;
    }

    public void setStockDecreaseDeductionMode(String stockDecreaseDeductionMode) {
        this.stockDecreaseDeductionMode = stockDecreaseDeductionMode;
    }

    public String getSellMode() {
        return sellMode;
    }

    public void setSellMode(String sellMode) {
        this.sellMode = sellMode;
    }

    public String getSecurityDepositDeductionMode() {
        return securityDepositDeductionMode;
    }

    public void setSecurityDepositDeductionMode(String securityDepositDeductionMode) {
        this.securityDepositDeductionMode = securityDepositDeductionMode;
    }

    public String getTradeFeeDeductionMode() {
        return tradeFeeDeductionMode;
    }

    public void setTradeFeeDeductionMode(String tradeFeeDeductionMode) {
        this.tradeFeeDeductionMode = tradeFeeDeductionMode;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getPresellCount() {
        return presellCount;
    }

    public void setPresellCount(String presellCount) {
        this.presellCount = presellCount;
    }

    public String getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Concatenates every field in declaration order, each wrapped in single quotes. A null field
     * prints as 'null', so a missing value and the literal text "null" look the same. A field
     * added to the class appears here only if it is also added to this chain.
     */
    @Override
    public String toString() {
        return "ProudctSku{" +
                "id='" + id + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", exchangeRateId='" + exchangeRateId + '\'' +
                ", isFreeShipping='" + isFreeShipping + '\'' +
                ", postageTemplateId='" + postageTemplateId + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", tariffDeductionMode='" + tariffDeductionMode + '\'' +
                ", tariff='" + tariff + '\'' +
                ", isStockLimited='" + isStockLimited + '\'' +
                ", stockCount='" + stockCount + '\'' +
                ", stockDecreaseDeductionMode='" + stockDecreaseDeductionMode + '\'' +
                ", sellMode='" + sellMode + '\'' +
                ", securityDepositDeductionMode='" + securityDepositDeductionMode + '\'' +
                ", tradeFeeDeductionMode='" + tradeFeeDeductionMode + '\'' +
                ", sellCount='" + sellCount + '\'' +
                ", presellCount='" + presellCount + '\'' +
                ", favouriteCount='" + favouriteCount + '\'' +
                ", state='" + state + '\'' +
                ", isAvailable='" + isAvailable + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
