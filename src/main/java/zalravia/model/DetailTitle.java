/*
 * Only CREATOR can build one, from a Parcel, because the constructor is protected. writeToParcel
 * writes the three strings back, so the object can travel between screens.
 */
package zalravia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the product detail screen: its tab title, product code and chart page url.
 */
public class DetailTitle implements Parcelable {
    private String title;
    private String productNo;
    private String url;

    /**
     * Reads in exactly the order writeToParcel writes: title, productNo, url. Changing one order
     * without the other swaps the values.
     */
    protected DetailTitle(Parcel in) {
        title = in.readString();
        productNo = in.readString();
        url = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR; the system uses it to rebuild single objects and
     * arrays from a Parcel.
     */
    public static final Creator<DetailTitle> CREATOR = new Creator<DetailTitle>() {
        @Override
        public DetailTitle createFromParcel(Parcel in) {
            return new DetailTitle(in);
        }

        @Override
        public DetailTitle[] newArray(int size) {
            return new DetailTitle[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(productNo);
        parcel.writeString(url);
    }
}
