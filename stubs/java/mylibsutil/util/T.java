// Stand-in for the maker's utility library mylibsutil (not served): short toasts.
package mylibsutil.util;

import android.widget.Toast;

import androidx.annotation.StringRes;

public class T {
    public static void show(@StringRes int resId) {
        Toast.makeText(SharePrefUtils.context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(SharePrefUtils.context, text, Toast.LENGTH_SHORT).show();
    }
}
