/*
 * Five text fields with getters only. type is a string code and created_at is text, so no date
 * parsing happens here.
 */
package disk.micro.ui.entity;

/**
 * One news article of the message tab.
 */
public class ExclusiveFlash {
    private String title;
    private String type;
    private String pic;
    private String url;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getCreated_at() {
        return created_at;
    }
}
