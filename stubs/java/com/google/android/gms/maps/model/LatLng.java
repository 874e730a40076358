// Stand-in for the Google Maps SDK's LatLng (Play services are not served by Maven Central).
package com.google.android.gms.maps.model;

/**
 * A point on the map in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
