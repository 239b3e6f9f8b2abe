/*
 * Describes one centre location by int LocationID, Title and Code with plain accessors, and is
 * Serializable so it can be written inside LocationsAndMobolePrefixResponse's Locations list.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class CenterLocation implements Serializable {

    /**
     * Reads 0 until set.
     */
    public int LocationID;
    public String Title;
    public String Code;

    public String getCode() {
        return Code;
    }

    public int getLocationID() {
        return LocationID;
    }

    public String getTitle() {
        return Title;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLocationID(int locationID) {
        LocationID = locationID;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
