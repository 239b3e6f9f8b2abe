/*
 * Carries a CNICNo, a LocationID and an OTP as Strings with plain accessors and Java
 * serialization; no value is checked.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class GetOtpModel implements Serializable {

    public String CNICNo;
    public String LocationID;
    /**
     * As a String, an OTP such as "0123" keeps its leading zero, which an int field would drop.
     */
    public String OTP;

    public String getCNICNo() {
        return CNICNo;
    }

    public String getLocationID() {
        return LocationID;
    }

    public String getOTP() {
        return OTP;
    }

    public void setCNICNo(String CNICNo) {
        this.CNICNo = CNICNo;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
