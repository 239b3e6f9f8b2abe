/*
 * Reads a one-off location from the platform LocationManager when constructed, or whenever
 * getLocation is called again. getLocation records which providers are on, registers this object
 * for updates, and stores the last known fix from the network provider. It falls back to GPS only
 * when that yields nothing. onLocationChanged is empty, so the fields change only on the next
 * getLocation call. stopUsingGPS removes the registrations. showSettingsAlert offers to open the
 * location settings screen. The class extends Service, but onBind returns null and the constructor
 * takes the Context to use.
 */
package com.renvovia.ekhidmat.util;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class GpsTracker extends Service implements LocationListener
{
    /**
     * Must be an Activity whenever permission is not yet granted, because getLocation casts it for
     * the permission request. Otherwise the ClassCastException is swallowed and no location is
     * read.
     */
    public final Context mContext;

    // flag for GPS status
    public boolean isGPSEnabled = false;

    // flag for network status
    public boolean isNetworkEnabled = false;

    // flag for whether a location can be obtained
    public boolean canGetLocation = false;

    /**
     * Holds the fix from the most recent successful getLocation call; null if no provider had a
     * last known location.
     */
    public Location location; // location
    /**
     * Stays 0.0, like longitude, until a fix is read.
     */
    public double latitude; // latitude
    public double longitude; // longitude

    // The minimum distance to change Updates in meters
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    // The minimum time between updates in milliseconds
    public static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

    // Declaring a Location Manager
    public LocationManager locationManager;

    /**
     * Runs a full lookup, so the fields are filled when the constructor returns. On a thread
     * without a Looper, requestLocationUpdates throws, the exception is swallowed, and location
     * stays null.
     */
    public GpsTracker(Context context)
    {
        this.mContext = context;
        getLocation();
    }

    /**
     * Returns the stored location, which may be null. Any exception, including SecurityException
     * when permission is missing, is swallowed and leaves location as it was before the call.
     */
    public Location getLocation()
    {
        try
        {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, canGetLocation and location keep their previous values; on
            // the first call these are false and null.
            if (!isGPSEnabled && !isNetworkEnabled)
            {
                // no network provider is enabled
            } else
            {
                // True only means a provider is switched on, not that a fix was found.
                this.canGetLocation = true;

                // First get location from Network Provider
                if (isNetworkEnabled)
                {
                    // The permission request is asynchronous and the code carries on. Without
                    // permission, the next call throws SecurityException and the lookup ends, so
                    // getLocation must be called again after the user grants it. The answer
                    // reaches the Activity's permission callback with request code 101.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                101);
                    }
                    // The registration lasts until stopUsingGPS, but the updates are ignored
                    // because onLocationChanged does nothing.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                    if (locationManager != null)
                    {
                        // The last known fix may be old, or null if the provider has never
                        // produced one.
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null)
                        {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled)
                {
                    // GPS is consulted only when the network step gave no fix. For example, with
                    // both providers on and a network fix available, GPS is never registered or
                    // read.
                    if (location == null)
                    {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        {
                            ActivityCompat.requestPermissions((Activity) mContext,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                    101);
                        }
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        if (locationManager != null)
                        {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null)
                            {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e)
        {
        }

        // Null when neither provider had a last known location or when the lookup failed.
        return location;
    }

    /**
     * Stop using GPS listener Calling this function will stop using GPS in your
     * app
     */
    public void stopUsingGPS()
    {
        // Both provider registrations use this listener, so one removeUpdates call clears both.
        if (locationManager != null)
        {
            locationManager.removeUpdates(GpsTracker.this);
        }
    }

    /**
     * Function to get latitude
     */
    public double getLatitude()
    {
        // Without a fix, this returns the last stored value, which is 0.0 if no fix was ever read;
        // the same holds for getLongitude.
        if (location != null)
        {
            latitude = location.getLatitude();
        }

        // return latitude
        return latitude;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude()
    {
        if (location != null)
        {
            longitude = location.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    public boolean canGetLocation()
    {
        // Reflects the provider state at the last getLocation call, not the current state.
        return this.canGetLocation;
    }

    /**
     * Function to show settings alert dialog On pressing Settings button will
     * lauch Settings Options
     */
    public void showSettingsAlert()
    {
        // mContext must be an Activity, since a dialog needs a window to attach to.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // mContext is used rather than the service, because this object never runs as a
                // started Service.
                GpsTracker.this.mContext.startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Incoming fixes are dropped, so latitude, longitude and location are not updated here.
     */
    @Override
    public void onLocationChanged(Location location)
    {
    }

    @Override
    public void onProviderDisabled(String provider)
    {
    }

    @Override
    public void onProviderEnabled(String provider)
    {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    /**
     * Returning null means nothing can bind to it.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
