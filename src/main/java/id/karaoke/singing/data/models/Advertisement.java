package id.karaoke.singing.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ad placement: where it shows (location), what it is (type: banner, native, interstitial),
 * the network and unit that serve it, and every how many items it repeats.
 */
public class Advertisement implements Parcelable {

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            Advertisement ad = new Advertisement();
            ad.location = in.readString();
            ad.type = in.readString();
            ad.network = in.readString();
            ad.unit = in.readString();
            ad.interval = in.readInt();
            ad.image = in.readString();
            ad.link = in.readString();
            return ad;
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    public String location;
    public String type;
    public String network;
    public String unit;
    public int interval;
    /** The interstitial's picture and where a tap on it leads. */
    public String image;
    public String link;

    public int getInterval() {
        return interval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeString(type);
        dest.writeString(network);
        dest.writeString(unit);
        dest.writeInt(interval);
        dest.writeString(image);
        dest.writeString(link);
    }
}
