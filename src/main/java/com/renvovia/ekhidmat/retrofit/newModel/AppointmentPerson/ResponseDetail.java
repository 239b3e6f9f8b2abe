/*
 * Holds one person's record from a reply: identity, name, contact details, device identifiers and
 * a name title, all as strings keyed by capitalised JSON names. Gson writes each public field from
 * its serialized key, and the constructor and setters let code build or change a record by hand.
 * Nothing here validates or formats the values, so whatever text the server sends is returned
 * unchanged.
 */
package com.renvovia.ekhidmat.retrofit.newModel.AppointmentPerson;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {
    /**
     * Every field is a String, so values such as "CNICNo" and "CellNumber" are held as text and
     * keep any leading zeros or separators present in the received string.
     */
    @SerializedName("CNICNo")
    public String cnicNo;
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("LastName")
    public String lastName;
    @SerializedName("EmailAddress")
    public String emailAddress;
    @SerializedName("CellNumber")
    public String cellNumber;
    @SerializedName("IMEI")
    public String imei;
    @SerializedName("NameTitle")
    public String nameTitle;
    @SerializedName("DeviceToken")
    public String deviceToken;

    public ResponseDetail() {
    }

    /**
     * Arguments are assigned in declaration order; all eight parameters are Strings, so swapping
     * two positions compiles silently and stores values in the wrong fields.
     */
    public ResponseDetail(String cnicNo, String firstName, String lastName, String emailAddress,
                          String cellNumber, String imei, String nameTitle, String deviceToken) {
        this.cnicNo = cnicNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.cellNumber = cellNumber;
        this.imei = imei;
        this.nameTitle = nameTitle;
        this.deviceToken = deviceToken;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getCnicNo() {
        return cnicNo;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImei() {
        return imei;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setCnicNo(String cnicNo) {
        this.cnicNo = cnicNo;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }
}
