/*
 * Holds one tracking record from a "response_detail" array, with Gson filling thirteen String
 * fields and one Boolean from the keys named in each @SerializedName. Nothing here converts or
 * checks values: registration and delivery dates, the day count and the status stay as raw text,
 * and any key the reply omits leaves its field null. Every field has a matching getter and setter
 * over the same public state.
 */
package com.renvovia.ekhidmat.retrofit.newModel.Tracking;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    @SerializedName("ApplicantName")
    public String applicantName;
    /**
     * Kept as text exactly as sent, under the key "ApplicantCNIC", which differs from the "CNIC"
     * and "CNICNo" keys used in the other models.
     */
    @SerializedName("ApplicantCNIC")
    public String applicantCNIC;
    @SerializedName("ServiceName")
    public String serviceName;
    @SerializedName("CentreName")
    public String centreName;
    @SerializedName("ContactNo")
    public String contactNo;
    /**
     * RegistrationDate and DeliveryDate are strings, so computing intervals or ordering records
     * needs the caller to parse them first.
     */
    @SerializedName("RegistrationDate")
    public String registrationDate;
    @SerializedName("DeliveryDate")
    public String deliveryDate;
    /**
     * Status and StatusCitizenMsg are separate keys, and this class ties no message to any status
     * value.
     */
    @SerializedName("Status")
    public String status;
    @SerializedName("StatusCitizenMsg")
    public String statusCitizenMsg;
    /**
     * A String, not a number: arithmetic needs Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric text.
     */
    @SerializedName("DaysRemain")
    public String daysRemain;
    /**
     * The only non-String field, a boxed Boolean that is null when the key is absent, so unboxing
     * it directly can throw NullPointerException.
     */
    @SerializedName("IsDaysExtend")
    public Boolean isDaysExtend;
    @SerializedName("ApplicantID")
    public String applicantID;
    @SerializedName("Address")
    public String address;
    /**
     * Held as plain text beside the record fields. This class does not interpret it or clear the
     * other fields when it is set.
     */
    @SerializedName("Error")
    public String error;

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseDetail() {
    }

    /**
     * Unlike the other models, the parameters follow the field declaration order exactly. All but
     * isDaysExtend are String, so misplacing one of those thirteen still compiles.
     */
    public ResponseDetail(String applicantName, String applicantCNIC, String serviceName, String centreName, String contactNo, String registrationDate, String deliveryDate, String status, String statusCitizenMsg, String daysRemain, Boolean isDaysExtend, String applicantID, String address, String error) {
        this.applicantName = applicantName;
        this.applicantCNIC = applicantCNIC;
        this.serviceName = serviceName;
        this.centreName = centreName;
        this.contactNo = contactNo;
        this.registrationDate = registrationDate;
        this.deliveryDate = deliveryDate;
        this.status = status;
        this.statusCitizenMsg = statusCitizenMsg;
        this.daysRemain = daysRemain;
        this.isDaysExtend = isDaysExtend;
        this.applicantID = applicantID;
        this.address = address;
        this.error = error;
    }

    public String getAddress() {
        return address;
    }

    public String getApplicantCNIC() {
        return applicantCNIC;

    }

    public String getApplicantID() {
        return applicantID;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getCentreName() {
        return centreName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDaysRemain() {
        return daysRemain;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getError() {
        return error;
    }

    public Boolean getIsDaysExtend() {
        return isDaysExtend;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCitizenMsg() {
        return statusCitizenMsg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplicantCNIC(String applicantCNIC) {
        this.applicantCNIC = applicantCNIC;
    }

    public void setApplicantID(String applicantID) {
        this.applicantID = applicantID;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCentreName(String centreName) {
        this.centreName = centreName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDaysRemain(String daysRemain) {
        this.daysRemain = daysRemain;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setIsDaysExtend(Boolean isDaysExtend) {
        this.isDaysExtend = isDaysExtend;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCitizenMsg(String statusCitizenMsg) {
        this.statusCitizenMsg = statusCitizenMsg;
    }

}
