/*
 * Read-only picture and link strings; unset values are null.
 */
package disk.micro.ui.entity;

/**
 * One banner of the home page: picture and the page it opens.
 */
public class Topic {
    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
