/*
 * Holds one person's name, title, CNICNo, email, cell number and IMEI as public String fields with
 * getters and setters that only return and store them, and implements Serializable so an instance
 * can go through Java serialization. Nothing is checked or trimmed, so null or empty values pass
 * through unchanged.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class AppointmentPerson implements Serializable {
    public String FirstName;
    public String LastName;
    public String CNICNo;
    public String NameTitle;
    public String EmailAddress;
    public String CellNumber;
    /**
     * These seven fields match RegisterUserRequest and the first seven of BookAppointmentModel,
     * but no code here converts between them, so values are copied by hand.
     */
    public String IMEI;

    public String getCNICNo() {
        return CNICNo;
    }

    public String getCellNumber() {
        return CellNumber;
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

    public void setCNICNo(String CNICNo) {
        this.CNICNo = CNICNo;
    }

    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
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
}
