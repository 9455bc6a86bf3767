/*
 * Wraps a list of ProData entries under return_data, with a getter, a setter and a toString.
 */
package disk.micro.ui.entity;

import java.util.List;

public class MarketList {

    private List<ProData> return_data;

    /**
     * Keeps the given list reference itself; no copy is made, so the caller's later edits show
     * through the getter.
     */
    public MarketList(List<ProData> return_data) {
        this.return_data = return_data;
    }

    public List<ProData> getReturn_data() {
        return return_data;
    }

    public void setReturn_data(List<ProData> return_data) {
        this.return_data = return_data;
    }

    @Override
    public String toString() {
        return "MarketList{" +
                "return_data=" + return_data +
                '}';
    }

}
