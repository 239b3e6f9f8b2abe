/*
 * Carries the same seven String fields as AppointmentPerson, the user's name, title, CNICNo,
 * email, cell number and IMEI, with getters and setters that only return and store them.
 */
package com.renvovia.ekhidmat.retrofit.model;

/**
 * Unlike most models here it does not implement Serializable, so Java serialization of an
 * instance, or of an object holding one, throws NotSerializableException.
 */
public class RegisterUserRequest {
    public String FirstName;
    public String LastName;
    public String CNICNo;
    public String NameTitle;
    public String EmailAddress;
    public String CellNumber;
    public String IMEI;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getCNICNo() {
        return CNICNo;
    }

    public String getNameTitle() {
        return NameTitle;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getCellNumber() {
        return CellNumber;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setCNICNo(String CNICNo) {
        this.CNICNo = CNICNo;
    }

    public void setNameTitle(String nameTitle) {
        NameTitle = nameTitle;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }


}
