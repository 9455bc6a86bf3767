/*
 * Counts the remaining vouchers at three fixed denominations in separate int fields; Voucher holds
 * one of these alongside its ticket list.
 */
package disk.micro.ui.entity;

public class Remainlist {
    private int ten;//10元代金券数量
    private int twohundred;//200元代金券数量
    private int twothousand;//2000元代金券数量

    public int getTen() {
        return ten;
    }

    public void setTen(int ten) {
        this.ten = ten;
    }

    public int getTwohundred() {
        return twohundred;
    }

    public void setTwohundred(int twohundred) {
        this.twohundred = twohundred;
    }

    public int getTwothousand() {
        return twothousand;
    }

    public void setTwothousand(int twothousand) {
        this.twothousand = twothousand;
    }

    /**
     * Takes the counts in ascending order of denomination; nothing prevents negative values.
     */
    public Remainlist(int ten, int twohundred, int twothousand) {
        this.ten = ten;
        this.twohundred = twohundred;
        this.twothousand = twothousand;
    }

    @Override
    public String toString() {
        return "Remainlist{" +
                "ten=" + ten +
                ", twohundred=" + twohundred +
                ", twothousand=" + twothousand +
                '}';
    }
}
