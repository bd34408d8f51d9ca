// Stand-in for the Google Maps SDK (not served): no map is drawn; the map keeps its markers and camera.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; the SDK clamps latitude to -90..90 and wraps longitude into -180..180.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
