// Stand-in for the maker's utility library mylibsutil (not served): a mail intent.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareAppUtils {
    private static ShareAppUtils instance;

    public static synchronized ShareAppUtils getInstance() {
        if (instance == null) instance = new ShareAppUtils();
        return instance;
    }

    /** Throws ActivityNotFoundException when no mail app is installed. */
    public void SendEmailMore(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
