/*
 * Part of the Google Maps stand-in (play-services-maps needs Google Play services, which a JVM
 * lacks): only the members that the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
