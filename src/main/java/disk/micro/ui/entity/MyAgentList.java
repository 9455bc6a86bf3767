/*
 * Pairs a PageAgent paging object with the list of MyAgent entries for that page.
 */
package disk.micro.ui.entity;

import java.util.List;

public class MyAgentList {

    private PageAgent page;
    private List<MyAgent> list;

    /**
     * Both references are stored as given; a null for either is accepted and returned unchanged by
     * its getter.
     */
    public MyAgentList(PageAgent page, List<MyAgent> list) {
        this.page = page;
        this.list = list;
    }

    public PageAgent getPage() {
        return page;
    }

    public void setPage(PageAgent page) {
        this.page = page;
    }

    public List<MyAgent> getList() {
        return list;
    }

    public void setList(List<MyAgent> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MyAgentList{" +
                "page=" + page +
                ", list=" + list +
                '}';
    }
}
