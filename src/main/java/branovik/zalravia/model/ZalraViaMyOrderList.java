/*
 * Wraps one list of ZalraViaMyOrder entries in a mutable holder, storing and returning that same
 * list reference without copying it.
 */
package branovik.zalravia.model;

import java.util.List;

public class ZalraViaMyOrderList {
    private List<ZalraViaMyOrder> list;

    public ZalraViaMyOrderList(List<ZalraViaMyOrder> list) {
        this.list = list;
    }

    public List<ZalraViaMyOrder> getList() {
        return list;
    }

    public void setList(List<ZalraViaMyOrder> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ZalraViaMyOrderList{" +
                "list=" + list +
                '}';
    }
}
