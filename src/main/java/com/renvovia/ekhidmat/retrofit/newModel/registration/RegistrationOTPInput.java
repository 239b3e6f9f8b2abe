/*
 * Request body that asks for a registration OTP. It carries the same eight values as
 * RegisterUserRequest, minus the OTP code. @SerializedName maps each lower-camel field to the
 * capitalised JSON key that RegisterUserRequest sends by its field names, so both requests use the
 * same keys.
 */
package com.renvovia.ekhidmat.retrofit.newModel.registration;

import com.google.gson.annotations.SerializedName;

public class RegistrationOTPInput {

    /**
     * The annotation fixes the wire key, so renaming the Java field is harmless, but editing the
     * string changes what the server receives.
     */
    @SerializedName("CNICNo")
    public String cNICNo;

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("EmailAddress")
    public String emailAddress;

    @SerializedName("CellNumber")
    public String cellNumber;

    @SerializedName("IMEI")
    public String iMEI;

    @SerializedName("NameTitle")
    public String nameTitle;

    @SerializedName("DeviceToken")
    public String deviceToken;

    public RegistrationOTPInput() {
    }

    /**
     * All eight parameters are Strings in the order CNIC, first name, last name, email, cell,
     * IMEI, title and device token, so the compiler will not catch swapped arguments. For example,
     * passing cellNumber in the emailAddress slot sends it under EmailAddress.
     */
    public RegistrationOTPInput(String cNICNo, String firstName, String lastName, String emailAddress, String cellNumber, String iMEI, String nameTitle, String deviceToken) {
        super();
        this.cNICNo = cNICNo;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.cellNumber = cellNumber;
        this.iMEI = iMEI;
        this.nameTitle = nameTitle;
        this.deviceToken = deviceToken;
    }

    /**
     * The getter and setter names match those of RegisterUserRequest, so values can be copied
     * pairwise from this object into one of those before the OTP code is added.
     */
    public String getCNICNo() {
        return cNICNo;
    }

    public String getCellNumber() {
        return cellNumber;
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

    public String getIMEI() {
        return iMEI;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setCNICNo(String cNICNo) {
        this.cNICNo = cNICNo;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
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

    public void setIMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

}
