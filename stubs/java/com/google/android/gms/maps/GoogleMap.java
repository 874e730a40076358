// Stand-in for the Google Maps SDK's GoogleMap (Play services are not served by Maven Central): no map is drawn.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the markers and the camera it is given. Its SupportMapFragment lists each marker's title
 * as a row that, when tapped, clicks the marker (performMarkerClick).
 */
public class GoogleMap {

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private OnMarkerClickListener mMarkerClickListener;
    private LatLng mCameraTarget;
    private float mCameraZoom;
    private ViewGroup mMarkerRows;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        if (mMarkerRows != null) {
            addMarkerRow(marker);
        }
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            mCameraTarget = update.target;
        }
        if (update.zoom != null) {
            mCameraZoom = update.zoom;
        }
    }

    /** Moves the camera at once: nothing is drawn to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public LatLng getCameraTarget() {
        return mCameraTarget;
    }

    public float getCameraZoom() {
        return mCameraZoom;
    }

    /** Clicks the marker as a tap on it would; returns whether the listener consumed it. */
    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    void showMarkersIn(ViewGroup markerRows) {
        mMarkerRows = markerRows;
        markerRows.removeAllViews();
        for (Marker marker : mMarkers) {
            addMarkerRow(marker);
        }
    }

    private void addMarkerRow(Marker marker) {
        TextView row = new TextView(mMarkerRows.getContext());
        row.setText(marker.getTitle() != null ? marker.getTitle() : marker.getPosition().toString());
        row.setPadding(16, 8, 16, 8);
        row.setOnClickListener(v -> performMarkerClick(marker));
        mMarkerRows.addView(row);
    }
}
