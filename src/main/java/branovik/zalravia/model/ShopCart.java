/*
 * A read-only cart entry whose values all stay text as received. Nothing here checks allPrice
 * against price times num. ZalraviaUtils.parse turns allPrice into a number and gives NaN for text
 * that is not a number.
 */
package branovik.zalravia.model;

/**
 * One cart entry. id is the cart entry (selection, deletion); productId opens the product.
 * allPrice is the entry's total and must parse as a number.
 */
public class ShopCart {
    private String id;
    private String productId;
    private String productName;
    private String defaultImage;
    private String price;
    private String num;
    private String allPrice;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getAllPrice() {
        return allPrice;
    }
}
