/*
 * Gathers one appointment booking: the applicant's seven personal fields, the same as
 * AppointmentPerson, plus location, service, applicant type, date and time. Every value is a
 * String in a public field whose setter and getter only assign and return it, and the class is
 * Serializable so a filled instance can go through Java serialization. Nothing checks that fields
 * are set or consistent, so the caller must fill each one before the object is used.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class BookAppointmentModel implements Serializable {

    public String FirstName;
    public String LastName;
    public String CNICNo;
    public String NameTitle;
    public String EmailAddress;
    public String CellNumber;
    public String IMEI;
    /**
     * A String here while CenterLocation keeps LocationID as an int, so a chosen location must be
     * converted, for example String.valueOf(12) gives "12".
     */
    public String LocationID;
    public String ServiceID;
    public String ApplicantTypeID;
    /**
     * Date and time are two separate free-form strings; this class fixes no format and does not
     * check that they parse or fit together.
     */
    public String DateOfAppointment;
    public String AppointmentTime;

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

    public String getLocationID() {
        return LocationID;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public String getApplicantTypeID() {
        return ApplicantTypeID;
    }

    public String getDateOfAppointment() {
        return DateOfAppointment;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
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

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public void setServiceID(String serviceID) {
        ServiceID = serviceID;
    }

    public void setApplicantTypeID(String applicantTypeID) {
        ApplicantTypeID = applicantTypeID;
    }

    public void setDateOfAppointment(String dateOfAppointment) {
        DateOfAppointment = dateOfAppointment;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }
}
