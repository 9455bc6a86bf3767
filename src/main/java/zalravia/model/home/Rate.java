/*
 * Describes one home product with every price held as text, so callers must parse latestPrice and
 * the others before any arithmetic. The fields have getters only, so a plain new Rate holds nulls
 * throughout. The products list carries the Parcelable items that are handed on to the order
 * screens.
 */
package zalravia.model.home;

import java.util.List;

/**
 * One home product: its names, prices (as number texts), chart page url, contract codes and the
 * goods that can be ordered with it.
 */
public class Rate {
    private String productId;
    private String productSkuId;
    private String title;
    private String displayName;
    private String url;
    private String abbreviate;
    private String productContract;
    /**
     * Number as text: Double.parseDouble throws on a null or empty value, so callers check before
     * parsing.
     */
    private String latestPrice;
    private String priceAtBeginning;
    private String priceAtEndLastday;
    private String highestPrice;
    private List<Products> products;

    public String getProductId() {
        return productId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public String getProductContract() {
        return productContract;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public String getPriceAtBeginning() {
        return priceAtBeginning;
    }

    public String getPriceAtEndLastday() {
        return priceAtEndLastday;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public List<Products> getProducts() {
        return products;
    }
}
