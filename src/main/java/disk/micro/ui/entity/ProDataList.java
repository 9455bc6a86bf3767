/*
 * Wraps a list of ProData products under the name return_data, holding the caller's list reference
 * without copying or checking it; toString prints the elements through their own toString.
 */
package disk.micro.ui.entity;

import java.util.List;

public class ProDataList {
    private List<ProData> return_data;

    public ProDataList(List<ProData> return_data) {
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
        return "ProDataList{" +
                "return_data=" + return_data +
                '}';
    }
}
