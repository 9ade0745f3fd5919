package id.karaoke.singing.common;

/**
 * Apps a clip can be shared to directly.
 */
public enum SharingTarget {
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    WHATSAPP("com.whatsapp");

    public final String packageName;

    SharingTarget(String packageName) {
        this.packageName = packageName;
    }
}
