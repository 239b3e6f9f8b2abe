/*
 * Gathers the data of one feedback or complaint posting. It holds the complainant's name, title,
 * ComplainantCNIC, cell number and email; the location, service, service type and grievance type
 * IDs; free text for suggestions and complaints; a telco code, a portability flag and a mobile
 * code. It is Serializable and has no @SerializedName, so under Gson each key is the field name as
 * spelled.
 */
package com.renvovia.ekhidmat.models.feedback;

import java.io.Serializable;

public class FeedbackComplaintDataPosting implements Serializable {

    /**
     * The ID fields are primitive ints, so an unset ID is 0 rather than null and serializes as 0.
     */
    public int GrievanceTypeID;
    public String CellNumber;
    public String ComplainantCNIC;
    public String EmailAddress;
    public String FirstName;
    public String LastName;
    public int LocationID;
    public String NameTitle;
    public int ServiceID;
    public int ServiceTypeID;
    /**
     * These three start as empty strings, so an unset value is sent as "" rather than dropped, as
     * Gson does with null fields by default.
     */
    public String Suggestions="";
    public String Complaints="";
    public String TelcoCode="";

    /**
     * Gson would use the key "IsPortable", while the accessors are named isPortable and
     * setPortable.
     */
    public boolean IsPortable;

    /**
     * The only lower-case field here, so its Gson key is "mobileCode", unlike the capitalized keys
     * around it.
     */
    public String mobileCode;

    public String getCellNumber() {
        return CellNumber;
    }

    public String getComplainantCNIC() {
        return ComplainantCNIC;
    }

    public String getComplaints() {
        return Complaints;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getGrievanceTypeID() {
        return GrievanceTypeID;
    }

    public String getLastName() {
        return LastName;
    }

    public int getLocationID() {
        return LocationID;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getNameTitle() {
        return NameTitle;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public int getServiceTypeID() {
        return ServiceTypeID;
    }

    public String getSuggestions() {
        return Suggestions;
    }

    public String getTelcoCode() {
        return TelcoCode;
    }

    public boolean isPortable() {
        return IsPortable;
    }

    public void setCellNumber(String cellNumber) {
        CellNumber = cellNumber;
    }

    public void setComplainantCNIC(String complainantCNIC) {
        ComplainantCNIC = complainantCNIC;
    }

    public void setComplaints(String complaints) {
        Complaints = complaints;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGrievanceTypeID(int grievanceTypeID) {
        GrievanceTypeID = grievanceTypeID;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLocationID(int locationID) {
        LocationID = locationID;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setNameTitle(String nameTitle) {
        NameTitle = nameTitle;
    }

    public void setPortable(boolean portable) {
        IsPortable = portable;
    }

    public void setServiceID(int serviceID) {
        ServiceID = serviceID;
    }

    public void setServiceTypeID(int serviceTypeID) {
        ServiceTypeID = serviceTypeID;
    }

    public void setSuggestions(String suggestions) {
        Suggestions = suggestions;
    }

    public void setTelcoCode(String telcoCode) {
        TelcoCode = telcoCode;
    }
}
