package com.view.android.test.compass2.cmp

import android.app.Activity
import android.content.Context

import com.volio.cmp.CMPCallback

/**
 * No consent SDK is served: reads the IAB TCF v2 consent state kept in the default
 * SharedPreferences.
 */
class CMPController(private val activity: Activity) {
    fun showCMP(isGdpr: Boolean, callback: CMPCallback) {
        val prefs = activity.getSharedPreferences(
            activity.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        val gdprApplies = isGdpr || prefs.getInt("IABTCF_gdprApplies", 0) == 1
        // Purpose 1 (store and access information on a device) is the first character.
        val consented = (prefs.getString("IABTCF_PurposeConsents", "") ?: "").startsWith("1")
        if (!gdprApplies || consented) {
            callback.onShowAd()
        } else {
            callback.onChangeScreen()
        }
    }
}
