/*
 * Holds a banner's picture address and product id, both text, read back unchanged by the getters.
 */
package branovik.zalravia.model;

/**
 * A shop banner: its image and the id of the product it opens.
 */
public class TopBanner {
    private String id;
    private String postImage;

    public String getId() {
        return id;
    }

    public String getPostImage() {
        return postImage;
    }
}
