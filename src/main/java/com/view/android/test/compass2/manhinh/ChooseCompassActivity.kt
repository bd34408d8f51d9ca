/*
 * Shows a horizontal list of compass themes read from the app's assets, stores the compass and
 * pointer asset paths of the tapped theme in shared preferences, and opens MainActivity when the
 * done button is tapped. onCreate binds the layout and calls initView, which wires the done
 * button, builds the list through listTemplate, and fills the ad frame with a native ad unless the
 * user is premium or native ads are turned off. Each item tap shows the done button after a delay
 * and refills the same ad frame through showNative2. Ads come either from a preloaded ad held in
 * AdConst or from a fresh load, and a click on a shown ad swaps in AdConst.adNativeReload, then
 * loads a replacement for it.
 */
package com.view.android.test.compass2.manhinh

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.admob.control.AdmobManager
import com.admob.control.funtion.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.view.android.test.compass2.MainActivity
import com.view.android.test.compass2.R
import com.view.android.test.compass2.chung.AdConst
import com.view.android.test.compass2.chung.AppConstant
import com.view.android.test.compass2.chung.GlobalApp
import com.view.android.test.compass2.congcu.Utils
import com.view.android.test.compass2.databinding.ActivityChooseCompassBinding
import com.view.android.test.compass2.phanmanh.TemplateCompass
import com.view.android.test.compass2.phanmanh.TemplateRoot
import com.view.android.test.compass2.phanmanh.ThemeAdapter2
import mylibsutil.util.SharePrefUtils

/**
 * Single screen whose state lives in the binding and in AdConst's shared ad fields; nothing is
 * kept between taps except those fields and the saved preferences.
 */
class ChooseCompassActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityChooseCompassBinding
    private val TAG = "SplashActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, since every view the later steps touch is reached through
        // this binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_compass)
        initView()
    }

    private fun initView() {
        SharePrefUtils.putBoolean("first", false)
        mBinding.ivDone.setOnClickListener {
            changeScreen()
        }

        // The theme list is built before any ad work, so it appears whatever the premium or ad
        // flags say.
        listTemplate()
        // Premium is checked first: a premium user gets a hidden frame and no ad request at all,
        // and the native flag is only consulted otherwise.
        if (AppConstant.isPremium()) {
            mBinding.frAds.setVisibility(View.GONE)
        }else if (AdConst.isEnableNativeCompass) {

            // Inflated with no parent and cast directly, so the root of this layout must be a
            // NativeAdView or the cast throws ClassCastException.
            val view = LayoutInflater.from(this).inflate(R.layout.custom_native_new4, null)
            val nativeAdView = view as NativeAdView
            // A preloaded ad is shown at once; without one the frame keeps its current content
            // until a fresh load returns.
            if( AdConst.adNativeCompass != null) {

                AdmobManager.getInstance().populateUnifiedNativeAdView(AdConst.adNativeCompass,nativeAdView,  object : AdCallback(){
                    override fun onAdClicked() {
                        super.onAdClicked()
                        // A click only swaps content when a reload ad is waiting; otherwise the
                        // clicked ad stays in place.
                        if(AdConst.adNativeReload != null) {
                            Log.d("aaabbbb", "onAdClicked: ")
                            // After 800 ms the reload ad is populated into the same nativeAdView,
                            // so the frame's child is not replaced, only its content.
                            Handler().postDelayed({
                                AdmobManager.getInstance().populateUnifiedNativeAdView( AdConst.adNativeReload, nativeAdView, object : AdCallback(){
                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        Log.d("aaabbbb", "onAdImpression: reload ")
                                        Handler().postDelayed({
                                            // One second after the reload ad records an
                                            // impression, a new ad is requested and stored in the
                                            // shared field, so the next click has something to
                                            // swap in. Example: click, 800 ms, reload ad shown,
                                            // impression, 1000 ms, request sent, and on success
                                            // AdConst.adNativeReload points at the new ad.
                                            AdmobManager.getInstance().loadUnifiedNativeAd(
                                                this@ChooseCompassActivity, AdConst.native_reload, object : AdCallback(){
                                                    override fun onNativeAds(nativeAd: NativeAd) {
                                                        super.onNativeAds(nativeAd)
                                                        AdConst.adNativeReload = nativeAd
                                                    }

                                                }

                                            )

                                        }, 1000L)
                                    }

                                    // A click on the reload ad swaps again without the 800 ms
                                    // delay, using whatever the shared field holds at that moment,
                                    // which is still the same ad if the replacement load has not
                                    // returned. The callback given here has no click handler, so
                                    // the chain of swaps stops after this second level.
                                    override fun onAdClicked() {
                                        super.onAdClicked()
                                        if(AdConst.adNativeReload != null) {
                                            AdmobManager.getInstance().populateUnifiedNativeAdView( AdConst.adNativeReload, nativeAdView, object : AdCallback(){
                                                override fun onAdImpression() {
                                                    super.onAdImpression()

                                                    Handler().postDelayed({
                                                        AdmobManager.getInstance().loadUnifiedNativeAd(
                                                            this@ChooseCompassActivity, AdConst.native_reload, object : AdCallback(){
                                                                override fun onNativeAds(nativeAd: NativeAd) {
                                                                    super.onNativeAds(nativeAd)
                                                                    AdConst.adNativeReload = nativeAd
                                                                }

                                                            }

                                                        )

                                                    }, 1000L)
                                                }
                                            })
                                        }
                                    }
                                })
                            }, 800L)

                        }
                    }
                })
                // The frame is cleared before adding, so it holds exactly one ad view after this
                // branch.
                mBinding.frAds.removeAllViews()
                mBinding.frAds.addView(nativeAdView)

            }else{

                // The view is added only inside onNativeAds, so nothing changes on screen until
                // the load succeeds.
                AdmobManager.getInstance().loadUnifiedNativeAd(this@ChooseCompassActivity, AdConst.native_compass_2, object : AdCallback() {
                    override fun onNativeAds(nativeAd: NativeAd) {
                        super.onNativeAds(nativeAd)
                        AdmobManager.getInstance().populateUnifiedNativeAdView(nativeAd, nativeAdView)

                        mBinding.frAds.removeAllViews()
                        mBinding.frAds.addView(nativeAdView)
                    }

                    // On failure nothing is changed: the frame stays visible with whatever it held
                    // before.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                })
            }

        } else {
            mBinding.frAds.setVisibility(View.GONE)
        }
    }

    /**
     * Same flow as the ad branch of initView, but with custom_native_new3, adNativeCompass2 and
     * native_compass_3, and gated only by the native flag. It runs on every item tap, so each tap
     * inflates a new view and replaces the frame's content.
     */
    private fun showNative2() {
        if (AdConst.isEnableNativeCompass) {

            val view = LayoutInflater.from(this).inflate(R.layout.custom_native_new3, null)
            val nativeAdView = view as NativeAdView
            // The preloaded ad is not cleared here, so repeated taps populate a fresh view with
            // the same ad object.
            if( AdConst.adNativeCompass2 != null) {

                AdmobManager.getInstance().populateUnifiedNativeAdView(AdConst.adNativeCompass2,nativeAdView,  object : AdCallback(){
                    override fun onAdClicked() {
                        super.onAdClicked()
                        if(AdConst.adNativeReload != null) {
                            Log.d("aaabbbb", "onAdClicked: ")
                            Handler().postDelayed({
                                AdmobManager.getInstance().populateUnifiedNativeAdView( AdConst.adNativeReload, nativeAdView, object : AdCallback(){
                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        Log.d("aaabbbb", "onAdImpression: reload ")
                                        Handler().postDelayed({
                                            AdmobManager.getInstance().loadUnifiedNativeAd(
                                                this@ChooseCompassActivity, AdConst.native_reload, object : AdCallback(){
                                                    override fun onNativeAds(nativeAd: NativeAd) {
                                                        super.onNativeAds(nativeAd)
                                                        AdConst.adNativeReload = nativeAd
                                                    }

                                                }

                                            )

                                        }, 1000L)
                                    }

                                    override fun onAdClicked() {
                                        super.onAdClicked()
                                        if(AdConst.adNativeReload != null) {
                                            AdmobManager.getInstance().populateUnifiedNativeAdView( AdConst.adNativeReload, nativeAdView, object : AdCallback(){
                                                override fun onAdImpression() {
                                                    super.onAdImpression()

                                                    Handler().postDelayed({
                                                        AdmobManager.getInstance().loadUnifiedNativeAd(
                                                            this@ChooseCompassActivity, AdConst.native_reload, object : AdCallback(){
                                                                override fun onNativeAds(nativeAd: NativeAd) {
                                                                    super.onNativeAds(nativeAd)
                                                                    AdConst.adNativeReload = nativeAd
                                                                }

                                                            }

                                                        )

                                                    }, 1000L)
                                                }
                                            })
                                        }
                                    }
                                })
                            }, 800L)

                        }
                    }
                })
                mBinding.frAds.removeAllViews()
                mBinding.frAds.addView(nativeAdView)

            }else{

                AdmobManager.getInstance().loadUnifiedNativeAd(this@ChooseCompassActivity, AdConst.native_compass_3, object : AdCallback() {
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

        } else {
            // Hides the frame when native ads are off, even if initView had shown one.
            mBinding.frAds.setVisibility(View.GONE)
        }
    }

    private fun initAdapter() {

    }


    /**
     * Walks assets as template/<folder>/<entry>. An entry named thumb is a subfolder whose files
     * are split into pointer thumbs and plain thumbs; every other entry becomes a TemplateCompass
     * whose fileTemplate is the entry name. Each folder with a non-null listing yields one
     * TemplateRoot.
     */
    private fun listTemplate() {
        val assetManager = GlobalApp.context.getAssets()
        // The !! below turns a null top-level listing into a NullPointerException.
        val list = assetManager.list("template")
        val templateRoots = ArrayList<TemplateRoot>()
        for (folder in list!!) {
            val templates = ArrayList<TemplateCompass>()
            val listThumbs = ArrayList<String>()
            val listThumbPointer = ArrayList<String>()

            // A folder whose listing is null is skipped, so indices in templateRoots can differ
            // from indices in the folder list.
            val fileNames = assetManager.list("template/" + folder)
            if (fileNames != null) {
                for (fileName in fileNames) {
                    if (fileName == "thumb") {
                        val thumbFiles = assetManager.list("template/" + folder + "/" + fileName)
                        if (thumbFiles != null) {
                            for (tempFile in thumbFiles) {
                                // Example: in the thumb folder, "#a.png" goes to listThumbPointer
                                // and "a.png" goes to listThumbs.
                                if (tempFile.startsWith("#")) {
                                    listThumbPointer.add(tempFile)
                                } else {
                                    listThumbs.add(tempFile)
                                }
                            }
                        }
                    } else {
                        val template = TemplateCompass()
                        template.fileTemplate = fileName
                        templates.add(template)

                    }
                }
                val templateRoot = TemplateRoot(folder, templates, listThumbs, listThumbPointer)
                templateRoots.add(templateRoot)
            }
        }


        // Only the root at index 1 is used: with roots [A, B, C], B's thumbs and templates drive
        // the list. Fewer than two roots makes this throw IndexOutOfBoundsException.
        val listThumb = templateRoots[1].listThumb

        val listTemp = templateRoots[1].templates


        // Initialize the adapter once
        val themeAdapter = ThemeAdapter2 { position ->
            // Callback for item click
            Handler().postDelayed({
                // The done button appears one second after the first tap and stays visible on
                // later taps.
                mBinding.ivDone.setVisibility(View.VISIBLE)
            }, 1000)
            // Each tap reloads the ad frame, independent of whether the preference writes below
            // happen.
            showNative2()
            // position indexes listThumb, so the adapter's items must line up with listThumb.
            if (!listThumb.isNullOrEmpty() && listTemp != null) {
                // The stored prefix always points at the Compass folder, whichever folder supplied
                // the root used above; only the file part comes from the tapped thumb.
                val path = "file:///android_asset/template/Compass/"
                SharePrefUtils.putString(
                    "LINK_COMPASS",
                    path + Utils.getCompassFromTemplate(listThumb[position])
                )
                SharePrefUtils.putString(
                    "LINK_POINTER",
                    path + Utils.getPointerFromTemplate(listThumb[position])
                )
            }
        }


        if (!listThumb.isNullOrEmpty() && listTemp != null) {
            // The adapter only receives data when there are thumbs and templates; otherwise it
            // stays empty and no tap can occur. The cast is unchecked and holds here because
            // TemplateRoot was built from ArrayLists.
            themeAdapter.submitData("Compass", listThumb, listTemp as ArrayList<TemplateCompass>)
        }


        // Initialize RecyclerView with a single LinearLayoutManager
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this@ChooseCompassActivity, LinearLayoutManager.HORIZONTAL, false)

        mBinding.rvCompass.setLayoutManager(layoutManager)
        mBinding.rvCompass.setAdapter(themeAdapter)
        // Tells the RecyclerView that content changes do not alter its own size, so it skips
        // relayout of the container on updates.
        mBinding.rvCompass.setHasFixedSize(true)


    }

    private fun changeScreen() {
        // finish removes this screen from the back stack, so Back from MainActivity does not
        // return to the theme picker.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
