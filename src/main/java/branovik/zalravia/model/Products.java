/*
 * A read-only card whose id, name, price and picture address are all text. The price must be
 * parsed, for example with ZalraviaUtils.parse, before any arithmetic.
 */
package branovik.zalravia.model;

/**
 * A shop product card: the id opens ProductDetailActivity.
 */
public class Products {
    private String id;
    private String name;
    private String price;
    private String postImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPostImage() {
        return postImage;
    }
}
