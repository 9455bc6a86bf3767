/*
 * Read-only title and URL strings; unset values are null.
 */
package disk.micro.ui.entity;

/**
 * Title and address of one message-tab page.
 */
public class MsgData {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
