/*
 * Carries ServiceID, LocationID, CNICNo and OTP as a Gson-mappable object, and the @SerializedName
 * keys fix the JSON names used when Gson writes or reads it. Setters and public fields change the
 * same state, so an instance can be built empty and filled one value at a time.
 */
package com.renvovia.ekhidmat.retrofit.newModel.OTP;

import com.google.gson.annotations.SerializedName;

public class OtpModel {
    @SerializedName("ServiceID")
    public Integer serviceID;
    @SerializedName("LocationID")
    public Integer locationID;
    @SerializedName("CNICNo")
    public String cNICNo;
    @SerializedName("OTP")
    public String oTP;

    /**
     * No args constructor for use in serialization
     *
     */
    public OtpModel() {
    }

    /**
     * Takes locationID before serviceID, the reverse of the field order, so swapping the two
     * Integer arguments still compiles and silently mixes the values up.
     */
    public OtpModel(Integer locationID, Integer serviceID, String cNICNo, String oTP) {
        this.locationID = locationID;
        this.serviceID = serviceID;
        this.cNICNo = cNICNo;
        this.oTP = oTP;
    }

    public String getCNICNo() {
        return cNICNo;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public String getOTP() {
        return oTP;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public void setCNICNo(String cNICNo) {
        this.cNICNo = cNICNo;
    }

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

}
