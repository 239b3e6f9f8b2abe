/*
 * Registration request body with no @SerializedName annotations, so Gson writes each JSON key
 * exactly as the field is spelled (CNICNo, CellNumber, OTPCode, and so on). It has the eight
 * fields of RegistrationOTPInput plus OTPCode, and it is filled only through setters after the
 * no-argument constructor.
 */
package com.renvovia.ekhidmat.retrofit.newModel.registration;

public class RegisterUserRequest {

    /**
     * These capitalised names are the wire keys: renaming any field changes the JSON the server
     * receives.
     */
    public String CNICNo;
    public String CellNumber;
    public String DeviceToken;
    public String EmailAddress;
    public String FirstName;
    public String IMEI;
    public String LastName;
    public String NameTitle;
    public String OTPCode;

    public RegisterUserRequest(){}

    public String getCNICNo() {
        return CNICNo;
    }

    public String getCellNumber() {
        return CellNumber;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNameTitle() {
        return NameTitle;
    }

    public String getOTPCode() {
        return OTPCode;
    }

    public void setCNICNo(String CNICNo) {
        this.CNICNo = CNICNo;
    }

    /**
     * The parameter differs from the field only in case, so the bare name on the left is the field
     * and no this. is needed.
     */
    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setNameTitle(String nameTitle) {
        NameTitle = nameTitle;
    }

    /**
     * The parameter has the same name as the field, so this. is required here; without it the
     * assignment would change only the parameter.
     */
    public void setOTPCode(String OTPCode) {
        this.OTPCode = OTPCode;
    }
}
