// Stand-in for the maker's utility library mylibsutil (not served): Glide for images, JPEG files.
package mylibsutil.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ExtraUtils {
    private static final String FILE_PREFIX = "file://";

    public static int getCurrentSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().getCountry();
    }

    /**
     * A '#' in a file url is part of the file name (pointer thumbs), so the path is kept as
     * given instead of being parsed, where '#' would start a fragment.
     */
    public static void displayImageNoCache(Context context, ImageView imageView, String url) {
        Uri uri = url.startsWith(FILE_PREFIX)
                ? new Uri.Builder().scheme("file").encodedAuthority("")
                        .encodedPath(url.substring(FILE_PREFIX.length())).build()
                : Uri.parse(url);
        Glide.with(imageView)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void saveBitmapToJPG(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG compression failed: " + path);
            }
        }
    }
}
