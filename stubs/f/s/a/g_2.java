// Stand-in for Prefs: static access to the app's shared preferences (g getString, d getLong, n putLong, o putString, f the preferences).
package f.s.a;

import android.content.Context;
import android.content.SharedPreferences;

public class g_2 {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences f() {
        return preferences;
    }

    public static String g(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static long d(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void n(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void o(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
