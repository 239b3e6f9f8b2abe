/*
 * Holds an appointment booking's data as one object whose public members Gson maps to capitalised
 * keys such as "ServiceID" and "DateOfAppointment". It can be filled field by field through the
 * setters or all at once through the fifteen-argument constructor. Date, time and expiry values
 * are held as strings with no format check. Numeric ids are boxed, so any left unset stay null,
 * and Gson by default omits null fields when writing JSON.
 */
package com.renvovia.ekhidmat.retrofit.newModel.BookAppointment;

import com.google.gson.annotations.SerializedName;

public class BookAppointmentInput {

    /**
     * "ServiceID" and "LocationID" are boxed Integers, so leaving them unset sends no value
     * instead of 0.
     */
    @SerializedName("ServiceID")
    public Integer serviceID;
    @SerializedName("LocationID")
    public Integer locationID;
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("LastName")
    public String lastName;
    @SerializedName("CellNumber")
    public String cellNumber;
    @SerializedName("EmailAddress")
    public String emailAddress;
    @SerializedName("DateOfAppointment")
    public String dateOfAppointment;
    @SerializedName("AppointmentTime")
    public String appointmentTime;
    /**
     * Gson reads and writes the "CNICNo" key from the annotation, not from the field or accessor
     * names, so renaming the field or getCNICNo leaves the JSON unchanged.
     */
    @SerializedName("CNICNo")
    public String cNICNo;
    @SerializedName("NameTitle")
    public String nameTitle;

    /**
     * "AppointmentID" is a String although the other IDs are Integers, so it carries whatever text
     * form is assigned.
     */
    @SerializedName("AppointmentID")
    public String appointmentID;

    @SerializedName("ApplicantTypeID")
    public Integer applicantTypeID;
    /**
     * Expiry, like the appointment date and time, is free text; nothing here checks or converts
     * its format.
     */
    @SerializedName("ExpiryTime")
    public String expiryTime;

    @SerializedName("IMEI")
    public String iMEI;

    /**
     * Boxed like the IDs, so an unset status stays null rather than 0.
     */
    @SerializedName("Status")
    public Integer status;

    public BookAppointmentInput() {
    }

    /**
     * Parameters follow field declaration order, ending with applicantTypeID, expiryTime, iMEI and
     * status. Several adjacent parameters share a type, such as the first two Integers or the run
     * of Strings, so a swapped argument compiles without error.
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
