/*
 * Same shape as Page but a separate type, so one cannot be passed where the other is expected.
 */
package disk.micro.ui.entity;

/**
 * Paging of the agent's client list: total record count, as text.
 */
public class PageAgent {
    private String recordcount;

    public String getRecordcount() {
        return recordcount;
    }
}
