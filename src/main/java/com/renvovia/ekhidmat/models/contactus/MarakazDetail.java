/*
 * Holds a titled detail block with a subtitle, an image name and a list of ContactDetail entries
 * keyed by "ContactDetail" in the JSON. Unlike MarakazDetail__1 it has no coordinates or locations
 * string. ContactU and Marakaz hold MarakazDetail__1 rather than this type.
 */
package com.renvovia.ekhidmat.models.contactus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarakazDetail {

    /**
     * Starts null, so a response without "ContactDetail" leaves it null rather than empty.
     */
    @SerializedName("ContactDetail")
    public List<ContactDetail> contactDetail = null;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("image_name")
    public String imageName;

    /**
     * No args constructor for use in serialization
     */
    public MarakazDetail() {
    }

    /**
     * Arguments run title, subtitle, image name, then the list, which differs from the field
     * declaration order.
     */
    public MarakazDetail(String title, String subtitle, String imageName, List<ContactDetail> contactDetail) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageName = imageName;
        this.contactDetail = contactDetail;
    }

    public List<ContactDetail> getContactDetail() {
        return contactDetail;
    }

    public String getImageName() {
        return imageName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContactDetail(List<ContactDetail> contactDetail) {
        this.contactDetail = contactDetail;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
