package com.view.android.test.compass2.chung;

import android.os.Environment;

public class AppConstant {
    public static boolean isPremium = false;

    /** Folder for saved screenshots; ends in "/". */
    public static final String PATH_FILE_SAVE_PHOTO =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + "/DigitalCompass/";

    public static boolean isPremium() {
        return isPremium;
    }
}
