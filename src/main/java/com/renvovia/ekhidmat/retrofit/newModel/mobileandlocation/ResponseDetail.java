package com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation;

import c.c.c.a0.b_2;

import java.util.List;

/**
 * Both lists start as null, not empty, so callers must null-check before iterating.
 */
public class ResponseDetail {

    @b_2("Locations")
    public List<Locations> locations = null;

    @b_2("MobilePrefix")
    public List<MobilePrefix> mobilePrefix = null;

    public ResponseDetail() {
    }

    public ResponseDetail(List<Locations> locations, List<MobilePrefix> mobilePrefix) {
        super();
        this.locations = locations;
        this.mobilePrefix = mobilePrefix;
    }

    /**
     * Returns the stored list itself, so changes through it affect this object.
     */
    public List<Locations> getLocations() {
        return locations;
    }

    public List<MobilePrefix> getMobilePrefix() {
        return mobilePrefix;
    }

    public void setLocations(List<Locations> locations) {
        this.locations = locations;
    }

    public void setMobilePrefix(List<MobilePrefix> mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

}
