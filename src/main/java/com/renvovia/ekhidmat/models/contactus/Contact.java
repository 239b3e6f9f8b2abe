/*
 * Root of a Gson-mapped contact response: the JSON key "ContactUs" fills a list of ContactU
 * entries, and that list stays null when the key is absent.
 */
package com.renvovia.ekhidmat.models.contactus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contact {

    @SerializedName("ContactUs")
    public List<ContactU> contactUs = null;

    /**
     * No args constructor for use in serialization
     */
    public Contact() {
    }

    public Contact(List<ContactU> contactUs) {
        this.contactUs = contactUs;
    }

    public List<ContactU> getContactUs() {
        return contactUs;
    }

    public void setContactUs(List<ContactU> contactUs) {
        this.contactUs = contactUs;
    }

}
