package com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation;

import c.c.c.a0.b_2;

/**
 * Model for one location. locationID is an Integer, not int, so it stays null when unset instead
 * of reading as 0.
 */
public class Locations {

    @b_2("LocationID")
    public Integer locationID;

    @b_2("Code")
    public String code;

    @b_2("Title")
    public String title;

    /**
     * Leaves all three fields null until set.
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
