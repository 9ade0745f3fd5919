/*
 * Shortens a count with a K, M, B or T suffix by powers of 1000.
 */
package karaoke.app.core.util;

import java.util.Locale;

/**
 * Short counts for labels: 999, 1.2K, 3.4M, 5.6B.
 */
public class CountFormatter {

    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // The unit is the count's number of thousands groups; for example 1234 has log10 of about
        // 3.09, and dividing by 3 truncates to 1, which selects K.
        int unit = (int) (Math.log10(count) / 3);
        // For example 1234 gives 1.234, printed as "1.2K", while 2000000 prints "2.0M" and the
        // ".0" is removed to give "2M".
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, unit), "KMBT".charAt(unit - 1)).replace(".0", "");
    }
}
