/*
 * Part of the Google Maps stand-in (play-services-maps needs Google Play services, which a JVM
 * lacks): only the members that the app calls.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private final GoogleMap map;
    boolean zoomControlsEnabled;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        map.show();
    }
}
