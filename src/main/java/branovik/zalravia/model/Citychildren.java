/*
 * Models one city as a name plus the AreaName list beneath it, the middle level of the tree that
 * AllProvinceCity roots.
 */
package branovik.zalravia.model;

import java.util.List;

public class Citychildren {
    private String name;
    private List<AreaName> children;

    public Citychildren(String name, List<AreaName> children) {
        this.name = name;
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaName> getChildren() {
        return children;
    }

    public void setChildren(List<AreaName> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, so one city prints all of its areas.
        return "Citychildren{" +
                "name='" + name + '\'' +
                ", children=" + children +
                '}';
    }
}
