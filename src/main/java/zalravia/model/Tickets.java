/*
 * Passes a voucher group between screens through a Parcel: first the four strings, then the id
 * array. The protected constructor that CREATOR calls reads them back in the same order.
 */
package zalravia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of the user's vouchers of one kind, usable for an order. type "0" is an order voucher
 * worth sum, "1" a fee discount (discount, e.g. "8" for 8折); ids holds one id per voucher.
 */
public class Tickets implements Parcelable {
    private String type;
    private String typeName;
    private String sum;
    private String discount;
    private String[] ids;

    protected Tickets(Parcel in) {
        type = in.readString();
        typeName = in.readString();
        sum = in.readString();
        discount = in.readString();
        // Pairs with writeStringArray below: the length comes first, then each element, and a null
        // ids array comes back as null.
        ids = in.createStringArray();
    }

    public static final Creator<Tickets> CREATOR = new Creator<Tickets>() {
        @Override
        public Tickets createFromParcel(Parcel in) {
            return new Tickets(in);
        }

        @Override
        public Tickets[] newArray(int size) {
            return new Tickets[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSum() {
        return sum;
    }

    public String getDiscount() {
        return discount;
    }

    public String[] getIds() {
        return ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(typeName);
        parcel.writeString(sum);
        parcel.writeString(discount);
        // Must stay last, because the constructor reads the array after the four strings.
        parcel.writeStringArray(ids);
    }
}
