/*
 * Bundles a list of TransactionHistroyList records with a Total and a Page object, keeping the
 * three references exactly as given. No check links the list size to the Page value, so callers
 * read each part separately.
 */
package disk.micro.ui.entity;

import java.util.List;

public class TransactionHistroy {
    private Total total;
    private Page page;

    private List<TransactionHistroyList> list;

    public TransactionHistroy(Total total, Page page, List<TransactionHistroyList> list) {
        this.total = total;
        this.page = page;
        this.list = list;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<TransactionHistroyList> getList() {
        return list;
    }

    public void setList(List<TransactionHistroyList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "TransactionHistroy{" +
                "total=" + total +
                ", page=" + page +
                ", list=" + list +
                '}';
    }
}
