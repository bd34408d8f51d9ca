// Stand-in for the maker's utility library mylibsutil (not served).
package mylibsutil.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {
    private static UtilLib instance;

    public static synchronized UtilLib getInstance() {
        if (instance == null) instance = new UtilLib();
        return instance;
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Dims the view while pressed; a release on the view calls the listener. */
    public void setOnCustomTouchViewAlphaNotOther(View view, OnCustomClickListener listener) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1f);
                    boolean outside = event.getX() < 0 || event.getY() < 0
                            || event.getX() > v.getWidth() || event.getY() > v.getHeight();
                    // An unmeasured view (size 0) cannot tell inside from outside.
                    boolean sized = v.getWidth() > 0 && v.getHeight() > 0;
                    if (!(outside && sized)) listener.OnCustomClick(v, event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
            }
            return true;
        });
    }
}
