/*
 * Holds a single boolean, k_line, set by the constructor and changeable through its setter.
 */
package disk.micro.ui.entity;

public class KLine {
    private boolean k_line;

    public KLine(boolean k_line) {
        this.k_line = k_line;
    }

    public boolean isK_line() {
        return k_line;
    }

    public void setK_line(boolean k_line) {
        this.k_line = k_line;
    }
}
