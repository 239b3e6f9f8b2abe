/*
 * Holds the tracking details of one application: applicant name and CNIC, centre name and contact
 * number, service name, registration and delivery dates, days remaining, a status with a message
 * for the citizen, and a flag for extended days. Each value sits in a public field with a getter
 * and setter that only return and store it, and the class is Serializable. Nothing here links the
 * fields, so DaysRemain, for example, is not computed from DeliveryDate.
 */
package com.renvovia.ekhidmat.retrofit.model;

import java.io.Serializable;

public class TrackingResponse implements Serializable {


    public String RegistrationDate;
    public String DeliveryDate;
    /**
     * A String, so arithmetic needs parsing first; Integer.parseInt("7") gives 7, while a null or
     * non-numeric value throws NumberFormatException.
     */
    public String DaysRemain;
    public String ServiceName;
    public String Status;
    public String StatusCitizenMsg;
    /**
     * False until set; its getter is named getIsDaysExtend, so bean tools name this property
     * isDaysExtend.
     */
    public boolean IsDaysExtend;

    public String getApplicantCNIC() {
        return ApplicantCNIC;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public String getCentreName() {
        return CentreName;
    }

    public String getContactNo() {
        return ContactNo;
    }

    /**
     * Declared between methods, these four strings act like the fields above and stay null until
     * set.
     */
    public String ApplicantCNIC;
    public String ApplicantName;
    public String CentreName;
    public String ContactNo;

    public String getDaysRemain() {
        return DaysRemain;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public boolean getIsDaysExtend() {
        return IsDaysExtend;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusCitizenMsg() {
        return StatusCitizenMsg;
    }

    public void setApplicantCNIC(String applicantCNIC) {
        ApplicantCNIC = applicantCNIC;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public void setCentreName(String centreName) {
        CentreName = centreName;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setDaysRemain(String daysRemain) {
        DaysRemain = daysRemain;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public void setIsDaysExtend(boolean isDaysExtend) {
        IsDaysExtend = isDaysExtend;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusCitizenMsg(String statusCitizenMsg) {
        StatusCitizenMsg = statusCitizenMsg;
    }
}
