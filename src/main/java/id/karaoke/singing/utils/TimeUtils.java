package id.karaoke.singing.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats recording times.
 */
public class TimeUtils {

    /** Milliseconds as minutes and seconds, "01:05". */
    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }
}
