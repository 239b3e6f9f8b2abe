/*
 * Despite its name, the class holds a single complaint type, not a list: an ID, a service type ID,
 * a title and an untyped Notification value. It is Serializable, and without @SerializedName its
 * Gson keys match the capitalized field names.
 */
package com.renvovia.ekhidmat.models.feedback;

import java.io.Serializable;

public class ComplaintTypeList implements Serializable {

    public Integer ID;
    public Object Notification;
    public Integer ServiceTypeID;
    public String Title;

    public Integer getID() {
        return ID;
    }

    public Object getNotification() {
        return Notification;
    }

    public Integer getServiceTypeID() {
        return ServiceTypeID;
    }

    public String getTitle() {
        return Title;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setNotification(Object notification) {
        Notification = notification;
    }

    public void setServiceTypeID(Integer serviceTypeID) {
        ServiceTypeID = serviceTypeID;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
