/*
 * Same "title" and "type" Gson mapping as ContactDetail, in a class of its own with getters.
 */
package com.renvovia.ekhidmat.models.contactus;

import com.google.gson.annotations.SerializedName;

public class ContactDetail__1 {

    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
