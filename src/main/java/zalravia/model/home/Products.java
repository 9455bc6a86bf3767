/*
 * Carries one orderable item's ids, name, price, deposit and image through a Parcel. Price and
 * deposit stay strings, so any screen that computes with them has to parse them first.
 */
package zalravia.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods that can be ordered with a home product, passed to the order screens.
 */
public class Products implements Parcelable {
    private String productId;
    private String productSkuId;
    private String name;
    private String price;
    private String securityDeposit;
    private String postImage;

    /**
     * Reads the six strings in the order writeToParcel writes them; a new field must go in at the
     * same place in both.
     */
    protected Products(Parcel in) {
        productId = in.readString();
        productSkuId = in.readString();
        name = in.readString();
        price = in.readString();
        securityDeposit = in.readString();
        postImage = in.readString();
    }

    /**
     * Parcelable needs this: it rebuilds one Products, or an empty array of the given size, from a
     * Parcel.
     */
    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSecurityDeposit() {
        return securityDeposit;
    }

    public String getPostImage() {
        return postImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productId);
        parcel.writeString(productSkuId);
        parcel.writeString(name);
        parcel.writeString(price);
        parcel.writeString(securityDeposit);
        parcel.writeString(postImage);
    }
}
