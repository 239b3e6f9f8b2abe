/*
 * Carries one location with an address, a code, a location ID, a title and an untyped Notification
 * value, and is Serializable. The fields have no @SerializedName, so under Gson each JSON key
 * equals the field name as spelled.
 */
package com.renvovia.ekhidmat.models.feedback;

import java.io.Serializable;

public class CentersForFeedbackModel implements Serializable {

    public String Address;
    public String Code;
    public Integer LocationID;
    /**
     * Typed Object, so Gson yields whatever shape the JSON holds, such as a map, list, string or
     * number. Callers must check the type before casting.
     */
    public Object Notification;
    public String Title;

    public String getAddress() {
        return Address;
    }

    public String getCode() {
        return Code;
    }

    public Integer getLocationID() {
        return LocationID;
    }

    public Object getNotification() {
        return Notification;
    }

    public String getTitle() {
        return Title;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLocationID(Integer locationID) {
        LocationID = locationID;
    }

    public void setNotification(Object notification) {
        Notification = notification;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
