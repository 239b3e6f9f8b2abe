/*
 * Holds one appointment record from a "response_detail" array, with Gson filling fourteen String
 * fields from the keys named in each @SerializedName. No field is parsed or validated: dates,
 * times, codes and numbers stay as the raw text the reply carried, and any key the reply lacks
 * leaves its field null. The class shares its simple name with the ResponseDetail types of the
 * other packages, so the import decides which one a caller gets.
 */
package com.renvovia.ekhidmat.retrofit.newModel.PrebookAppointment;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {


    @SerializedName("BarCode")
    public String barCode;
    @SerializedName("CellNumber")
    public String cellNumber;

    /**
     * The key here is "CNIC", while OtpModel writes "CNICNo", so the same kind of value travels
     * under different keys in the two models.
     */
    @SerializedName("CNIC")
    public String cNIC;

    /**
     * AppointmentTime and AppointmentDate are separate strings, so sorting or comparing
     * appointments needs the caller to parse both in whatever format the reply uses.
     */
    @SerializedName("AppointmentTime")
    public String appointmentTime;

    @SerializedName("AppointmentDate")
    public String appointmentDate;

    @SerializedName("AppointmentNo")
    public String appointmentNo;

    @SerializedName("Name")
    public String name;

    /**
     * Comes back inside the appointment record under the same "OTP" key that OtpModel sends.
     */
    @SerializedName("OTP")
    public String oTP;

    @SerializedName("Service")
    public String service;

    @SerializedName("Location")
    public String location;

    @SerializedName("EmailAddress")
    public String emailAddress;

    /**
     * QRCode, BarCode and QRImgSrc are independent keys, and nothing here derives one from
     * another, so each must come from the reply or be set on its own.
     */
    @SerializedName("QRCode")
    public String qRCode;

    @SerializedName("Notification")
    public String notification;

    @SerializedName("QRImgSrc")
    public String qRImgSrc;

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseDetail() {
    }

    /**
     * All fourteen parameters are String and follow an order different from the field declarations
     * (appointment number, date and time first, then barCode, name, cNIC and so on), so a swapped
     * argument compiles without warning. Match this signature, not the field list.
     */
    public ResponseDetail(String appointmentNo, String appointmentDate, String appointmentTime, String barCode, String name, String cNIC, String cellNumber, String service, String location, String emailAddress, String oTP, String qRCode, String notification, String qRImgSrc) {
        this.appointmentNo = appointmentNo;
        this.appointmentDate = appointmentDate;
        this.appointmentTime = appointmentTime;
        this.barCode = barCode;
        this.name = name;
        this.cNIC = cNIC;
        this.cellNumber = cellNumber;
        this.service = service;
        this.location = location;
        this.emailAddress = emailAddress;
        this.oTP = oTP;
        this.qRCode = qRCode;
        this.notification = notification;
        this.qRImgSrc = qRImgSrc;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentNo() {
        return appointmentNo;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getCNIC() {
        return cNIC;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNotification() {
        return notification;
    }

    public String getOTP() {
        return oTP;
    }

    public String getQRCode() {
        return qRCode;
    }

    public String getQRImgSrc() {
        return qRImgSrc;
    }

    public String getService() {
        return service;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentNo(String appointmentNo) {
        this.appointmentNo = appointmentNo;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCNIC(String cNIC) {
        this.cNIC = cNIC;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setQRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public void setQRImgSrc(String qRImgSrc) {
        this.qRImgSrc = qRImgSrc;
    }

    public void setService(String service) {
        this.service = service;
    }
}
