/*
 * Parcelable wrapper around one string array. writeToParcel writes piclist and the protected
 * Parcel constructor reads it back in the same order, which is what lets it travel as an intent
 * extra. A null array is written and read back as null. The only constructor reads from a Parcel.
 */
package disk.micro.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pictures of the beginner's guide; passed to GuideActivity as the "imgdata" extra.
 */
public class NewHandData implements Parcelable {
    private String[] piclist;

    protected NewHandData(Parcel in) {
        piclist = in.createStringArray();
    }

    public static final Creator<NewHandData> CREATOR = new Creator<NewHandData>() {
        @Override
        public NewHandData createFromParcel(Parcel in) {
            return new NewHandData(in);
        }

        @Override
        public NewHandData[] newArray(int size) {
            return new NewHandData[size];
        }
    };

    public String[] getPiclist() {
        return piclist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(piclist);
    }
}
