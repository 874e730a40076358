/*
 * Extends the map fragment so that touches on the map are reported to a listener. onCreateView
 * takes the map's view group and lays a transparent, full-size TouchableWrapper over it as a
 * child. Every touch event passes through the wrapper's dispatchTouchEvent, which calls the
 * listener on press and on release and then hands the event on unchanged, so the map still
 * receives it. setListener must be called before the first touch, since the wrapper calls
 * mListener directly.
 */
package io.antcolony.baatee.ui.propertyDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {

    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The cast assumes the parent returns a ViewGroup, so that the wrapper can be added as a
        // child.
        ViewGroup mapView = (ViewGroup) super.onCreateView(layoutInflater, viewGroup, bundle);
        TouchableWrapper touchableWrapper = new TouchableWrapper(getActivity());
        touchableWrapper.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mapView.addView(touchableWrapper,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mapView;
    }

    public void setListener(OnTouchListener listener) {
        this.mListener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN and ACTION_UP reach the listener; moves and other actions pass
            // through without a callback.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
            }
            // Passing the event on keeps map gestures working, because the wrapper only observes
            // them.
            return super.dispatchTouchEvent(event);
        }
    }
}
