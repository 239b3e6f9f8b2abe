/*
 * Gson model for one location entry, binding the JSON keys LocationID, Code and Title to public
 * fields; ResponseDetail in this package holds a list of these.
 */
package com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation;

import com.google.gson.annotations.SerializedName;

public class Locations {

    /**
     * Boxed Integer, so a response without LocationID, or with it set to null, leaves this null
     * rather than 0.
     */
    @SerializedName("LocationID")
    public Integer locationID;

    @SerializedName("Code")
    public String code;

    @SerializedName("Title")
    public String title;

    /**
     * No-argument constructor that Gson can call before setting the fields by their annotated
     * names.
     */
    public  Locations(){

    }

    public Locations(Integer locationID, String code, String title) {
        super();
        this.locationID = locationID;
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
