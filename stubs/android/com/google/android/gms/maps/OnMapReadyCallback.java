/*
 * Part of the Google Maps stand-in (play-services-maps needs Google Play services, which a JVM
 * lacks): only the members that the app calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
