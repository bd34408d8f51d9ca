/*
 * Drives MainActivity's dialogs and the actions behind them through Robolectric. The helpers
 * always act on the most recently created dialog, and they read started intents from the
 * activity's queue. The tests cover the screenshot, rating, remove-ads, calibration-warning,
 * denied-permission and exit flows. Each test starts its own MainActivity through TestSupport,
 * granting permissions or setting the network state first where the flow needs it.
 */
package com.view.android.test.compass2

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.nativead.NativeAdView
import com.view.android.test.compass2.TestSupport.app
import com.view.android.test.compass2.TestSupport.idle
import com.view.android.test.compass2.TestSupport.startMain
import com.view.android.test.compass2.TestSupport.tap
import com.view.android.test.compass2.chung.AppConstant
import com.view.android.test.compass2.manhinh.MapsActivity
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The storage and coarse-location permissions used by the screenshot and calibration flows.
     */
    private val both = arrayOf(WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION)

    /**
     * Views are looked up in the latest dialog only, so each call must follow the step that opened
     * the intended dialog.
     */
    private fun <T : View> dlg(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    private fun click(id: Int) = dlg<View>(id).performClick()

    private fun showing() = ShadowDialog.getLatestDialog().isShowing

    /**
     * Checks the AlertDialog's message text, presses its positive button and drains the looper so
     * the action that button triggers has run.
     */
    private fun confirm(activity: MainActivity, message: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so each call returns the
     * next one started.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    /** Job 8: the camera button flashes, saves a DigitalCompass JPEG and offers View and Share. */
    @Test
    fun screenshotIsSavedAndShared() {
        TestSupport.grant(*both)
        val folder = File(AppConstant.PATH_FILE_SAVE_PHOTO)
        // External storage is pointed two directories above the save folder, so the app's save
        // path resolves to this folder. Old files are deleted so single() finds exactly the new
        // JPEG.
        ShadowEnvironment.setExternalStorageDirectory(folder.parentFile!!.parentFile!!.toPath())
        folder.listFiles()?.forEach { it.delete() }
        val activity = startMain().get()
        tap(activity.findViewById(R.id.ic_btn_camera))
        idle(1000)
        val photo = folder.listFiles()!!
            .single { it.name.startsWith("DigitalCompass") && it.name.endsWith(".jpg") }
        assertTrue(photo.length() > 0 && showing())
        click(R.id.tvView)
        val view = started(activity)
        // The View intent must carry ACTION_VIEW and the saved file's absolute path.
        assertEquals(Intent.ACTION_VIEW to photo.absolutePath, view.action to view.data!!.path)
        click(R.id.tvShare)
        assertEquals(Intent.ACTION_SEND, started(activity).action)
    }

    /** Job 14: five stars open the store page, two stars write a feedback mail. */
    @Test
    fun rateOpensStoreOrMail() {
        val activity = startMain().get()
        tap(activity.findViewById(R.id.imgPro))
        dlg<RatingBar>(R.id.rbRate).rating = 5f
        click(R.id.tvRate)
        assertEquals("market://details?id=${app.packageName}", started(activity).dataString)
        tap(activity.findViewById(R.id.imgPro))
        dlg<RatingBar>(R.id.rbRate).rating = 2f
        click(R.id.tvRate)
        val mail = started(activity)
        // Two stars produce a SENDTO intent with a mailto URI.
        assertEquals(Intent.ACTION_SENDTO to "mailto", mail.action to mail.data!!.scheme)
    }

    /** Job 15: Buy leaves the app unpaid with its ads, Later closes, the panel's back hides it. */
    @Test
    fun removeAdsStaysUnpaid() {
        val activity = startMain().get()
        activity.findViewById<View>(R.id.imgProNew).performClick()
        click(R.id.tvBuyIap)
        idle(1000)
        assertFalse(showing())
        // Both the in-memory flag and the stored isPremium preference must stay false after Buy.
        assertFalse(AppConstant.isPremium() || SharePrefUtils.getBoolean("isPremium", false))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frAds).visibility)
        activity.findViewById<View>(R.id.imgProNew).performClick()
        assertTrue(showing())
        click(R.id.tvLater)
        assertFalse(showing())
        tap(activity.findViewById(R.id.btn_back_remove_ads))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.removeAds).visibility)
    }

    /** Job 16: a permission result arms the calibration dialog once; "don't show again" silences it. */
    @Test
    fun calibrationWarningShowsUntilSilenced() {
        TestSupport.grant(*both)
        val controller = startMain()
        // 0 is PackageManager.PERMISSION_GRANTED for each of the two permissions.
        val granted = intArrayOf(0, 0)
        controller.get().onRequestPermissionsResult(10001, both, granted)
        // The warning appears on the resume after the result. A second pause and resume does not
        // show it again, so the count stays 1.
        controller.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        controller.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        dlg<CheckBox>(R.id.cbNotShow).isChecked = true
        click(R.id.tvOk)
        assertTrue(SharePrefUtils.getBoolean("KEY_ERROR_COMPASS", false))
        // getShownDialogs accumulates across the whole test, so a count still at 1 means the
        // silenced activity showed nothing new.
        val again = startMain()
        again.get().onRequestPermissionsResult(10001, both, granted)
        again.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    /** Job 17: deny dialog's Retry asks again; refused for good, Settings and a replay on return. */
    @Test
    fun refusedPermissionFlows() {
        TestSupport.setOnline(true)
        val controller = startMain()
        val activity = controller.get()
        val pm = shadowOf(activity.packageManager)
        // With a rationale allowed, denial leads to the denied dialog whose positive button asks
        // for the permission again.
        pm.setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true)
        tap(activity.findViewById(R.id.ic_btn_camera))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(1010, asked.requestCode)
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1010, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(-1))
        confirm(activity, R.string.message_permission_denied)
        // A new request object with the same code 1010 proves that Retry issued a fresh request.
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)
        assertEquals(1010, shadowOf(activity).lastRequestedPermission.requestCode)

        // No rationale is taken as a permanent refusal, so the dialog text changes and its
        // positive button opens the app's settings page.
        pm.setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, false)
        tap(activity.findViewById(R.id.ic_btn_map))
        activity.onRequestPermissionsResult(1551, arrayOf(ACCESS_COARSE_LOCATION), intArrayOf(-1))
        confirm(activity, R.string.message_permission_denied_remember)
        val settings = started(activity)
        assertEquals(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${app.packageName}",
            settings.action to settings.dataString
        )
        TestSupport.grant(ACCESS_COARSE_LOCATION)
        // After the permission is granted elsewhere, the next resume replays the map action and
        // starts MapsActivity.
        controller.pause().resume()
        assertEquals(MapsActivity::class.java.name, started(activity).component!!.className)
    }

    /** Job 19: the exit dialog runs No's and Exit's lambdas and shows the native ad. */
    @Test
    fun exitDialogRunsLambdasWithAd() {
        TestSupport.setOnline(true)
        val activity = startMain().get()
        val calls = mutableListOf<String>()
        // Called inside with(activity) so that showExitDialog resolves in MainActivity's scope.
        // The first lambda is the exit action and the second is the cancel action.
        with(activity) { showExitDialog({ calls += "exit" }, { calls += "cancel" }) }
        idle()
        val ads = dlg<FrameLayout>(R.id.frAds)
        assertTrue(ads.getChildAt(0) is NativeAdView)
        // No runs the cancel lambda and dismisses the dialog.
        click(R.id.tvNo)
        assertFalse(showing())
        with(activity) { showExitDialog({ calls += "exit" }, { calls += "cancel" }) }
        click(R.id.tvExitApp)
        // The cancel lambda from the first dialog ran before the exit lambda from the second.
        assertEquals(listOf("cancel", "exit"), calls)
    }
}
