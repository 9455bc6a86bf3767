/*
 * recordcount is text; callers parse it to an int before any paging arithmetic.
 */
package disk.micro.ui.entity;

/**
 * Paging of a list: total record count, as text.
 */
public class Page {
    private String recordcount;

    public String getRecordcount() {
        return recordcount;
    }
}
