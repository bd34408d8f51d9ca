/*
 * Splash screen that shows two images and a progress animation, then calls CMPController.showCMP.
 * Either CMP callback starts two tracks at once. The ad track shows a splash interstitial, or
 * skips it for premium users, and ends in changeScreen. The config track fetches Firebase Remote
 * Config into flags on AdConst and ConstAD, then preloads native ads into AdConst. changeScreen
 * opens ChooseCompassActivity and finishes this activity. Preference-backed accessors store
 * navigation, timer and locale values under fixed keys.
 */
package com.view.android.test.compass2.manhinh

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.admob.control.AdmobManager
import com.admob.control.ConstAD
import com.admob.control.funtion.AdCallback
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.galvofen.networklibs.core.ApiService
import com.galvofen.networklibs.core.network.RestClient
import com.view.android.test.compass2.MainActivity
import com.view.android.test.compass2.R
import com.view.android.test.compass2.chung.AdConst
import com.view.android.test.compass2.chung.AppConstant
import com.view.android.test.compass2.cmp.CMPController
import com.view.android.test.compass2.congcu.StorageCommon
import com.view.android.test.compass2.databinding.ActivitySplashBinding
import com.volio.cmp.CMPCallback

import mylibsutil.util.ExtraUtils
import mylibsutil.util.L
import mylibsutil.util.SharePrefUtils

class SplashActivity : BaseActivity() {
    private val TAG = "SplashActivity"
    /**
     * Read only by gotoMenuScreen, where it decides whether this activity finishes after
     * MainActivity starts.
     */
    private var isInitAdDone = false
    private var isNextActivity = false
    /**
     * Percentage passed to the animation view, advanced 2 per updateProgress call and clamped at
     * 100.
     */
    private var progress = 0f
    private var mBinding: ActivitySplashBinding? = null
    private var mHandler: Handler? = null
    /**
     * Each run advances the progress once and posts itself again on mHandler 150 ms later.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
            mHandler!!.postDelayed(this, 150)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, which dereferences mBinding with !!.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        initView()
    }

    private fun initView() {
        Glide.with(this)
            .load(R.drawable.img_splash_3)
            .into(mBinding!!.imageView)
        Glide.with(this)
            .load(R.drawable.iv_splash)
            .into(mBinding!!.iv)
        // A single call here moves the animation to 2.
        updateProgress()
        val cmp = CMPController(this)
        // Both callbacks do the same two things, so the ad flow and the config fetch start however
        // the CMP step ends.
        cmp.showCMP(false, object : CMPCallback {
            override fun onShowAd() {
                loadAD()
                getRemoteConfig()
            }

            override fun onChangeScreen() {
                loadAD()
                getRemoteConfig()
            }
        })
    }

    private fun getRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A 10-second minimum interval lets nearly every launch fetch fresh values instead of
            // reusing the library's cached copy.
            minimumFetchIntervalInSeconds = 10
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listener is bound to this activity and is removed when it stops. On failure the
        // AdConst and ConstAD flags keep whatever values they already held. preload runs in both
        // cases, so native loading always follows the fetch and reads its results.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    AdConst.isEnableNativeCompass =
                        remoteConfig.getBoolean("is_enable_native_compass")
                    AdConst.isEnableNativeHome =
                        remoteConfig.getBoolean("is_enable_native_home")

                    AdConst.isEnableInter = remoteConfig.getBoolean("is_enable_inter")
                    ConstAD.isShowResume = remoteConfig.getBoolean("is_show_appresume")
                }
                preload()
            }
    }

    private fun preload() {
        // Native ads are preloaded only when the compass flag is on. Results go into AdConst
        // fields for later screens, native_reload's into AdConst.adNativeReload.
        if (AdConst.isEnableNativeCompass) {
            // The three loads run independently and may finish in any order. A failed load leaves
            // its AdConst field unchanged.
            AdmobManager.getInstance().loadUnifiedNativeAd(
                this,
                AdConst.native_compass_2,
                object : AdCallback() {
                    override fun onNativeAds(nativeAd: NativeAd) {
                        super.onNativeAds(nativeAd)
                        AdConst.adNativeCompass = nativeAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                })
            AdmobManager.getInstance().loadUnifiedNativeAd(
                this,
                AdConst.native_compass_3,
                object : AdCallback() {
                    override fun onNativeAds(nativeAd: NativeAd) {
                        super.onNativeAds(nativeAd)
                        AdConst.adNativeCompass2 = nativeAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                })
            AdmobManager.getInstance().loadUnifiedNativeAd(
                this,
                AdConst.native_reload,
                object : AdCallback() {
                    override fun onNativeAds(nativeAd: NativeAd) {
                        super.onNativeAds(nativeAd)
                        AdConst.adNativeReload = nativeAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                })
        }
    }

    private fun loadInter() {
        // A loaded inter_home_2 ad is kept in StorageCommon.interFile. If that load fails,
        // inter_home is requested, but its ad is only passed to the base callback and not stored.
        AdmobManager.getInstance().loadInterAds(this, AdConst.inter_home_2, object : AdCallback() {
            override fun interCallback(interstitialAd: InterstitialAd) {
                super.interCallback(interstitialAd)
                StorageCommon.getInstance().interFile = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                AdmobManager.getInstance()
                    .loadInterAds(this@SplashActivity, AdConst.inter_home, object : AdCallback() {
                        override fun interCallback(interstitialAd: InterstitialAd?) {
                            super.interCallback(interstitialAd)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                        }
                    })
            }
        })

    }

    private fun getIap() {
        ViewTreeLifecycleOwner.get(mBinding!!.root)
    }

    private fun showOpenApp() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Loads a portrait app-open ad and shows it at once. Dismissal, failure to show and
        // failure to load all lead to changeScreen. A successful show first records the open-app
        // flag in StorageCommon.
        AppOpenAd.load(
            this,
            AdConst.open_app_splash,
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            changeScreen()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            changeScreen()
                        }

                        override fun onAdShowedFullScreenContent() {
                            StorageCommon.getInstance().setIsShowOpenAppFile(true)
                        }
                    }
                    ad.show(this@SplashActivity)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    changeScreen()

                }
            })
    }


    private fun loadAD() {
        // The premium flag is read from preferences, defaulting to false, and copied into
        // AppConstant.isPremium before the branch.
        AppConstant.isPremium = SharePrefUtils.getBoolean("isPremium", false)
        if (AppConstant.isPremium) {
            changeScreen()
        } else {
            // Flow: id_splash loads and is shown through loadMainUI. On a first failure it is
            // retried once with the same id. A second failure calls loadMainUI(null), which moves
            // on at once.
            AdmobManager.getInstance()
                .loadInterAds(this, AdConst.id_splash, object : AdCallback() {
                    override fun interCallback(interstitialAd: InterstitialAd) {
                        super.interCallback(interstitialAd)
                        loadMainUI(interstitialAd)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // One retry with the same unit id. A second failure moves on without
                        // an ad.
                        AdmobManager.getInstance().loadInterAds(
                            this@SplashActivity,
                            AdConst.id_splash,
                            object : AdCallback() {
                                override fun interCallback(interstitialAd: InterstitialAd?) {
                                    super.interCallback(interstitialAd)
                                    loadMainUI(interstitialAd)
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    loadMainUI(null)
                                }
                            })
                    }
                })
        }
    }

    /**
     * A null ad means no ad is shown and the next screen opens at once. Otherwise changeScreen
     * waits for the ad's onAdClosed callback.
     */
    fun loadMainUI(interstitialAd: InterstitialAd?) {
        if (interstitialAd == null) {
            changeScreen()
        } else {
            AdmobManager.getInstance().showInterstitial(this, interstitialAd,
                object : AdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        changeScreen()
                    }
                }
            )
        }
    }

    fun changeScreen() {
        SharePrefUtils.getBoolean("first", true)
        startActivity(Intent(this@SplashActivity, ChooseCompassActivity::class.java))
        // finish removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish()
    }

    private fun updateProgress() {
        // Example: starting from 0, the 50th call reaches 100, sets the animation to 100 and
        // removes the runnable from mHandler.
        progress += 2f
        if (progress >= 100f) {
            mBinding?.animationView?.setProgress(100f)
            mHandler!!.removeCallbacks(runnable)
        } else {
            mBinding?.animationView?.setProgress(progress)
        }
    }

    private fun gotoMenuScreen(isShowFullAdHouse: Boolean) {
        L.d(TAG, "gotoMenuScreen >>")
        // The flag is set before MainActivity starts. The IS_SHOW_FULL_DIALOG_MY_ADS extra carries
        // the caller's choice to MainActivity.
        isNextActivity = true

        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullAdHouse)
        startActivity(mainIntent)
        if (isInitAdDone) {
            L.i(TAG, "Finish When next Activity >>")
            finish()
        }
    }

    private fun setCacheAd(json: String) {
        // Stored under CACHE_NAVIGATE_APP; cacheAd reads it back and returns an empty string when
        // nothing has been stored.
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", json)
    }

    private val cacheAd: String
        get() = SharePrefUtils.getString("CACHE_NAVIGATE_APP", "")

    private fun cachedReloadTimerShowFullAd(valueTimer: Int) {
        SharePrefUtils.putInt("RELOAD_TIMER_SHOW_FULL_AD", valueTimer)
    }

    /**
     * Returns 25000 when RELOAD_TIMER_SHOW_FULL_AD has never been written through
     * cachedReloadTimerShowFullAd.
     */
    private val lastTimerCached: Int
        get() = SharePrefUtils.getInt(
            "RELOAD_TIMER_SHOW_FULL_AD",
            25000
        )
    /**
     * Each read fetches the service afresh from the RestClient singleton.
     */
    private val webService: ApiService
        get() = RestClient.getInstance().service

    private fun cacheLocaleCountry(currentLocale: String) {
        SharePrefUtils.putString("CACHE_LOCALE_APP", currentLocale)
    }

    /**
     * Falls back to ExtraUtils.getCurrentLocale() when no locale has been cached under
     * CACHE_LOCALE_APP.
     */
    private val localeCountryCached: String?
        get() = SharePrefUtils.getString(
            "CACHE_LOCALE_APP",
            ExtraUtils.getCurrentLocale()
        )

}
