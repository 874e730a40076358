// Stand-in for the Google Maps SDK's Marker (Play services are not served by Maven Central).
package com.google.android.gms.maps.model;

/**
 * A marker added to a GoogleMap: the position and title it was added with, and a tag the app
 * sets on it.
 */
public class Marker {

    private final LatLng mPosition;
    private final String mTitle;
    private Object mTag;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mTitle = options.getTitle();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
