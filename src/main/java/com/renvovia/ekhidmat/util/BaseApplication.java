/*
 * Keeps app-wide state in static fields that any class can read and write through static getters
 * and setters: the running Application object, a map location, a services layout id, and two
 * separate appointment response objects. onCreate stores the instance in mInstance and registers
 * the FontAwesome module with Iconify, so getInstance returns null until onCreate has run.
 */
package com.renvovia.ekhidmat.util;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.renvovia.ekhidmat.retrofit.model.ViewAppointmentResponse;
import com.renvovia.ekhidmat.retrofit.newModel.PrebookAppointment.ResponseDetail;

public class BaseApplication extends Application
{
    /**
     * Being final and 0, this makes getServices_layout_reference always return 0, whatever
     * setServices_layout_id stores in services_layout_id.
     */
    public static final int services_layout_reference = 0;
    public static BaseApplication mInstance;
    public static LatLng location;
    public static int services_layout_id;
    public static ViewAppointmentResponse viewAppointmentResponse;
    public static ResponseDetail appointmentResponse;

    /**
     * The lock covers only this read; onCreate writes mInstance without it.
     */
    public static synchronized BaseApplication getInstance()
    {
        return mInstance;
    }

    public static LatLng getLocation()
    {
        return location;
    }

    public static void setLocation(LatLng location)
    {
        BaseApplication.location = location;
    }

    public static int getServices_layout_id()
    {
        return services_layout_id;
    }

    public static void setServices_layout_id(int services_layout_id)
    {
        BaseApplication.services_layout_id = services_layout_id;
    }

    public static int getServices_layout_reference()
    {
        return services_layout_reference;
    }

    public static ViewAppointmentResponse getViewAppointmentResponse()
    {
        return viewAppointmentResponse;
    }

    public static void setViewAppointmentResponse(ViewAppointmentResponse _viewAppointmentResponse)
    {
        viewAppointmentResponse = _viewAppointmentResponse;
    }

    /**
     * The "New" pair stores a ResponseDetail in appointmentResponse, independent of
     * viewAppointmentResponse, so setting one leaves the other unchanged.
     */
    public static ResponseDetail getViewAppointmentResponseNew()
    {
        return appointmentResponse;
    }

    public static void setViewAppointmentResponseNew(ResponseDetail _appointmentResponse)
    {
        appointmentResponse = _appointmentResponse;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        mInstance = this;
        // Runs once per process, before any activity is created.
        Iconify.with(new FontAwesomeModule());
    }
}
