/*
 * Pairs a CenterLocation list with a MobilePrefix list; getters and setters pass the list
 * reference itself, so later changes to a passed list show through this object.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;
import java.util.List;

public class LocationsAndMobolePrefixResponse implements Serializable {



   /**
    * Both lists stay null until set, so callers must null-check before iterating.
    */
   public List<CenterLocation> Locations =null;
   /**
    * The field reuses its element type's name, yet in these type positions Java still reads
    * MobilePrefix as the class.
    */
   public List<MobilePrefix> MobilePrefix;

    public List<CenterLocation> getLocations() {
        return Locations;
    }

    public List<MobilePrefix> getMobilePrefix() {
        return MobilePrefix;
    }

    public void setLocations(List<CenterLocation> locations) {
        Locations = locations;
    }

    public void setMobilePrefix(List<com.renvovia.ekhidmat.retrofit.model.MobilePrefix> mobilePrefix) {
        MobilePrefix = mobilePrefix;
    }
}
