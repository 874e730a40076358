// Stand-in for the Google Maps SDK's OnMapReadyCallback (Play services are not served by Maven Central).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
