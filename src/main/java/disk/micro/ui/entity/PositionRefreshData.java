/*
 * Wraps a single PositionRefresh; getData returns null when it was never set.
 */
package disk.micro.ui.entity;

/**
 * Reply of the position refresh address; data holds the positions.
 */
public class PositionRefreshData {
    private PositionRefresh data;

    public PositionRefresh getData() {
        return data;
    }
}
