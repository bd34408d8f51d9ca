/*
 * Drives the launch, consent, chooser and back-navigation flows through Robolectric and checks the
 * screens started, the shared-preference values and the process-wide ad and premium flags. Each
 * test builds its own activities. TestSupport supplies the network state, looper idling and taps.
 * Because AppConstant, AdConst and ConstAD hold static state, reset restores them around every
 * test.
 */
package com.view.android.test.compass2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.admob.control.ConstAD
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.view.android.test.compass2.TestSupport.app
import com.view.android.test.compass2.TestSupport.idle
import com.view.android.test.compass2.TestSupport.tap
import com.view.android.test.compass2.chung.AdConst
import com.view.android.test.compass2.chung.AppConstant
import com.view.android.test.compass2.cmp.CMPController
import com.view.android.test.compass2.manhinh.ChooseCompassActivity
import com.view.android.test.compass2.manhinh.SplashActivity
import com.view.android.test.compass2.phanmanh.ThemeAdapter2
import com.volio.cmp.CMPCallback
import mylibsutil.util.SharePrefUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    /**
     * Runs both before and after each test, because the flows mutate these static flags and a
     * leftover value would change the next test's outcome.
     */
    @Before
    @After
    fun reset() {
        AppConstant.isPremium = false
        AdConst.adNativeReload = null
        AdConst.isEnableNativeCompass = true
        AdConst.isEnableNativeHome = true
        AdConst.isEnableInter = true
        ConstAD.isShowResume = false
    }

    /**
     * The network state and the stored premium flag are set before building, because
     * SplashActivity reads them as it starts. The controller is returned unstarted so each caller
     * chooses create() or setup().
     */
    private fun splash(online: Boolean, premium: Boolean = false): ActivityController<SplashActivity> {
        TestSupport.setOnline(online)
        SharePrefUtils.putBoolean("isPremium", premium)
        return Robolectric.buildActivity(SplashActivity::class.java)
    }

    /**
     * Passes only if the chooser is the next started activity and the splash is finishing.
     */
    private fun assertMovedOn(splash: SplashActivity) {
        assertEquals(ChooseCompassActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }

    /** Job 1: online the stand-in interstitial closes and the chooser opens; premium goes straight on; offline still moves on. */
    @Test
    fun launchMovesOnToChooser() {
        // idle(3000) lets the splash's posted work run before the chooser is checked.
        assertMovedOn(splash(online = true).setup().get().also { idle(3000) })
        // An online, non-premium launch leaves a preloaded native ad in AdConst.adNativeReload.
        assertNotNull(AdConst.adNativeReload)

        // create() alone is enough for a premium launch to move on, and the stored flag ends up in
        // AppConstant.isPremium.
        assertMovedOn(splash(online = true, premium = true).create().get())
        assertTrue(AppConstant.isPremium)

        assertMovedOn(splash(online = false).setup().get().also { idle(3000) })
    }

    /** Job 1: the remote config's values reach the ad flags and stop the native preload. */
    @Test
    fun remoteConfigSetsAdFlags() {
        val config = File.createTempFile("remote", ".txt")
        config.writeText("is_enable_native_compass=false\nis_enable_native_home=true\nis_show_appresume=true\n")
        // The config file's path travels through the system property named by
        // FirebaseRemoteConfig.FILE_PROPERTY. It is cleared in finally so no later test loads this
        // file.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        try {
            splash(online = true).setup().also { idle(3000) }
        } finally {
            System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        }
        // The order is compass, home, inter, resume. The file has no inter key, yet inter is
        // expected to be false once the splash has run, although reset set it to true.
        assertEquals(listOf(false, true, false, true), listOf(AdConst.isEnableNativeCompass, AdConst.isEnableNativeHome, AdConst.isEnableInter, ConstAD.isShowResume))
        // With the native compass ad disabled, no preload is stored.
        assertNull(AdConst.adNativeReload)
    }

    /** Job 1's consent step: ads unless GDPR applies and purpose 1 is not consented. */
    @Test
    fun consentDecidesAds() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // The default shared-preferences file, named packageName + "_preferences", is where the
        // IABTCF_ consent keys are written for CMPController to read.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        // Returns the name of the last callback showCMP invoked, or an empty string if it invoked
        // neither.
        val outcome = { gdpr: Boolean ->
            var result = ""
            CMPController(activity).showCMP(gdpr, object : CMPCallback {
                override fun onShowAd() { result = "ad" }
                override fun onChangeScreen() { result = "screen" }
            })
            result
        }
        // With no consent keys stored, gdpr false gives ad and gdpr true gives screen.
        assertEquals(listOf("ad", "screen"), listOf(outcome(false), outcome(true)))
        // A purpose string whose first character is 1 marks purpose 1 as consented, so gdpr true
        // now gives ad.
        prefs.edit().putString("IABTCF_PurposeConsents", "1").commit()
        assertEquals("ad", outcome(true))
        // A stored IABTCF_gdprApplies of 1 makes GDPR apply even when false is passed, and "01"
        // leaves purpose 1 unconsented, so the outcome is screen.
        prefs.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "01").commit()
        assertEquals("screen", outcome(false))
    }

    /** Job 2: a thumb tap stores the compass and pointer files, Done shows after 1 s and opens MainActivity. */
    @Test
    fun chooserStoresPickAndOpensMain() {
        val chooser = Robolectric.buildActivity(ChooseCompassActivity::class.java).setup().get()
        idle(100)
        val rv = chooser.findViewById<RecyclerView>(R.id.rvCompass)
        // Names starting with # are pointer thumbs and are left out, so the remaining count must
        // equal the adapter's item count.
        val thumbs = app.assets.list("template/Compass/thumb")!!.filterNot { it.startsWith("#") }
        assertTrue(rv.adapter is ThemeAdapter2)
        assertEquals(thumbs.size, rv.adapter!!.itemCount)
        val position = thumbs.indexOf("compass2-pointer2.webp")
        tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)

        val path = "file:///android_asset/template/Compass/"
        assertEquals(path + "compass2.webp", SharePrefUtils.getString("LINK_COMPASS", null))
        assertEquals(path + "pointer2.webp", SharePrefUtils.getString("LINK_POINTER", null))
        val done = chooser.findViewById<View>(R.id.ivDone)
        // Done stays hidden right after the tap and appears only once 1000 ms of looper time have
        // run.
        assertEquals(View.GONE, done.visibility)
        idle(1000)
        assertEquals(View.VISIBLE, done.visibility)
        // Every cell must be laid out with a non-zero background, and only the tapped cell carries
        // the highlight colour.
        for (i in thumbs.indices) {
            val bg = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.viewBG)
            assertTrue(bg.width > 0 && bg.height > 0)
            val colour = if (i == position) "#00BCD4" else "#8F8F8F"
            assertEquals(Color.parseColor(colour), (bg.background as ColorDrawable).color)
        }

        done.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(chooser).nextStartedActivity?.component?.className)
        assertTrue(chooser.isFinishing)
    }

    /** Job 18: Back closes the themes fragment first; then the first Back only warns. */
    @Test
    fun backClosesThemesThenWarns() {
        val main = TestSupport.startMain().get()
        tap(main.findViewById(R.id.ic_btn_compass))
        assertNotNull(main.supportFragmentManager.findFragmentByTag("ThemeFragment"))

        // The first Back removes the fragment, and idle() lets that removal complete; no toast may
        // appear at this step.
        main.onBackPressed()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("ThemeFragment"))
        assertNull(ShadowToast.getTextOfLatestToast())

        // With no fragment left, Back only shows the warning and does not finish the activity.
        main.onBackPressed()
        assertEquals("Click back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }
}
