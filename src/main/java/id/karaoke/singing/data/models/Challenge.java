/*
 * Moves a challenge between screens as a Parcelable. writeToParcel writes image then hashtag, and
 * CREATOR reads them back in that same order, so both must change together.
 */
package id.karaoke.singing.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A singing challenge: its banner image and the hashtag its clips carry.
 */
public class Challenge implements Parcelable {

    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            Challenge challenge = new Challenge();
            challenge.image = in.readString();
            challenge.hashtag = in.readString();
            return challenge;
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    public String image;
    public String hashtag;

    /**
     * Holds only strings, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(hashtag);
    }
}
