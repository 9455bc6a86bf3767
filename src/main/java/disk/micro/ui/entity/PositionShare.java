/*
 * Read-only title and picture-address strings; there is no link field.
 */
package disk.micro.ui.entity;

/**
 * Share card offered after a profitable close.
 */
public class PositionShare {
    private String title;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
