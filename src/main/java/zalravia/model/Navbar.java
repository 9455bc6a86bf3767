/*
 * Holds one navigation-bar entry as five strings and lets Android pass it between components as a
 * Parcel. writeToParcel writes id, flag, latestPrice, priceAtEndLastday and abbreviate in that
 * order, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * The two orders must stay identical, because a Parcel stores only values and no field names.
 */
package zalravia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 导航栏内容
 */
public class Navbar implements Parcelable {
    private String id;
    private String flag;
    private String latestPrice;
    private String priceAtEndLastday;
    private String abbreviate;

    public Navbar(String id, String flag, String latestPrice, String priceAtEndLastday, String abbreviate) {
        this.id = id;
        this.flag = flag;
        this.latestPrice = latestPrice;
        this.priceAtEndLastday = priceAtEndLastday;
        this.abbreviate = abbreviate;
    }

    /**
     * Reads the strings by position, so a new field needs its read placed here at the same
     * position as its write in writeToParcel; otherwise every later field lands in the wrong slot.
     */
    protected Navbar(Parcel in) {
        id = in.readString();
        flag = in.readString();
        latestPrice = in.readString();
        priceAtEndLastday = in.readString();
        abbreviate = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public static and be
     * called CREATOR; newArray only allocates an array of nulls.
     */
    public static final Creator<Navbar> CREATOR = new Creator<Navbar>() {
        @Override
        public Navbar createFromParcel(Parcel in) {
            return new Navbar(in);
        }

        @Override
        public Navbar[] newArray(int size) {
            return new Navbar[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getPriceAtEndLastday() {
        return priceAtEndLastday;
    }

    public void setPriceAtEndLastday(String priceAtEndLastday) {
        this.priceAtEndLastday = priceAtEndLastday;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    @Override
    public String toString() {
        return "Navbar{" +
                "id='" + id + '\'' +
                ", flag='" + flag + '\'' +
                ", latestPrice='" + latestPrice + '\'' +
                ", priceAtEndLastday='" + priceAtEndLastday + '\'' +
                ", abbreviate='" + abbreviate + '\'' +
                '}';
    }

    /**
     * Zero because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(flag);
        parcel.writeString(latestPrice);
        parcel.writeString(priceAtEndLastday);
        parcel.writeString(abbreviate);
    }
}
