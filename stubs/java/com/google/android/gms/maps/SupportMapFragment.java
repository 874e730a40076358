// Stand-in for the Google Maps SDK's SupportMapFragment (Play services are not served by Maven Central): no map is drawn.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * Shows a plain coloured area listing the markers of its GoogleMap, and hands that map to
 * getMapAsync callbacks on the main thread.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xCF, 0xE3, 0xC8));
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout markerRows = new LinearLayout(inflater.getContext());
        markerRows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(markerRows);
        view.addView(scroll, new ViewGroup.LayoutParams(-1, -1));
        mMap.showMarkersIn(markerRows);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }
}
