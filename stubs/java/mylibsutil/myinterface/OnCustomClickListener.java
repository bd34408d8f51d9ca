// Stand-in for the maker's utility library mylibsutil (not served).
package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
