/*
 * Part of the Google Maps stand-in (play-services-maps needs Google Play services, which a JVM
 * lacks): only the members that the app calls.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the markers, camera and settings, and writes them into the map area as text. */
public final class GoogleMap {
    TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.builder().target(new LatLng(0, 0)).build();
    private final UiSettings uiSettings = new UiSettings(this);

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        show();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    void show() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map at " + cameraPosition.target + ", zoom " + cameraPosition.zoom);
        for (Marker marker : markers) {
            text.append("\nMarker at ").append(marker.getPosition());
        }
        if (uiSettings.zoomControlsEnabled) {
            text.append("\n[+] [-]");
        }
        view.setText(text);
    }
}
