package com.view.android.test.compass2.chung

import com.google.android.gms.ads.nativead.NativeAd

object AdConst {
    // Placeholder ad unit ids (no real ads are served).
    const val id_splash = "ca-app-pub-stand-in/id_splash"
    const val open_app_splash = "ca-app-pub-stand-in/open_app_splash"
    const val inter_home = "ca-app-pub-stand-in/inter_home"
    const val inter_home_2 = "ca-app-pub-stand-in/inter_home_2"
    const val native_home = "ca-app-pub-stand-in/native_home"
    const val id_native_home_2 = "ca-app-pub-stand-in/id_native_home_2"
    const val native_compass_2 = "ca-app-pub-stand-in/native_compass_2"
    const val native_compass_3 = "ca-app-pub-stand-in/native_compass_3"
    const val native_reload = "ca-app-pub-stand-in/native_reload"
    const val native_exit = "ca-app-pub-stand-in/native_exit"

    // On until the remote config fetch says otherwise.
    var isEnableNativeCompass = true
    var isEnableNativeHome = true
    var isEnableInter = true

    // Native ads preloaded by SplashActivity for later screens.
    var adNativeCompass: NativeAd? = null
    var adNativeCompass2: NativeAd? = null
    var adNativeReload: NativeAd? = null
}
