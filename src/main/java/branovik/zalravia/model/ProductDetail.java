/*
 * Carries one product's detail record: twenty-one text fields plus a list of ProImages, filled by
 * a twenty-two-argument constructor or by setters. Nothing is computed or checked here; flags,
 * state, limits and timestamps stay as strings exactly as supplied, and the image list is held by
 * reference. toString renders the record for logging but stops before the last two fields.
 */
package branovik.zalravia.model;

import java.util.List;

//产品详情
public class ProductDetail {
    private String id;
    private String categoryId;//分类id
    private String code;
    /**
     * Held as text like the other ids; no lookup happens here.
     */
    private String supplierId;//供应商id
    private String name;//名称
    private String exchangeRateId;//汇率
    /**
     * A yes/no value held as text; callers must compare strings, since no boolean conversion
     * happens here.
     */
    private String isFreeShipping;//是否免邮
    private String keywords;//关键字
    private String descriptionImage;// 描述图片
    private String operatorId;// 操作id
    private String operatorName;//操作名称
    private String creatorId;// 创建id
    private String creatorName;//创建名称
    /**
     * Stored as text with no set of allowed values enforced here.
     */
    private String state;//状态
    /**
     * Text, so any numeric limit has to be parsed by the caller before use.
     */
    private String ordersLimited;//订单限制
    /**
     * Timestamps here are plain strings in whatever format arrives; nothing parses or orders them.
     */
    private String upshelfTime;//上架时间
    private String updateTime;//更新时间
    private String createTime;//创建时间
    /**
     * The same List object passed in is kept; no copy is made.
     */
    private List<ProImages> images;
    private String productSkuId;//sku
    private String origin;//产地
    /**
     * Price as text; exchangeRateId is not applied to it in this class.
     */
    private String price;//售价
    /**
     * All twenty-two parameters follow the field order above; twenty-one of them share the String
     * type, so swapped arguments among those compile without error.
     */
    public ProductDetail(String id, String categoryId, String code, String supplierId, String name, String exchangeRateId, String isFreeShipping, String keywords, String descriptionImage, String operatorId, String operatorName, String creatorId, String creatorName, String state, String ordersLimited, String upshelfTime, String updateTime, String createTime, List<ProImages> images, String productSkuId, String origin, String price) {
        this.id = id;
        this.categoryId = categoryId;
        this.code = code;
        this.supplierId = supplierId;
        this.name = name;
        this.exchangeRateId = exchangeRateId;
        this.isFreeShipping = isFreeShipping;
        this.keywords = keywords;
        this.descriptionImage = descriptionImage;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.state = state;
        this.ordersLimited = ordersLimited;
        this.upshelfTime = upshelfTime;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.images = images;
        this.productSkuId = productSkuId;
        this.origin = origin;
        this.price = price;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getDescriptionImage() {
        return descriptionImage;
    }

    public void setDescriptionImage(String descriptionImage) {
        this.descriptionImage = descriptionImage;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        // Accepts any string; no transition from the previous state is checked.
        this.state = state;
    }

    public String getOrdersLimited() {
        return ordersLimited;
    }

    public void setOrdersLimited(String ordersLimited) {
        this.ordersLimited = ordersLimited;
    }

    public String getUpshelfTime() {
        return upshelfTime;
    }

    public void setUpshelfTime(String upshelfTime) {
        this.upshelfTime = upshelfTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        // updateTime is not touched when this changes.
        this.createTime = createTime;
    }

    /**
     * Returns the held list itself, so adding or removing elements through the result changes this
     * object's images.
     */
    public List<ProImages> getImages() {
        return images;
    }

    /**
     * Replaces the reference; the old list is no longer held, and the new one stays shared with
     * the caller.
     */
    public void setImages(List<ProImages> images) {
        this.images = images;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Changing the price leaves productSkuId and exchangeRateId as they were.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Lists fields from id through productSkuId, with images rendered by the list's own
        // toString in square brackets, or as null when no list is set; origin and price do not
        // appear in the output.
        return "ProductDetail{" +
                "id='" + id + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", code='" + code + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", name='" + name + '\'' +
                ", exchangeRateId='" + exchangeRateId + '\'' +
                ", isFreeShipping='" + isFreeShipping + '\'' +
                ", keywords='" + keywords + '\'' +
                ", descriptionImage='" + descriptionImage + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", state='" + state + '\'' +
                ", ordersLimited='" + ordersLimited + '\'' +
                ", upshelfTime='" + upshelfTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", images=" + images +
                ", productSkuId='" + productSkuId + '\'' +
                '}';
    }
}
