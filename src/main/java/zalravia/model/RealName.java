/*
 * Moves the verified name and card number between screens through a Parcel. Instances come only
 * from CREATOR, since the constructor is protected and reads from the Parcel.
 */
package zalravia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's verified real name and identity card number.
 */
public class RealName implements Parcelable {
    private String realName;
    private String identityCard;

    /**
     * Reads realName then identityCard, the order writeToParcel writes them; changing one side
     * alone would exchange the two values.
     */
    protected RealName(Parcel in) {
        realName = in.readString();
        identityCard = in.readString();
    }

    public static final Creator<RealName> CREATOR = new Creator<RealName>() {
        @Override
        public RealName createFromParcel(Parcel in) {
            return new RealName(in);
        }

        @Override
        public RealName[] newArray(int size) {
            return new RealName[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(realName);
        parcel.writeString(identityCard);
    }
}
