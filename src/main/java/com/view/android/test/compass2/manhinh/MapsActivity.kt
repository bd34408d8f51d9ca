/*
 * Map screen for a single position taken from intent extras. onCreate works out the marker title
 * and starts the asynchronous map load. The activity forwards its lifecycle to the MapView so the
 * map can create, resume, pause and release itself.
 */
package com.view.android.test.compass2.manhinh

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.view.android.test.compass2.R
import com.view.android.test.compass2.congcu.AppUtils
import com.view.android.test.compass2.databinding.ActivityMapsBinding

/**
 * A marker at the position passed by MainActivity, titled with the address or else the
 * coordinates, and the camera centred on it.
 */
class MapsActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMapsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maps)
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val address = intent.getStringExtra("address")
        // A null or empty address falls back to the coordinates formatted by AppUtils.convert.
        val title = if (address.isNullOrEmpty()) AppUtils.convert(latitude, longitude) else address
        mBinding.ivBack.setOnClickListener { finish() }
        // MapView requires lifecycle forwarding; onCreate gets the saved state so the map can
        // restore itself.
        mBinding.mapView.onCreate(savedInstanceState)
        // The callback fires once the map is ready and uses latitude, longitude and title captured
        // from onCreate.
        mBinding.mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                val latLng = LatLng(latitude, longitude)
                googleMap.addMarker(MarkerOptions().position(latLng).title(title))
                // Zoom level 15 frames the marker closely; moveCamera jumps there without
                // animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The map resumes after the activity does, mirroring the pause and destroy below.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        // The map pauses before the activity, the reverse of resume order.
        mBinding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases map resources before the activity finishes its own teardown.
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
