// Stand-in for the maker's utility library mylibsutil (not served): one SharedPreferences file.
package mylibsutil.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtils {
    static Context context;
    private static SharedPreferences prefs;

    /** Called once by the Application; T uses the same context for its toasts. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        prefs = context.getSharedPreferences("mylibsutil_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
