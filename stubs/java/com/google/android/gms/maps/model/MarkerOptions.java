// Stand-in for the Google Maps SDK's MarkerOptions (Play services are not served by Maven Central).
package com.google.android.gms.maps.model;

/**
 * What GoogleMap.addMarker puts on the map: position, title and z-index.
 */
public class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;
    private float mZIndex;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public float getZIndex() {
        return mZIndex;
    }
}
