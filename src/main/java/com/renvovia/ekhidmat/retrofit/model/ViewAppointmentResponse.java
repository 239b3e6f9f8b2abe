/*
 * Holds a booked appointment as shown to its holder: name, CNIC, service, location, date, time, a
 * notification text and a QRImgSrc string, each in a public field with a getter and setter that
 * only return and store it. The class is Serializable, so an instance can pass through Java
 * serialization whole.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class ViewAppointmentResponse implements Serializable {

    public String Name;
    /**
     * Kept as an opaque String; this class neither checks nor converts it.
     */
    public String QRImgSrc;
    public String Service;
    public String Location;
    /**
     * Date and time arrive as separate strings in no fixed format, so combining or comparing them
     * needs parsing first.
     */
    public String AppointmentDate;
    public String AppointmentTime;
    public String CNIC;
    public String Notification;

    public String getName() {
        return Name;
    }

    public String getQRImgSrc() {
        return QRImgSrc;
    }

    public String getService() {
        return Service;
    }

    public String getLocation() {
        return Location;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public String getCNIC() {
        return CNIC;
    }

    public String getNotification() {
        return Notification;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setQRImgSrc(String QRImgSrc) {
        this.QRImgSrc = QRImgSrc;
    }

    public void setService(String service) {
        Service = service;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public void setCNIC(String CNIC) {
        this.CNIC = CNIC;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }
}
