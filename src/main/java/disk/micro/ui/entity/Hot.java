/*
 * Read-only title and link strings; unset values are null.
 */
package disk.micro.ui.entity;

/**
 * One line of the scrolling announcements.
 */
public class Hot {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
