/*
 * Payload of the locations-and-mobile-prefix reply: two Gson-bound lists, one of Locations and one
 * of MobilePrefix from the older model package, filled from the Locations and MobilePrefix JSON
 * arrays.
 */
package com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.model.MobilePrefix;

import java.util.List;

public class ResponseDetail {

    /**
     * Starts as null, and Gson leaves it null when the key is absent, so callers must check for
     * null and not only for an empty list.
     */
    @SerializedName("Locations")
    public List<Locations> locations = null;

    /**
     * Holds the imported MobilePrefix model, not a type from this package.
     */
    @SerializedName("MobilePrefix")
    public List<MobilePrefix> mobilePrefix = null;

    public ResponseDetail() {
    }

    public ResponseDetail(List<Locations> locations, List<MobilePrefix> mobilePrefix) {
        super();
        this.locations = locations;
        this.mobilePrefix = mobilePrefix;
    }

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
