package com.view.android.test.compass2.congcu

import com.google.android.gms.ads.interstitial.InterstitialAd

class StorageCommon private constructor() {
    var interFile: InterstitialAd? = null
    private var showOpenAppFile = false

    fun setIsShowOpenAppFile(value: Boolean) {
        showOpenAppFile = value
    }

    companion object {
        private val instance = StorageCommon()

        fun getInstance(): StorageCommon = instance
    }
}
