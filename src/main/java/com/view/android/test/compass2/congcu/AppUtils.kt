package com.view.android.test.compass2.congcu

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import com.view.android.test.compass2.chung.AppConstant

import java.io.File

object AppUtils {
    fun createFolder(context: Context) {
        File(AppConstant.PATH_FILE_SAVE_PHOTO).mkdirs()
    }

    /**
     * Degrees, minutes and whole seconds (rounded) of each absolute value, with N/S by the sign of
     * the latitude and E/W by the sign of the longitude, e.g. 21°1'42" N 105°50'4" E.
     */
    fun convert(latitude: Double, longitude: Double): String {
        val ns = if (latitude < 0) "S" else "N"
        val ew = if (longitude < 0) "W" else "E"
        return "${dms(latitude)} $ns ${dms(longitude)} $ew"
    }

    private fun dms(value: Double): String {
        val seconds = Math.round(Math.abs(value) * 3600)
        return "${seconds / 3600}°${seconds % 3600 / 60}'${seconds % 60}\""
    }

    /**
     * Sends the JPEG at path through the app's FileProvider (authority <package>.provider). The
     * ACTION_SEND intent is started directly, without a chooser.
     */
    fun shareImg(context: Context, path: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
