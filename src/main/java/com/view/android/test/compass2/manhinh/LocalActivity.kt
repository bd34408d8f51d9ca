/*
 * Detail screen for a position passed in intent extras. It fills three text views from latitude,
 * longitude, address and magnetic text. Only when the address is missing or empty does it resolve
 * one synchronously through lookUpAddress. Back closes the activity.
 */
package com.view.android.test.compass2.manhinh

import android.location.Geocoder
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.view.android.test.compass2.R
import com.view.android.test.compass2.congcu.AppUtils
import com.view.android.test.compass2.databinding.ActivityLocalBinding

import java.io.IOException
import java.util.Locale

/**
 * Shows the address, the coordinates and the magnetic text passed by MainActivity. An empty
 * address is looked up from the coordinates with Geocoder; if none is found it stays empty.
 */
class LocalActivity : BaseActivity() {
    private lateinit var mBinding: ActivityLocalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_local)
        // Missing coordinates default to 0.0, which is still displayed and used for the address
        // lookup.
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        // A missing extra becomes empty, so the Geocoder fallback runs.
        var address = intent.getStringExtra("address") ?: ""
        if (address.isEmpty()) {
            address = lookUpAddress(latitude, longitude)
        }
        mBinding.tvAddress.text = address
        mBinding.tvPosition.text = AppUtils.convert(latitude, longitude)
        // Read as CharSequence; if absent, the view gets null and shows no text.
        mBinding.tvMagnetic.text = intent.getCharSequenceExtra("Magnetic")
        mBinding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Calls Geocoder synchronously, during onCreate here. A null or empty result list, or an
     * IOException, all yield an empty string.
     */
    @Suppress("DEPRECATION")
    private fun lookUpAddress(latitude: Double, longitude: Double): String {
        return try {
            Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
