/*
 * Five read-only strings for one share card. pic and icon are separate picture addresses, and url
 * is a separate link. Unset values are null.
 */
package disk.micro.ui.entity;

/**
 * The agent's share card.
 */
public class ShareData {
    private String title;
    private String content;
    private String url;
    private String pic;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getIcon() {
        return icon;
    }
}
