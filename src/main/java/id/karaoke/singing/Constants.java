package id.karaoke.singing;

import java.util.concurrent.TimeUnit;

public class Constants {

    /** How long synced server data (ads config, push token) stays fresh. */
    public static final long SYNC_INTERVAL = TimeUnit.DAYS.toMillis(1);

    /** The longest a clip may be, in milliseconds. */
    public static final long MAX_RECORDING_DURATION = TimeUnit.SECONDS.toMillis(60);
}
