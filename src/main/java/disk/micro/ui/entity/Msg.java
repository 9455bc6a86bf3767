/*
 * created_at is a primitive long, so an unset time reads 0. Multiply it by 1000 before building a
 * millisecond Date, for example 1500000000 becomes 1500000000000.
 */
package disk.micro.ui.entity;

/**
 * One message of the message list; created_at is a time in seconds.
 */
public class Msg {
    private String title;
    private String url;
    private long created_at;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getCreated_at() {
        return created_at;
    }
}
