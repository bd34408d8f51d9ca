/*
 * Wraps Android runtime permission checks and requests, plus the dialogs shown after a denial. On
 * versions before M, requestAllPermission, requestPermission and isPermissionAllow skip the
 * runtime system and treat permissions as granted. requestAllPermission uses addPermission to
 * collect what is missing and asks for it in one batch under request code 10001. isPermissionAllow
 * with a request code checks one permission and requests it if it is missing. The showDenyDialog
 * and showRememberDialog variants all end in showDialogConfirm and differ only in message and
 * button texts. The result of any request arrives in the activity's permission callback, not here.
 */
package com.view.android.test.compass2.congcu

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.view.android.test.compass2.R

import mylibsutil.util.ExtraUtils

object PermissionUtils {
    /**
     * Permission check.
     */
    private const val REQUEST_CODE_ASK_ALL_PERMISSIONS: Int = 10001


    /**
     * Returns true when nothing needs requesting, which covers all pre-M devices. Returns false
     * after launching the system request, whose outcome comes back to the activity with code
     * 10001.
     */
    fun requestAllPermission(activity: Activity?, permissionsNeeded: Array<String>): Boolean {
        if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.M)
            return true
        val permissionsList = ArrayList<String>()
        (permissionsNeeded.indices).forEach { i ->
            if (!addPermission(
                    activity,
                    permissionsList,
                    permissionsNeeded[i]
                )
            ) permissionsList.add(
                permissionsNeeded[i]
            )
        }
        // activity must be non-null once any permission needs requesting.
        if (permissionsList.size > 0) {
            ActivityCompat.requestPermissions(
                activity!!,
                permissionsList.toTypedArray(),
                REQUEST_CODE_ASK_ALL_PERMISSIONS
            )
            return false
        }
        return true
    }

    fun requestPermission(activity: Activity?, permission: String, requestCode: Int) {
        if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.M)
            return
        val permissionsList = ArrayList<String>()
        permissionsList.add(permission)
        ActivityCompat.requestPermissions(
            activity!!,
            permissionsList.toTypedArray(),
            requestCode
        )
    }

    /**
     * Appends permission to permissionsList whenever it is not granted. Returns false only when it
     * is missing and the system says no rationale should be shown, and true both when it is
     * granted and when a rationale is due. Both arguments are forced non-null.
     */
    fun addPermission(
        activity: Activity?, permissionsList: MutableList<String>,
        permission: String?
    ): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity!!,
                permission!!
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return false
        }
        return true
    }

    /**
     * Reports true on pre-M devices without calling the system check.
     */
    fun isPermissionAllow(activity: Activity?, permission: String?): Boolean {
        var isAllow = true
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.M) {
            isAllow = ContextCompat.checkSelfPermission(
                activity!!,
                permission!!
            ) == PackageManager.PERMISSION_GRANTED
        }
        return isAllow
    }

    /**
     * The context must be an Activity or null; any other Context type makes the cast throw
     * ClassCastException. When the permission is missing, a request is started with requestCode
     * and false is returned at once, before the user answers.
     */
    fun isPermissionAllow(context: Context?, requestCode: Int, permission: String): Boolean {
        val activity = context as Activity?
        if (isPermissionAllow(activity, permission)) {
            return true
        }
        requestPermission(activity, permission, requestCode)
        return false
    }


    /**
     * Opens the system app-details screen for packageName through a package: URI, where the user
     * can grant permissions by hand.
     */
    fun openAppSettings(context: Context, packageName: String?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        context.startActivity(intent)
    }

    @JvmOverloads
    fun showDenyDialog(
        context: Context,
        permission: String,
        requestCode: Int,
        isFinishActivity: Boolean,
        isCancel : Boolean = false
    ) {

        showDenyDialog(context as Activity,
            { _: DialogInterface?, _: Int ->
                requestPermission(context, permission, requestCode)
            },
            { _: DialogInterface?, _: Int ->
                if (isFinishActivity) {
                    context.finish()
                }
            },
            isCancel)
    }

    fun showDenyDialog(
        activity: Activity?,
        listenerRetry: DialogInterface.OnClickListener?,
        listenerCancel: DialogInterface.OnClickListener?,
        isCancel : Boolean
    ) {
        showDialogConfirm(activity,
            R.string.message_permission_denied,
            R.string.text_button_retry,
            R.string.text_button_cancel,
            isCancel,
            listenerRetry,
            listenerCancel)
    }

    /**
     * Same dialog shape as showDenyDialog, but with the remember-denial message and a Settings
     * button; what that button does is left to listenerSetting.
     */
    fun showRememberDialog(activity: Activity?,
                           listenerSetting: DialogInterface.OnClickListener?,
                           listenerCancel: DialogInterface.OnClickListener?,
                           isCancel: Boolean) {
        showDialogConfirm(activity,
            R.string.message_permission_denied_remember,
            R.string.text_button_setting,
            R.string.text_button_cancel,
            isCancel,
            listenerSetting,
            listenerCancel)
    }

    fun showDialogConfirm(
        activity: Activity?, @StringRes message: Int, @StringRes idYes: Int,
        @StringRes idNo: Int, isCancel : Boolean, listenerYes: DialogInterface.OnClickListener?, listenerNo: DialogInterface.OnClickListener?
    ) {
        // Skips the dialog when there is no activity or it is finishing, since showing a dialog on
        // a closing window can fail.
        if (activity == null || activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
        // isCancel decides whether a back press or an outside touch can dismiss the dialog without
        // either listener running.
        builder.setCancelable(isCancel)
        builder.setMessage(message)
        builder.setPositiveButton(idYes, listenerYes)
        builder.setNegativeButton(idNo, listenerNo)
        val dialog = builder.create()
        dialog.show()
    }
}
