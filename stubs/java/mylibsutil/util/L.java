// Stand-in for the maker's utility library mylibsutil (not served): android.util.Log.
package mylibsutil.util;

import android.util.Log;

public class L {
    private static final String TAG = "L";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
