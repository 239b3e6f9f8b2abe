/*
 * Describes an email: a sender, a subject, a body and two recipient lists. @SerializedName maps
 * each field to a capitalized Gson key such as "ToEmailAddresses". The class is Serializable, so
 * it can travel through Java serialization as one object.
 */
package com.renvovia.ekhidmat.models.feedback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmailFeedbackData implements Serializable {
    /**
     * Both address lists start null. The setters store the caller's list itself, so later changes
     * to that list show up here too.
     */
    @SerializedName("BCEmailAddresses")
    public ArrayList<String> bCEmailAddresses = null;
    @SerializedName("Body")
    public String body;
    @SerializedName("SenderEmail")
    public String senderEmail;
    @SerializedName("Subject")
    public String subject;
    @SerializedName("ToEmailAddresses")
    public ArrayList<String> toEmailAddresses = null;

    public ArrayList<String> getBCEmailAddresses() {
        return bCEmailAddresses;
    }

    public String getBody() {
        return body;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSubject() {
        return subject;
    }

    public ArrayList<String> getToEmailAddresses() {
        return toEmailAddresses;
    }

    public void setBCEmailAddresses(ArrayList<String> bCEmailAddresses) {
        this.bCEmailAddresses = bCEmailAddresses;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setToEmailAddresses(ArrayList<String> toEmailAddresses) {
        this.toEmailAddresses = toEmailAddresses;
    }
}
