package com.renvovia.ekhidmat.retrofit.newModel.BookAppointment;

import c.c.c.a0.JsonName;

/**
 * Flat set of booking fields. Every field is public and nullable, and nothing here requires any of
 * them to be set.
 */
public class BookAppointmentInput {

    @JsonName("ServiceID")
    public Integer serviceID;
    @JsonName("LocationID")
    public Integer locationID;
    @JsonName("FirstName")
    public String firstName;
    @JsonName("LastName")
    public String lastName;
    @JsonName("CellNumber")
    public String cellNumber;
    @JsonName("EmailAddress")
    public String emailAddress;
    /**
     * Date and time are kept as separate Strings with no format enforced here, so callers must
     * supply the exact text expected.
     */
    @JsonName("DateOfAppointment")
    public String dateOfAppointment;
    @JsonName("AppointmentTime")
    public String appointmentTime;
    @JsonName("CNICNo")
    public String cNICNo;
    @JsonName("NameTitle")
    public String nameTitle;

    /**
     * Unlike serviceID, locationID and applicantTypeID, this ID is a String, so it cannot be
     * passed where the Integer IDs go.
     */
    @JsonName("AppointmentID")
    public String appointmentID;

    @JsonName("ApplicantTypeID")
    public Integer applicantTypeID;
    @JsonName("ExpiryTime")
    public String expiryTime;

    /**
     * The fields cNICNo and iMEI pair with getters getCNICNo and getIMEI. Renaming a field does
     * not rename its accessors.
     */
    @JsonName("IMEI")
    public String iMEI;

    /**
     * Boxed Integer that is null when unset, and unboxing null throws NullPointerException.
     */
    @JsonName("Status")
    public Integer status;

    public BookAppointmentInput() {
    }

    /**
     * Fifteen positional arguments with runs of adjacent Strings and Integers, so a swapped pair
     * compiles silently. The no-arg constructor plus setters avoids depending on this order.
     */
    public BookAppointmentInput(Integer serviceID, Integer locationID, String firstName, String lastName, String cellNumber, String emailAddress, String dateOfAppointment, String appointmentTime, String cNICNo, String nameTitle, String appointmentID, Integer applicantTypeID, String expiryTime, String iMEI, Integer status) {
        this.serviceID = serviceID;
        this.locationID = locationID;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cellNumber = cellNumber;
        this.emailAddress = emailAddress;
        this.dateOfAppointment = dateOfAppointment;
        this.appointmentTime = appointmentTime;
        this.cNICNo = cNICNo;
        this.nameTitle = nameTitle;
        this.appointmentID = appointmentID;
        this.applicantTypeID = applicantTypeID;
        this.expiryTime = expiryTime;
        this.iMEI = iMEI;
        this.status = status;
    }

    public Integer getApplicantTypeID() {
        return applicantTypeID;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getCNICNo() {
        return cNICNo;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getDateOfAppointment() {
        return dateOfAppointment;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getExpiryTime() {
        return expiryTime;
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

    public Integer getLocationID() {
        return locationID;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public Integer getStatus() {
        return status;
    }

    public void setApplicantTypeID(Integer applicantTypeID) {
        this.applicantTypeID = applicantTypeID;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCNICNo(String cNICNo) {
        this.cNICNo = cNICNo;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setDateOfAppointment(String dateOfAppointment) {
        this.dateOfAppointment = dateOfAppointment;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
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

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
