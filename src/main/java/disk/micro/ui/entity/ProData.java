/*
 * Describes one market product: its latest price and change, names, links, trading-time text,
 * product code, the buy_up and buy_down values, and a nested list of PrdList entries. It is
 * Parcelable so a whole product, including its PrdList entries, can be passed through an Android
 * Parcel. The nested list is written with writeTypedList and rebuilt with createTypedArrayList
 * through PrdList.CREATOR, so PrdList's own parcel layout becomes part of this one. The Parcel
 * constructor and writeToParcel share one fixed field order that both sides rely on, and
 * ProDataList wraps a list of these objects.
 */
package disk.micro.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProData implements Parcelable {
    private String latest_price;//现价
    /**
     * Numeric, unlike latest_price and difference_percent, so it is parcelled with writeDouble and
     * readDouble rather than as a string.
     */
    private double difference;//最新点
    private String difference_percent;//涨了
    private String detail_url;//跳转链接
    private String prd_name;//产品名称
    private String rate_name;//产品名称

    public String getDuringTradingTime() {
        return duringTradingTime;
    }

    public void setDuringTradingTime(String duringTradingTime) {
        this.duringTradingTime = duringTradingTime;
    }

    private String duringTradingTime;//盘中隔夜费时间


    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    private String productNo;//产品编码

    public String getBuy_up() {
        return buy_up;
    }

    public void setBuy_up(String buy_up) {
        this.buy_up = buy_up;
    }

    public String getBuy_down() {
        return buy_down;
    }

    public void setBuy_down(String buy_down) {
        this.buy_down = buy_down;
    }

    private String buy_up;
    private String buy_down;


    /**
     * Keeps the given prd_list reference itself rather than a copy, so later changes the caller
     * makes to that list show up in this object.
     */
    public ProData(String latest_price, double difference, String difference_percent, String detail_url, String prd_name, String rate_name, List<PrdList> prd_list, String market_url, String duringTradingTime, String productNo, String buy_up, String buy_down) {
        this.latest_price = latest_price;
        this.difference = difference;
        this.difference_percent = difference_percent;
        this.detail_url = detail_url;
        this.prd_name = prd_name;
        this.rate_name = rate_name;
        this.prd_list = prd_list;
        this.market_url = market_url;
        this.duringTradingTime = duringTradingTime;
        this.productNo = productNo;
        this.buy_up=buy_up;
        this.buy_down=buy_down;
    }




    public String getLatest_price() {
        return latest_price;
    }

    public void setLatest_price(String latest_price) {
        this.latest_price = latest_price;
    }

    public double getDifference() {
        return difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public String getDifference_percent() {
        return difference_percent;
    }

    public void setDifference_percent(String difference_percent) {
        this.difference_percent = difference_percent;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getPrd_name() {
        return prd_name;
    }

    public void setPrd_name(String prd_name) {
        this.prd_name = prd_name;
    }

    public String getRate_name() {
        return rate_name;
    }

    public void setRate_name(String rate_name) {
        this.rate_name = rate_name;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's contents.
     */
    public List<PrdList> getPrd_list() {
        return prd_list;
    }

    /**
     * When called with an ArrayList, Java picks this overload over the List one below as the more
     * specific match; both simply store the reference.
     */
    public void setPrd_list(ArrayList<PrdList> prd_list) {
        this.prd_list = prd_list;
    }

    private List<PrdList> prd_list;
    private String market_url;

    public String getMarket_url() {
        return market_url;
    }

    public void setMarket_url(String market_url) {
        this.market_url = market_url;
    }

    public void setPrd_list(List<PrdList> prd_list) {
        this.prd_list = prd_list;
    }

    /**
     * Static accessor returning the same CREATOR instance declared below.
     */
    public static Creator<ProData> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "ProData{" +
                "latest_price='" + latest_price + '\'' +
                ", difference=" + difference +
                ", difference_percent='" + difference_percent + '\'' +
                ", detail_url='" + detail_url + '\'' +
                ", prd_name='" + prd_name + '\'' +
                ", rate_name='" + rate_name + '\'' +
                ", duringTradingTime='" + duringTradingTime + '\'' +
                ", prd_list=" + prd_list +
                ", market_url='" + market_url + '\'' +
                ", productNo='" + productNo + '\'' +
                '}';
    }

    /**
     * Reads the twelve fields in the order writeToParcel writes them; the product list is rebuilt
     * element by element through PrdList.CREATOR, which calls PrdList's own Parcel constructor for
     * each entry.
     */
    protected ProData(Parcel in) {
        latest_price = in.readString();
        difference = in.readDouble();
        difference_percent = in.readString();
        detail_url = in.readString();
        prd_name = in.readString();
        rate_name = in.readString();
        // A list written as null by writeTypedList comes back as null here, while an empty list
        // comes back as an empty ArrayList.
        prd_list = in.createTypedArrayList(PrdList.CREATOR);
        market_url = in.readString();
        duringTradingTime = in.readString();
        productNo = in.readString();
        buy_up=in.readString();
        buy_down=in.readString();
    }

    public static final Creator<ProData> CREATOR = new Creator<ProData>() {
        @Override
        public ProData createFromParcel(Parcel in) {
            return new ProData(in);
        }

        @Override
        public ProData[] newArray(int size) {
            return new ProData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the written data holds no file descriptors, the nested PrdList entries
        // included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(latest_price);
        parcel.writeDouble(difference);
        parcel.writeString(difference_percent);
        parcel.writeString(detail_url);
        parcel.writeString(prd_name);
        parcel.writeString(rate_name);
        // Writes a length followed by each PrdList through its writeToParcel, so any change to
        // PrdList's field layout also changes what this method writes.
        parcel.writeTypedList(prd_list);
        parcel.writeString(market_url);
        parcel.writeString(duringTradingTime);
        parcel.writeString(productNo);
        parcel.writeString(buy_up);
        parcel.writeString(buy_down);
    }
}
