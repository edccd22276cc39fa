/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps), not linked here because the
 * served play-services-maps AAR needs androidx.core 1.7+. The map draws no tiles; it keeps what
 * the code puts on it (markers, lines, camera) so that code and tests can read it back.
 * The fragment shows a plain panel; getMapAsync hands over its one GoogleMap once the panel
 * exists, on the main thread. The panel holds the map's own controls as on a device: a layer
 * (id 1) whose parent, a RelativeLayout, also holds the my-location button (id 2).
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(inflater.getContext());
        panel.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        panel.setContentDescription("map");
        RelativeLayout controls = new RelativeLayout(inflater.getContext());
        View layer = new View(inflater.getContext());
        layer.setId(1);
        controls.addView(layer, 0, 0);
        Button myLocation = new Button(inflater.getContext());
        myLocation.setId(GoogleMap.MY_LOCATION_BUTTON);
        myLocation.setText("My location");
        myLocation.setVisibility(View.GONE);
        controls.addView(myLocation);
        panel.addView(controls, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        map = new GoogleMap(panel);
        myLocation.setOnClickListener(v -> map.clickMyLocationButton());
        return panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) {
            deliver();
        }
    }

    private void deliver() {
        final GoogleMap ready = map;
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : callbacks) {
            mainHandler.post(() -> callback.onMapReady(ready));
        }
    }
}
