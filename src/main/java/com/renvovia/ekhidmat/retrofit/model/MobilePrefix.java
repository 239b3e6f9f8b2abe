/*
 * Holds one mobile number prefix as a String beside an int ID that reads 0 until set.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

/**
 * Serializable, like LocationsAndMobolePrefixResponse, which holds a list of it.
 */
public class MobilePrefix implements Serializable {
    public int ID;
    /**
     * A String, so any leading zero in a prefix is kept.
     */
    public String Prefix;

    public int getID() {
        return ID;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }
}
