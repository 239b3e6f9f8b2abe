/*
 * Holds an SMS: a phone number, the message text and a telco code, all starting null. Unlike most
 * models in the feedback package, it does not implement Serializable.
 */
package com.renvovia.ekhidmat.models.feedback;

public class SMSFeedbackModel {

    public String PhoneNo ;
    public String SMSMessage ;
    public String TelcoCode ;

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getSMSMessage() {
        return SMSMessage;
    }

    public String getTelcoCode() {
        return TelcoCode;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public void setSMSMessage(String SMSMessage) {
        this.SMSMessage = SMSMessage;
    }

    public void setTelcoCode(String telcoCode) {
        TelcoCode = telcoCode;
    }
}
