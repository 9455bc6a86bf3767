/*
 * Holds one gallery image address, returned unchanged by getUrl.
 */
package branovik.zalravia.model;

/**
 * One image of a product's gallery.
 */
public class ProImages {
    private String url;

    public String getUrl() {
        return url;
    }
}
