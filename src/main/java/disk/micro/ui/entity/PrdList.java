/*
 * Holds one purchasable entry of a product as a Parcelable, so it can travel inside ProData's list
 * or through an Android Parcel between components. Most values are kept as strings exactly as
 * supplied, while the purchase limit is an int and the fee is a double. The Parcel constructor and
 * writeToParcel must handle the eight fields in the same order and with the same types, because a
 * Parcel carries no field names and values are matched purely by position.
 */
package disk.micro.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrdList implements Parcelable {
    private String id;
    private String price;//价格
    private String size;//手
    private String floatProfit;//浮动盈利
    private String overnightFee;//隔夜费
    /**
     * Kept as an int, unlike the neighbouring string fields, so it is written with writeInt and
     * read back with readInt rather than as a string.
     */
    private int maxBuyAmout;//最大购买数目

    public double getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(double tradeFee) {
        this.tradeFee = tradeFee;
    }

    private double tradeFee;//交易费

    /**
     * Stores all eight values directly without checks; null strings are kept as given and survive
     * a Parcel round trip, since writeString accepts null.
     */
    public PrdList(String id, String price, String size, String floatProfit, String overnightFee, int maxBuyAmout, String duringTradingTime, double tradeFee) {
        this.id = id;
        this.price = price;
        this.size = size;
        this.floatProfit = floatProfit;
        this.overnightFee = overnightFee;
        this.maxBuyAmout = maxBuyAmout;
        this.duringTradingTime = duringTradingTime;
        this.tradeFee = tradeFee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFloatProfit() {
        return floatProfit;
    }

    public void setFloatProfit(String floatProfit) {
        this.floatProfit = floatProfit;
    }

    public String getOvernightFee() {
        return overnightFee;
    }

    public void setOvernightFee(String overnightFee) {
        this.overnightFee = overnightFee;
    }

    public int getMaxBuyAmout() {
        return maxBuyAmout;
    }

    public void setMaxBuyAmout(int maxBuyAmout) {
        this.maxBuyAmout = maxBuyAmout;
    }

    private String duringTradingTime;//隔夜费收取时间

    public String getDuringTradingTime() {
        return duringTradingTime;
    }

    public void setDuringTradingTime(String duringTradingTime) {
        this.duringTradingTime = duringTradingTime;
    }

    @Override
    public String toString() {
        return "PrdList{" +
                "id='" + id + '\'' +
                ", price='" + price + '\'' +
                ", size='" + size + '\'' +
                ", floatProfit='" + floatProfit + '\'' +
                ", overnightFee='" + overnightFee + '\'' +
                ", maxBuyAmout='" + maxBuyAmout + '\'' +
                ", duringTradingTime='" + duringTradingTime + '\'' +
                '}';
    }

    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel wrote: five strings, an
     * int, a string, then a double. Reading in any other order would shift every later value into
     * the wrong field.
     */
    protected PrdList(Parcel in) {
        id = in.readString();
        price = in.readString();
        size = in.readString();
        floatProfit = in.readString();
        overnightFee = in.readString();
        maxBuyAmout = in.readInt();
        duringTradingTime = in.readString();
        tradeFee=in.readDouble();
    }

    /**
     * Used by the framework and by ProData's createTypedArrayList to rebuild instances; newArray
     * only allocates an empty array of the requested length.
     */
    public static final Creator<PrdList> CREATOR = new Creator<PrdList>() {
        @Override
        public PrdList createFromParcel(Parcel in) {
            return new PrdList(in);
        }

        @Override
        public PrdList[] newArray(int size) {
            return new PrdList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order defines the parcel layout; a new field must go at the same position here and
        // in the Parcel constructor.
        parcel.writeString(id);
        parcel.writeString(price);
        parcel.writeString(size);
        parcel.writeString(floatProfit);
        parcel.writeString(overnightFee);
        parcel.writeInt(maxBuyAmout);
        parcel.writeString(duringTradingTime);
        parcel.writeDouble(tradeFee);
    }
}
