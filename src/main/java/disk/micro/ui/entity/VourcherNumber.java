/*
 * Wraps a single count of new tickets kept as a String rather than a number, so callers must parse
 * it and handle null or non-numeric text themselves.
 */
package disk.micro.ui.entity;

public class VourcherNumber {
    private String new_tickets_num;

    public VourcherNumber(String new_tickets_num) {
        this.new_tickets_num = new_tickets_num;
    }

    public String getNew_tickets_num() {
        return new_tickets_num;
    }

    public void setNew_tickets_num(String new_tickets_num) {
        this.new_tickets_num = new_tickets_num;
    }

    @Override
    public String toString() {
        return "VourcherNumber{" +
                "new_tickets_num='" + new_tickets_num + '\'' +
                '}';
    }
}
