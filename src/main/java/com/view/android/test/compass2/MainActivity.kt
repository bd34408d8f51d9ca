/*
 * Runs the main compass screen: two sensor listeners feed a heading and magnetic readings, and a
 * 25 ms main-thread loop eases the drawn dial toward that heading. A bound LocationUpdatesService
 * and a local broadcast receiver supply coordinates for the position label and the Maps and Local
 * screens. The toolbar buttons take a screenshot, switch themes, pause the sensors or open those
 * screens, and each first checks permissions through numbered requests whose results return in
 * onRequestPermissionsResult. The lifecycle methods pair up: onStart binds the service and onStop
 * unbinds it; onResume registers the receiver and restarts the loop, and onPause undoes both.
 * Native and interstitial ads are loaded with fallback ids and skipped when
 * AppConstant.isPremium() is true.
 */
package com.view.android.test.compass2

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.admob.control.AdmobManager
import com.admob.control.funtion.AdCallback
import com.bumptech.glide.Glide
import com.example.iaplibrary.IapConnector
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.view.android.test.compass2.chung.AdConst
import com.view.android.test.compass2.chung.AppConstant
import com.view.android.test.compass2.congcu.AppUtils
import com.view.android.test.compass2.congcu.PermissionUtils
import com.view.android.test.compass2.congcu.SOTWFormatter
import com.view.android.test.compass2.congcu.SensorListener
import com.view.android.test.compass2.congcu.SensorListenerCompass
import com.view.android.test.compass2.congcu.StorageCommon
import com.view.android.test.compass2.congcu.ThreadUtils
import com.view.android.test.compass2.databinding.ActivityMainBinding
import com.view.android.test.compass2.dialog.CompassErrorDialog
import com.view.android.test.compass2.dialog.InternetDialog
import com.view.android.test.compass2.dialog.OpenGpsDialog
import com.view.android.test.compass2.dialog.RateDialog
import com.view.android.test.compass2.dialog.ShareImageDialog
import com.view.android.test.compass2.dichvu.LocationUpdatesService
import com.view.android.test.compass2.manhinh.BaseActivity
import com.view.android.test.compass2.manhinh.LocalActivity
import com.view.android.test.compass2.manhinh.MapsActivity
import com.view.android.test.compass2.manhinh.SettingActivity
import com.view.android.test.compass2.phanmanh.ThemeFragment

import java.io.File

import kotlin.system.exitProcess

import mylibsutil.myinterface.OnCustomClickListener
import mylibsutil.util.ExtraUtils
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.UtilLib

class MainActivity : BaseActivity(), OnCustomClickListener, SensorListener.OnValueChangedListener,
    SensorListenerCompass.OnValueChangedListenerCompass, CompoundButton.OnCheckedChangeListener {
    /**
     * Set while the exit dialog from showExitDialog is open and cleared by either of its buttons.
     */
    var isShowDialogExit = false
    var address = ""
    private lateinit var mBinding: ActivityMainBinding
    private var myReceiver: MyReceiver? = null
    /**
     * Filled in by mServiceConnection once binding completes; it stays null until then and after
     * onStop, so every call on it goes through ?. and is skipped while unbound.
     */
    private var mService: LocationUpdatesService? = null
    private var mBound = false
    /**
     * Reset to 0 by the CompassErrorDialog callback.
     */
    var compassError: Int = 0
    /**
     * While true, startSensorListener does nothing, so the sensors stay off through onStart,
     * onResume and the delayed restart in onCheckedChanged until the key button is pressed again.
     */
    private var isBtnKey = false
    /**
     * Receives the binder from the bindService call in onStart and records whether the service is
     * bound, which onStop checks before unbinding.
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast holds only because the binding is made to LocalBinder's own service class
            // in onStart.
            val binder = service as LocationUpdatesService.LocalBinder
            mService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
            mBound = false
        }
    }
    private var sotwFormatter: SOTWFormatter? = null
    /**
     * Mirrors isBtnKey; OnCustomClick uses it to decide which way the key button toggles.
     */
    private var isKeySensorListener = false
    private var mSensorListenerCompass: SensorListenerCompass? = null
    private var mSensorListener: SensorListener? = null
    private var mRemoveLocationUpdatesButton: Button? = null
    private var mRequestLocationUpdatesButton: Button? = null

    /**
     * Angle at which the last adjustArrow or rest animation ended; the next RotateAnimation starts
     * there, so a new animation picks up where the previous one stopped.
     */
    private var currentAzimuth: Float = 0F
    /**
     * Cap on the clamped distance in mCompassViewUpdater, in degrees.
     */
    private val MAX_ROTATE_DEGREE = 1.0f
    /**
     * Heading currently drawn, kept in [0, 360) by normalizeDegree and moved a step at a time
     * toward mTargetDirection.
     */
    private var mDirection = 0.0f
    /**
     * Latest heading from the compass listener, already normalized; only
     * onMagneticFieldChangedCompas and initResources write it.
     */
    private var mTargetDirection = 0.0f
    private var isShowDialogErrorDialog = false
    /**
     * Created in initResources; mCompassViewUpdater dereferences it with !!, so the loop must not
     * run before initResources.
     */
    private var mInterpolator: AccelerateInterpolator? = null
    /**
     * Request code of the last permission result, replayed from onResume after the user returns
     * from app settings.
     */
    private var currentRequestCode = -1
    /**
     * When true, a queued run of mCompassViewUpdater returns without reposting, so the loop ends.
     */
    private var mStopDrawing = false
    private val mHandler: Handler = Handler(Looper.getMainLooper())


    /**
     * Mirrors the lock checkbox; it picks both the sign of the angle and which view (needle or
     * clock face) adjustArrow rotates.
     */
    private var isLocked = false

    private lateinit var compassErrorDialog: CompassErrorDialog
    private lateinit var shareImageDialog: ShareImageDialog
    /**
     * Keeps the compass error dialog to one showing per activity instance.
     */
    private var isCompassErrorDialog = false
    private lateinit var rateDialog: RateDialog
    private lateinit var openGpsDialog: OpenGpsDialog
    private lateinit var internetDialog: InternetDialog

    /**
     * Animation loop: each run moves mDirection a fraction of the way to mTargetDirection, rotates
     * a view, then reposts itself 25 ms later until stopHandler sets mStopDrawing.
     */
    private val mCompassViewUpdater: Runnable = object : Runnable {
        override fun run() {
            if (mStopDrawing) {
                return
            }
            // When drawn and target headings match, no animation is started and the location
            // request below is not checked, but the loop still reposts.
            if (mDirection != mTargetDirection) {

                // calculate the short routine
                var to: Float = mTargetDirection
                // Unwraps the target so the turn is never longer than 180 degrees: from 350 toward
                // 10, to - mDirection is -340, so to becomes 370 and the gap is +20 instead of
                // -340.
                if (to - mDirection > 180) {
                    to -= 360f
                } else if (to - mDirection < -180) {
                    to += 360f
                }

                // limit the max speed to MAX_ROTATE_DEGREE
                var distance: Float = to - mDirection
                // The clamp only changes distance, which picks the interpolator input below; the
                // step itself scales the whole remaining gap. From 10 toward 50 the clamped
                // distance is 1.0, not above the limit, so 0.3 is passed, AccelerateInterpolator
                // with its default factor returns 0.3 squared = 0.09, and mDirection becomes 10 +
                // 40 * 0.09 = 13.6; each tick closes 9% of the gap, slowing as it nears the
                // target.
                if (Math.abs(distance) > MAX_ROTATE_DEGREE) {
                    distance = if (distance > 0) MAX_ROTATE_DEGREE else -1.0f * MAX_ROTATE_DEGREE
                }

                // need to slow down if the distance is short
                mDirection = normalizeDegree(
                    mDirection + ((to - mDirection) * mInterpolator!!.getInterpolation(
                        if (Math.abs(distance) > MAX_ROTATE_DEGREE) 3.0f else 0.3f
                    ))
                )

                // Locked mode passes the heading as is and adjustArrow then turns the needle;
                // unlocked mode passes it negated and turns the clock face, so the two modes
                // rotate opposite views in opposite directions.
                if (isLocked) {
                    adjustArrow(mDirection)
                } else {
                    adjustArrow(-mDirection)
                }

                // Request location updates once, as soon as network and permission are available
                if (onRequestLocationUpdates) {
                    // Needs both a network connection and coarse location permission; until both
                    // hold, the flag stays set and every tick that moves the dial checks again.
                    if (UtilLib.getInstance().haveNetworkConnection(this@MainActivity)) {
                        if (PermissionUtils.isPermissionAllow(
                                this@MainActivity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            // Cleared before the delayed post so later ticks do not queue more
                            // requests.
                            onRequestLocationUpdates = false
                            // The 2 s delay gives the service binding from onStart time to finish;
                            // if mService is still null then, the request is skipped and the flag
                            // does not retry it.
                            ThreadUtils.getInstance().runUIDelay({
                                mService?.requestLocationUpdates()
                            }, 2000)
                        }
                    }
                }
            }
            // Reposts even when nothing moved; stopHandler and onPause remove this callback.
            mHandler.postDelayed(this, 25)
        }
    }
    /**
     * Starts true so the animation loop can request location updates once; locationUpdatesService
     * clears it when it makes the request itself.
     */
    private var onRequestLocationUpdates = true

    /**
     * Last non-zero fix from MyReceiver; stays 0.0 until one arrives and is passed as extras to
     * MapsActivity and LocalActivity.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    /**
     * Order matters: the binding must exist before initView and setUrlTemplate touch views, and
     * initResources must run before startHandler, since it sets mStopDrawing to true and creates
     * the interpolator the loop needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        sotwFormatter = SOTWFormatter(this)
        myReceiver = MyReceiver()
        requestPermission()
        setupCompass()
        initView()
        setupExitDialog()
        setupOpenGpsDialog()
        setUrlTemplate()
        AppUtils.createFolder(this)
        initResources()
        setupErrorDialog()
        startHandler()
        setupRateDialog()
        initBanner()
        AppConstant.isPremium()
    }

    /**
     * Builds a non-cancelable purchase dialog on a transparent window; Later only dismisses it,
     * and Buy starts the purchase of the remove_ad product before dismissing.
     */
    private fun showIAP() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_iap, null)
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val allProductModel = IapConnector.allProductModel
        allProductModel.forEach {
            it.productId
        }
        val iv : ImageView = view.findViewById(R.id.iv)

        Glide.with(iv.context).load(
            R.drawable.bgiap
        ).into(iv)

        view.findViewById<View>(R.id.tvLater)
            .setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.tvBuyIap).setOnClickListener {
            IapConnector.buyIap(this, "remove_ad")
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Loads an interstitial into StorageCommon.interFile, where nextMapsActivity and
     * nextLocalActivity read it; if the inter_home_2 id fails, one retry is made with inter_home,
     * and a second failure leaves interFile unchanged.
     */
    private fun loadInter() {
        AdmobManager.getInstance()
            .loadInterAds(
                this, AdConst.inter_home_2,
                object : AdCallback() {
                    override fun interCallback(interstitialAd: InterstitialAd) {
                        super.interCallback(interstitialAd)
                        StorageCommon.getInstance().interFile = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // The fallback callback overrides only interCallback, so its own failure
                        // ends the chain.
                        AdmobManager.getInstance().loadInterAds(
                            this@MainActivity,
                            AdConst.inter_home,
                            object : AdCallback() {
                                override fun interCallback(interstitialAd: InterstitialAd) {
                                    super.interCallback(interstitialAd)
                                    StorageCommon.getInstance().interFile = interstitialAd
                                }
                            }
                        )
                    }
                }
            )
    }

    /**
     * Premium users and a disabled native flag both hide the ad frame and skip loading. Otherwise
     * one NativeAdView is inflated and reused by every callback below: the id_native_home_2 result
     * goes into frAds, and on failure native_home is tried once.
     */
    private fun initBanner() {
        if (AppConstant.isPremium()) {
            mBinding.frAds.visibility = View.GONE
            return
        }
        if (!AdConst.isEnableNativeHome) {

            mBinding.frAds.visibility = View.GONE
            return
        }
        val nativeAdView = LayoutInflater.from(this)
            .inflate(R.layout.custom_native_new3, null) as NativeAdView

        AdmobManager.getInstance()
            .loadUnifiedNativeAd(this, AdConst.id_native_home_2,
                object : AdCallback() {
                    override fun onNativeAds(nativeAd: NativeAd) {
                        super.onNativeAds(nativeAd)
                        AdmobManager.getInstance().populateUnifiedNativeAdView(nativeAd, nativeAdView)
                        mBinding.frAds.removeAllViews()
                        mBinding.frAds.addView(nativeAdView)
                    }

                    // On a click, if a preloaded ad sits in AdConst.adNativeReload, it replaces
                    // the clicked ad in the same view after 800 ms; once that ad records an
                    // impression, another native_reload ad is loaded after 1 s into
                    // AdConst.adNativeReload for the next click.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        if (AdConst.adNativeReload != null) {
                            Log.d("aaabbbb", "onAdClicked: ")
                            Handler().postDelayed(
                                {
                                    AdmobManager.getInstance().populateUnifiedNativeAdView(
                                        AdConst.adNativeReload,
                                        nativeAdView,
                                        object : AdCallback() {
                                            override fun onAdImpression() {
                                                super.onAdImpression()
                                                Log.d("aaabbbb", "onAdImpression: reload ")
                                                Handler().postDelayed(
                                                    {
                                                        AdmobManager.getInstance()
                                                            .loadUnifiedNativeAd(
                                                                this@MainActivity,
                                                                AdConst.native_reload,
                                                                object : AdCallback() {
                                                                    override fun onNativeAds(
                                                                        nativeAd: NativeAd
                                                                    ) {
                                                                        super.onNativeAds(
                                                                            nativeAd
                                                                        )
                                                                        AdConst.adNativeReload =
                                                                            nativeAd
                                                                    }
                                                                }
                                                            )
                                                    },
                                                    1000
                                                )
                                            }

                                            // A click on the swapped-in ad repeats the swap at
                                            // once, without the 800 ms delay, and refills
                                            // AdConst.adNativeReload after its impression the same
                                            // way; this inner callback has no onAdClicked of its
                                            // own, so clicks on the ad it shows do not swap again.
                                            override fun onAdClicked() {
                                                super.onAdClicked()
                                                if (AdConst.adNativeReload != null) {
                                                    AdmobManager.getInstance()
                                                        .populateUnifiedNativeAdView(
                                                            AdConst.adNativeReload,
                                                            nativeAdView,
                                                            object : AdCallback() {
                                                                override fun onAdImpression() {
                                                                    super.onAdImpression()
                                                                    Handler().postDelayed(
                                                                        {
                                                                            AdmobManager.getInstance()
                                                                                .loadUnifiedNativeAd(
                                                                                    this@MainActivity,
                                                                                    AdConst.native_reload,
                                                                                    object :
                                                                                        AdCallback() {
                                                                                        override fun onNativeAds(
                                                                                            nativeAd: NativeAd
                                                                                        ) {
                                                                                            super.onNativeAds(
                                                                                                nativeAd
                                                                                            )
                                                                                            AdConst.adNativeReload =
                                                                                                nativeAd
                                                                                        }
                                                                                    }
                                                                                )
                                                                        },
                                                                        1000
                                                                    )
                                                                }
                                                            }
                                                        )
                                                }
                                            }
                                        }
                                    )
                                },
                                800
                            )
                        }
                    }
                    // Fallback to the native_home id; if that fails too, the frame keeps whatever
                    // it held before.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        AdmobManager.getInstance()
                            .loadUnifiedNativeAd(this@MainActivity, AdConst.native_home,
                                object : AdCallback() {
                                    override fun onNativeAds(nativeAd: NativeAd) {
                                        super.onNativeAds(nativeAd)
                                        AdmobManager.getInstance().populateUnifiedNativeAdView(nativeAd, nativeAdView)
                                        mBinding.frAds.removeAllViews()
                                        mBinding.frAds.addView(nativeAdView)
                                    }
                                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                        super.onAdFailedToLoad(loadAdError)
                                    }
                                })
                    }
                })
    }


    /**
     * Shows the compass error dialog at startup only when both storage and coarse location are
     * granted and KEY_ERROR_DIALOG was set earlier by setupCompassErrorDialog.
     */
    private fun setupErrorDialog() {
        if (PermissionUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && PermissionUtils.isPermissionAllow(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            if (SharePrefUtils.getBoolean("KEY_ERROR_DIALOG", false)) {
                setupCompassErrorDialog()
            }
        }
    }


    /**
     * Registers this activity as the custom touch handler for every tappable view (clicks arrive
     * in OnCustomClick), sizes the views with resizeView, and hides the purchase button for
     * premium users.
     */
    private fun initView() {
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.imgPro, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.imgSetting, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.ivSetting, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.icBtnCamera, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.icBtnCompass, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.icBtnKey, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.icBtnMap, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.btnLocal, this)
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(mBinding.btnBackRemoveAds, this)
        resizeView(mBinding.imgSetting, 120)
        resizeView(mBinding.clockFace, 700, 700)
        resizeView(mBinding.needle, 400, 400)
        resizeView(mBinding.imgPro, 120)
        resizeView(mBinding.imgProNew, 120)
        resizeView(mBinding.icLocationMain, 64)
        resizeView(mBinding.icBtnCamera, 112)
        resizeView(mBinding.icBtnCompass, 112)
        resizeView(mBinding.icBtnKey, 112)
        resizeView(mBinding.icBtnMap, 112)
        resizeView(mBinding.icRmAds, 830, 640)
        resizeView(mBinding.btnBackRemoveAds, 64)
        // Lock checkbox changes are handled by onCheckedChanged.
        mBinding.cbLock.setOnCheckedChangeListener(this)
        mBinding.imgProNew.setOnClickListener{
            showIAP()
        }
        if (AppConstant.isPremium()){
            mBinding.imgProNew.visibility = View.GONE }
    }

    /**
     * Leaves mStopDrawing true, so the loop stays off until startHandler clears it.
     */
    private fun initResources() {
        mDirection = 0.0f
        mTargetDirection = 0.0f
        mInterpolator = AccelerateInterpolator()
        mStopDrawing = true
    }

    /**
     * Clears the stop flag before posting; posting with the flag still set would end the loop on
     * its first run.
     */
    private fun startHandler() {
        mStopDrawing = false
        mHandler.postDelayed(mCompassViewUpdater, 25)
    }

    /**
     * Sets the flag as well as removing callbacks, so a run already queued elsewhere also ends
     * without reposting.
     */
    private fun stopHandler() {
        mStopDrawing = true
        mHandler.removeCallbacks(mCompassViewUpdater)
    }

    /**
     * Sends the task to the background and finishes this activity.
     */
    private fun exitApp() {
        moveTaskToBack(true)
        finish()
    }

    /**
     * Called from onResume; the receiver registered here is unregistered in onPause, so each
     * resume pairs with one pause. With network and permission present it requests updates itself
     * after 1 s and clears onRequestLocationUpdates so the animation loop does not request again.
     */
    private fun locationUpdatesService() {
        // The action string must match the one the service broadcasts with, or onReceive is never
        // called.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            myReceiver!!, IntentFilter(
                "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"
            )
        )
        if (UtilLib.getInstance().haveNetworkConnection(this)) {
            if (PermissionUtils.isPermissionAllow(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                onRequestLocationUpdates = false
                ThreadUtils.getInstance().runUIDelay({
                    mService?.requestLocationUpdates()
                }, 1000)
            }
        }
    }

    /**
     * Touch callback for the views registered in initView; nothing happens when canTouch() returns
     * false. Camera, location and map buttons go through permission checks first, and their
     * results may come back later in onRequestPermissionsResult.
     */
    override fun OnCustomClick(view: View, event: MotionEvent) {
        if (!canTouch()) {
            return
        }
        when (view.id) {
            R.id.btn_back_remove_ads -> mBinding.removeAds.visibility = View.GONE
            R.id.btn_local -> requestPermissionLocation()
            R.id.ic_btn_camera -> requestPermissionWrite()
            R.id.ic_btn_compass -> switchFragmentFullSlide(ThemeFragment.newInstance(true))
            R.id.imgSetting -> startActivity(Intent(this, SettingActivity::class.java))
            R.id.ivSetting -> startActivity(Intent(this, SettingActivity::class.java))
            // Toggles the sensors: turning them off sets isBtnKey, which also blocks the automatic
            // restarts in onStart, onResume and onCheckedChanged; turning them on clears it before
            // startSensorListener, which would otherwise do nothing.
            R.id.ic_btn_key -> if (isKeySensorListener) {
                isBtnKey = false
                startSensorListener()
                mylibsutil.util.T.show(R.string.txt_compass_on)
                mBinding.icBtnKey.setImageResource(R.drawable.ic_key_open)
                isKeySensorListener = false
            } else {
                isBtnKey = true
                stopSensorListener()
                mylibsutil.util.T.show(R.string.txt_compass_off)
                mBinding.icBtnKey.setImageResource(R.drawable.ic_btn_key)
                isKeySensorListener = true
            }
            R.id.imgPro -> rateDialog.show()
            R.id.ic_btn_map -> requestPermissionLocationMap()
        }
    }

    private fun setupRateDialog() {
        rateDialog = RateDialog(this)
    }

    /**
     * Captures the whole window through the view's root, not just the view passed in; the bitmap
     * is taken while the drawing cache is enabled and then handed to savePhoto.
     */
    private fun getScreenShot(view: View) {
        val rootView = view.rootView
        rootView.isDrawingCacheEnabled = true
        val bmp = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        savePhoto(bmp)
    }

    /**
     * The timestamp in milliseconds makes each file name distinct, e.g.
     * DigitalCompass1700000000000.jpg under AppConstant.PATH_FILE_SAVE_PHOTO. Out-of-memory and
     * any other exception both end in the same error toast, and the share dialog opens only after
     * a successful save.
     */
    private fun savePhoto(bitmap: Bitmap) {
        val name = "DigitalCompass" + System.currentTimeMillis() + ".jpg"
        val path = AppConstant.PATH_FILE_SAVE_PHOTO + name
        try {
            ExtraUtils.saveBitmapToJPG(bitmap, path)
            showDialogViewImg(path)
        } catch (oom: OutOfMemoryError) {
            oom.printStackTrace()
            mylibsutil.util.T.show(R.string.error_save_image)
        } catch (e: Exception) {
            e.printStackTrace()
            mylibsutil.util.T.show(R.string.error_save_image)
        }
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service if needed; mServiceConnection fills
     * mService when the bind completes, which is later than this call.
     */
    override fun onStart() {
        bindService(
            Intent(this, LocationUpdatesService::class.java), mServiceConnection,
            BIND_AUTO_CREATE
        )
        startSensorListener()
        super.onStart()
    }

    /**
     * removeCallbacksAndMessages(null) drops everything queued on mHandler, including the
     * animation loop, without setting mStopDrawing; onResume posts the loop again. The receiver
     * unregistered here was registered by locationUpdatesService in onResume.
     */
    override fun onPause() {
        mHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(myReceiver!!)
        stopSensorListener()
        super.onPause()
    }

    override fun onResume() {
        // After a return from app settings the last permission result is replayed with empty
        // arrays; this is enough because the handler checks the live permission state and never
        // reads those arrays.
        if (isGotoSettingReturn) onRequestPermissionsResult(currentRequestCode, arrayOf(), intArrayOf())
        locationUpdatesService()
        setUrlTemplate()
        startSensorListener()
        startHandler()
        // onRequestPermissionsResult sets this flag, so the compass error dialog is considered on
        // the first resume after any permission result.
        if (isShowDialogErrorDialog) {
            setupCompassErrorDialog()
            isShowDialogErrorDialog = false
        }
        super.onResume()
    }

    override fun onStop() {
        // Unbound here, not in onPause, so it mirrors the bind in onStart; a pause and resume
        // without a stop keeps the service bound.
        if (mBound) {
            unbindService(mServiceConnection)
            mBound = false
            mService = null
        }
        stopSensorListener()
        stopHandler()
        super.onStop()
    }

    override fun onUpdateLocation() {
    }

    /**
     * Receives fixes broadcast by LocationUpdatesService and, when a network connection is
     * present, writes the formatted coordinates to the label and keeps them for the Maps and Local
     * screens.
     */
    private inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra gives null, and the update is skipped.
            val location: Location? = intent.getParcelableExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location")
            if (location != null && UtilLib.getInstance().haveNetworkConnection(context)) {
                // Only the empty 0,0 fix leaves the label and the stored coordinates unchanged;
                // southern and western positions are kept.
                if (location.latitude != 0.0 || location.longitude != 0.0) {
                    mBinding.mPositionTextView.setText(
                        AppUtils.convert(location.latitude, location.longitude)
                    )
                    mLatitude = location.latitude
                    mLongitude = location.longitude
                }
            }
        }
    }

    /**
     * Both listeners call back into this activity: SensorListener with magnetic strength and
     * rotation, SensorListenerCompass with the heading. They are created and initialized here but
     * only start delivering in startSensorListener.
     */
    private fun setupCompass() {
        mSensorListener = SensorListener(this)
        if (mSensorListener != null) {
            mSensorListener!!.setOnValueChangedListener(this)
        }
        if (mSensorListener != null) mSensorListener!!.init(this)
        mSensorListenerCompass = SensorListenerCompass(this)
        if (mSensorListenerCompass != null) {
            mSensorListenerCompass!!.setOnValueChangedListener(this)
        }
        mSensorListenerCompass?.init(this)
    }


    /**
     * Builds a 500 ms rotation about the view's center from the last angle to the new one;
     * fillAfter keeps the view at the end angle. The loop calls this every 25 ms while the heading
     * changes, so each new animation replaces the previous one and starts from currentAzimuth.
     */
    private fun adjustArrow(azimuth: Float) {
        val an: Animation = RotateAnimation(
            -currentAzimuth,
            -azimuth,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        currentAzimuth = azimuth
        an.duration = 500
        an.repeatCount = 0
        an.fillAfter = true
        if (!isLocked) {
            mBinding.clockFace.startAnimation(an)
        } else {
            mBinding.needle.startAnimation(an)
        }
    }

    /**
     * Adding 720 before % 360 maps inputs from -720 upward into [0, 360): -30 becomes 690 % 360 =
     * 330 and 370 becomes 1090 % 360 = 10. Inputs below -720 stay negative, since Kotlin's % keeps
     * the sign of the dividend.
     */
    private fun normalizeDegree(degree: Float): Float {
        return (degree + 720) % 360
    }

    /**
     * Both labels are left blank when sotwFormatter is null, since the ?. call then yields null.
     */
    private fun adjustSotwLabel(azimuth: Float) {
        mBinding.tvLabel.text = sotwFormatter?.format(azimuth)
        mBinding.tvLabelName.text = sotwFormatter?.formatNames(azimuth)
    }

    /**
     * runOnUiThread makes the view update run on the main thread whatever thread delivers the
     * callback.
     */
    override fun onRotationChanged(azimuth: Float, pitch: Float, oldDegree: Float) {
        runOnUiThread { mBinding.AccelerometerView.sensorValue.setRotation(azimuth, pitch, oldDegree) }
    }

    /**
     * Stops at the first permission not granted; with no permissions passed it returns true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            val res = ActivityCompat.checkSelfPermission(context, permission)
            if (res != PackageManager.PERMISSION_GRANTED) {
                hasAllPermissions = false
                break
            }
        }
        return hasAllPermissions
    }

    /**
     * True during the 2 s after a first back press; a second press in that window ends the
     * process.
     */
    var checkToastIsShowing = false
    /**
     * Assigned only on a first back press; the exit branch reads it only while checkToastIsShowing
     * is true, and that flag becomes true in the same step as the assignment.
     */
    lateinit var timeCounter: CountDownTimer

    /**
     * Back first closes the theme fragment when it is showing; otherwise the double-press exit
     * rule applies.
     */
    override fun onBackPressed() {
        if (this.supportFragmentManager.findFragmentByTag("ThemeFragment") != null) {
            removeFragment(ThemeFragment.newInstance(false))
        } else {
            showAdExit()
        }
    }

    /**
     * The first press shows a toast and starts a single 2000 ms timer whose onFinish clears the
     * flag; a second press before then cancels the timer and calls exitProcess(0), which ends the
     * whole process rather than finishing the activity.
     */
    private fun showAdExit() {
        if (checkToastIsShowing) {
            checkToastIsShowing = false
            timeCounter.cancel()
            exitProcess(0)
        } else {
            checkToastIsShowing = true
            timeCounter = object : CountDownTimer(2000, 2000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    checkToastIsShowing = false
                }
            }
            timeCounter.start()
            Toast.makeText(this, "Click back again to exit", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * value drives the dial and txt the direction labels; the dial only moves on the next run of
     * mCompassViewUpdater.
     */
    override fun onMagneticFieldChangedCompas(value: Float, txt: Float) {
        mTargetDirection = normalizeDegree(value)
        adjustSotwLabel(txt)
    }

    /**
     * SW_MAGNETIC defaults to true. toInt() truncates toward zero, so 47.8 shows as "47 µT"; when
     * the setting is off, the shutdown string is shown and passed on as the Magnetic extra.
     */
    override fun onMagneticFieldChanged(value: Float) {
        val magnetic = SharePrefUtils.getBoolean("SW_MAGNETIC", true)
        if (magnetic) mBinding.txtUt.text = "${value.toInt()} µT" else mBinding.txtUt.text = getString(R.string.txt_shutting_down)
    }

    private fun setupExitDialog() { }

    /**
     * Because setCancelable(false) is used, the dialog closes only through its two buttons, each
     * of which clears isShowDialogExit before running its callback. A native_exit ad is loaded
     * into the dialog's own frAds; on failure that frame is left as inflated.
     */
    fun Context.showExitDialog(onExit: () -> Unit, onCancel: () -> Unit) {
        isShowDialogExit = true
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null)

        val tvExit = view.findViewById<View>(R.id.tvExitApp)
        val tvNo = view.findViewById<View>(R.id.tvNo)
        val frAds = view.findViewById<FrameLayout>(R.id.frAds)


        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        tvNo.setOnClickListener {
            dialog.dismiss()
            isShowDialogExit = false
            onCancel()

        }
        tvExit.setOnClickListener {
            dialog.dismiss()
            isShowDialogExit = false
            onExit()

        }
        AdmobManager.getInstance()
            .loadUnifiedNativeAd(this, AdConst.native_exit,
                object : AdCallback() {
                    override fun onNativeAds(nativeAd: NativeAd) {
                        super.onNativeAds(nativeAd)
                        val nativeAdView = LayoutInflater.from(this@MainActivity)
                            .inflate(R.layout.custom_native_new2, null) as NativeAdView
                        AdmobManager.getInstance()
                            .populateUnifiedNativeAdView(nativeAd, nativeAdView)
                        frAds.removeAllViews()
                        frAds.addView(nativeAdView)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                })
    }

    /**
     * The dialog's action opens the system location settings.
     */
    private fun setupOpenGpsDialog() {
        openGpsDialog = OpenGpsDialog(
            this
        ) {
            startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            )
        }
    }

    /**
     * Asks for storage and coarse location together at startup.
     */
    private fun requestPermission() {
        val permission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        PermissionUtils.requestAllPermission(this, permission)
    }

    /**
     * With storage granted, the screenshot starts from the flash animation; otherwise the result
     * comes back under request code 1010.
     */
    private fun requestPermissionWrite() {
        if (PermissionUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pictureTakenAnimation()
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1010)
        }
    }

    /**
     * Checks permission, then network, then the location providers in checkLocationProviders; a
     * missing permission is asked for under code 1555.
     */
    private fun requestPermissionLocation() {
        if (PermissionUtils.isPermissionAllow(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                checkLocationProviders(true)
            } else {
                showDialogCheckInternetConnection()
            }
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, 1555)
        }
    }

    /**
     * Unlike requestPermissionLocation, no network or provider check happens here;
     * nextMapsActivity makes its own network check. Permission is asked for under code 1551.
     */
    private fun requestPermissionLocationMap() {
        if (PermissionUtils.isPermissionAllow(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            nextMapsActivity()
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, 1551)
        }
    }

    /**
     * Creates a new InternetDialog on each call.
     */
    private fun setupDialogInternet() {
        internetDialog = InternetDialog(this)
        internetDialog.show()
    }

    /**
     * The Magnetic extra is the label's current CharSequence, either the reading or the shutdown
     * string.
     */
    private fun changeMapScreen() {
        val intent = Intent(this, MapsActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("latitude", mLatitude)
        intent.putExtra("longitude", mLongitude)
        intent.putExtra("Magnetic",mBinding.txtUt.text)
        startActivity(intent)
    }

    /**
     * The Maps screen is started before the interstitial is requested, and a closed ad triggers
     * loadInter to refill StorageCommon.interFile for the next time.
     */
    private fun nextMapsActivity() {
        if (UtilLib.getInstance().haveNetworkConnection(this)) {
            changeMapScreen()
            if (!AppConstant.isPremium()) {
                if (AdConst.isEnableInter) {
                    AdmobManager.getInstance()
                        .showInterstitial(this, StorageCommon.getInstance().interFile, object :
                            AdCallback() {
                            override fun onAdClosed() {
                                super.onAdClosed()
                                loadInter()
                            }
                        })
                }
            }
        } else {
            showDialogCheckInternetConnection()
        }
    }

    /**
     * Each provider check sits in its own try, so an exception counts that provider as off without
     * affecting the other. Only when both GPS and network are off does the settings dialog appear;
     * otherwise the Local screen opens.
     */
    private fun checkLocationProviders(value: Boolean) {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
        }
        try {
            networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {
        }
        if (!gpsEnabled && !networkEnabled) {
            openGpsDialog.show()
        } else {
            nextLocalActivity()
        }
    }

    /**
     * Set when the user is sent to app settings; onResume then replays the last permission result,
     * and a later grant clears it.
     */
    private var isGotoSettingReturn = false
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any result sets isShowDialogErrorDialog, so the next onResume considers the compass
        // error dialog whatever the code was.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isShowDialogErrorDialog = true
        currentRequestCode = requestCode
        // For each code, a grant runs the action that was blocked. A denial with no rationale to
        // show (shouldShowRequestPermissionRationale false) leads to the remember dialog and app
        // settings; otherwise the library's deny dialog is shown under the same code.
        if (requestCode == 1010) {
            if (PermissionUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pictureTakenAnimation()
                isGotoSettingReturn = false
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openAppSetting(this)
                    return
                }
                PermissionUtils.showDenyDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1010, false)
            }
        }
        // After a grant this opens LocalActivity directly, without the checkLocationProviders step
        // that the button path runs.
        if (requestCode == 1555) {
            if (PermissionUtils.isPermissionAllow(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                isGotoSettingReturn = false
                if (UtilLib.getInstance().haveNetworkConnection(this)) {
                    nextLocalActivity()
                } else {
                    showDialogCheckInternetConnection()
                }
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    openAppSetting(this)
                    return
                }
                PermissionUtils.showDenyDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION, 1555, false)
            }
        }
        if (requestCode == 1551) {
            if (PermissionUtils.isPermissionAllow(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                isGotoSettingReturn = false
                nextMapsActivity()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    openAppSetting(this)
                    return
                }
                PermissionUtils.showDenyDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION, 1551, false)
            }
        }
    }

    /**
     * Passes the same extras as changeMapScreen; the interstitial is requested after the activity
     * starts and is refilled by loadInter when closed.
     */
    private fun nextLocalActivity() {
        val intent = Intent(this, LocalActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("latitude", mLatitude)
        intent.putExtra("longitude", mLongitude)
        intent.putExtra("Magnetic",mBinding.txtUt.text)
        startActivity(intent)
        if (!AppConstant.isPremium()) {
            if (AdConst.isEnableInter) {
                AdmobManager.getInstance()
                    .showInterstitial(this, StorageCommon.getInstance().interFile, object :
                        AdCallback() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            loadInter()
                        }
                    })
            }
        }
    }

    /**
     * The positive button opens this app's settings page and marks the return for onResume; if no
     * activity can handle that, this screen finishes. The negative button only dismisses.
     */
    private fun openAppSetting(context: Context) {
        PermissionUtils.showRememberDialog(this, DialogInterface.OnClickListener { di: DialogInterface?, _: Int ->
            try {
                PermissionUtils.openAppSettings(context, context.packageName)
                isGotoSettingReturn = true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                finish()
            }
        }, DialogInterface.OnClickListener { di: DialogInterface?, _: Int -> di!!.dismiss() }, false)
    }

    private fun showDialogCheckInternetConnection() {
        setupDialogInternet()
    }

    /**
     * A 300 ms fade of animPhoto from fully opaque to clear acts as a shutter flash; the listener
     * takes the screenshot only when the fade ends.
     */
    private fun pictureTakenAnimation() {
        val listener = AnimationListener(mBinding.animPhoto)
        mBinding.animPhoto.visibility = View.VISIBLE
        val an: Animation = AlphaAnimation(1f, 0f)
        an.duration = 300
        an.setAnimationListener(listener)
        mBinding.animPhoto.startAnimation(an)
    }

    /**
     * Replaces shareImageDialog on each saved photo; viewing opens an external viewer and sharing
     * goes through AppUtils.shareImg.
     */
    private fun showDialogViewImg(path: String) {
        shareImageDialog = ShareImageDialog(
            this,
            path
        )
        shareImageDialog.setOnClickImg(object : ShareImageDialog.OnClickImg {

            override fun onViewImg(path: String) {
                showImage(path)
            }

            override fun onShare(path: String) {
                AppUtils.shareImg(this@MainActivity, path)
            }
        })
        shareImageDialog.show()
    }

    private fun showImage(path: String) {
        disableExposure()
        val uri = Uri.fromFile(File(path))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setDataAndType(uri, "image/*")
        startActivity(intent)
    }

    /**
     * Calls StrictMode.disableDeathOnFileUriExposure by reflection, with a null receiver because
     * it is static; any failure is only printed and the view intent is still sent.
     */
    private fun disableExposure() {
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.N) {
            try {
                val killDisableDeathOnFileUriExposure = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                killDisableDeathOnFileUriExposure(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A new dialog object is built on every call, even when it will not be shown.
     */
    private fun setupCompassErrorDialog() {
        compassErrorDialog =
                CompassErrorDialog(this) { compassError = 0 }
        val errorCompass = SharePrefUtils.getBoolean("KEY_ERROR_COMPASS", false)
        // The dialog is shown at most once per activity instance, and only while KEY_ERROR_COMPASS
        // is false. Setting KEY_ERROR_DIALOG makes setupErrorDialog show it again on later
        // launches, once both permissions are granted.
        if (!errorCompass) {
            if (!isCompassErrorDialog) {
                compassErrorDialog.show()
                isCompassErrorDialog = true
            }
            SharePrefUtils.putBoolean("KEY_ERROR_DIALOG", true)
        }
    }

    /**
     * Shows the overlay while the flash runs and hides it at the end, before the screenshot, so
     * the flash overlay is not in the captured image.
     */
    inner class AnimationListener(val v: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            v.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            v.visibility = View.GONE
            getScreenShot(mBinding.layoutMap)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Stops the loop and sensors again in case onStop did not run first.
     */
    override fun onDestroy() {
        stopHandler()
        stopSensorListener()
        super.onDestroy()
    }

    /**
     * Pauses the sensors, snaps both views back to 0 degrees, reloads the theme images and
     * restarts the sensors after 1 s (startSensorListener still does nothing while the key button
     * has them off). isLocked changes last, so loop runs before it still use the previous mode.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        stopSensorListener()
        rest(0f)
        setUrlTemplate()
        ThreadUtils.getInstance().runUIDelay({ startSensorListener() }, 1000)
        isLocked = isChecked
    }

    /**
     * Unlike adjustArrow, the angles are not negated and both views are rotated; a 0 ms duration
     * makes the move instant, and currentAzimuth becomes the target, so the next adjustArrow
     * starts from 0 after rest(0f).
     */
    private fun rest(azimuth: Float) {
        val an: Animation = RotateAnimation(
            currentAzimuth,
            azimuth,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        currentAzimuth = azimuth
        an.duration = 0
        an.repeatCount = 0
        an.fillAfter = true
        mBinding.clockFace.startAnimation(an)
        mBinding.needle.startAnimation(an)
    }

    /**
     * Starts nothing while isBtnKey is set.
     */
    private fun startSensorListener() {
        if (!isBtnKey) {
            if (mSensorListener != null) mSensorListener!!.start()
            if (mSensorListenerCompass != null) mSensorListenerCompass!!.start()
        }
    }

    private fun stopSensorListener() {
        if (mSensorListener != null) mSensorListener!!.stop()
        if (mSensorListenerCompass != null) mSensorListenerCompass!!.stop()
    }

    /**
     * Reads the saved theme: the background falls back to a bundled asset, while the compass and
     * pointer images change only when both are stored, so one missing link leaves both views as
     * they are.
     */
    private fun setUrlTemplate() {
        val background = SharePrefUtils.getString(
            "LINK_BACKGROUND",
            "file:///android_asset/template/Background/thumb/background_23.webp"
        )
        val compass = SharePrefUtils.getString("LINK_COMPASS", null)
        val pointer = SharePrefUtils.getString("LINK_POINTER", null)
        Log.d("abc", "urlBackground: $background")
        if (background != null) {
            ExtraUtils.displayImageNoCache(this, mBinding.imgBackground, background)
        }
        if (compass != null && pointer != null) {
            ExtraUtils.displayImageNoCache(this, mBinding.clockFace, compass)
            ExtraUtils.displayImageNoCache(this, mBinding.needle, pointer)
        }
    }

    /**
     * Same rules as setUrlTemplate, but with values passed in by the caller instead of read from
     * preferences; it saves nothing.
     */
    fun applyUrlTemplate(background: String?, compass: String?, pointer: String?) {
        if (background != null) {
            ExtraUtils.displayImageNoCache(this, mBinding.imgBackground, background)
        }
        if (compass != null && pointer != null) {
            ExtraUtils.displayImageNoCache(this, mBinding.clockFace, compass)
            ExtraUtils.displayImageNoCache(this, mBinding.needle, pointer)
        }
    }

    private fun checkIAP() {
    }
}
