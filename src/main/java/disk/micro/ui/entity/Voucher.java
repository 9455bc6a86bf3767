/*
 * Combines a list of Tickets with one Remainlist of per-denomination counts. Both references are
 * stored as given, and the counts are not derived from the ticket list, so the two can disagree if
 * the source data does.
 */
package disk.micro.ui.entity;

import java.util.List;

public class Voucher {
    private List<Tickets> tickets;
    private Remainlist remainlist;

    public Voucher(List<Tickets> tickets, Remainlist remainlist) {
        this.tickets = tickets;
        this.remainlist = remainlist;
    }

    public List<Tickets> getTickets() {
        return tickets;
    }

    public void setTickets(List<Tickets> tickets) {
        this.tickets = tickets;
    }

    public Remainlist getRemainlist() {
        return remainlist;
    }

    public void setRemainlist(Remainlist remainlist) {
        this.remainlist = remainlist;
    }

    @Override
    public String toString() {
        return "Voucher{" +
                "tickets=" + tickets +
                ", remainlist=" + remainlist +
                '}';
    }
}
