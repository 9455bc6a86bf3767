/*
 * Event object with one myposition flag for address selection, which can be changed after
 * construction.
 */
package branovik.zalravia.eventbus;

/**
 * 选择地址
 */

public class SelectAddress {
    private boolean myposition;

    public SelectAddress(boolean myposition) {
        this.myposition = myposition;
    }

    public boolean isMyposition() {
        return myposition;
    }

    public void setMyposition(boolean myposition) {
        this.myposition = myposition;
    }
}
