/*
 * Holds one entry from the "ContactUs" list in Contact: English and Urdu names, a count, an image
 * name, a nested list of Marakaz items and a single MarakazDetail__1. Gson fills the public fields
 * through their @SerializedName keys. The getters and setters only read and write those same
 * fields.
 */
package com.renvovia.ekhidmat.models.contactus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactU {

    /**
     * Starts null, so callers must null-check it when the JSON omits "marakaz" rather than expect
     * an empty list.
     */
    @SerializedName("marakaz")
    public List<Marakaz> marakaz = null;
    @SerializedName("marakazDetail")
    public MarakazDetail__1 marakazDetail;
    @SerializedName("name_en")
    public String nameEn;

    @SerializedName("name_urdu")
    public String name_urdu;

    @SerializedName("count")
    public Integer count;
    @SerializedName("image_name")
    public String imageName;

    /**
     * No args constructor for use in serialization
     */
    public ContactU() {
    }

    /**
     * Leaves name_urdu null; it is set only through setName_urdu or through Gson's "name_urdu"
     * key.
     */
    public ContactU(String nameEn, Integer count, String imageName, List<Marakaz> marakaz, MarakazDetail__1 marakazDetail) {
        this.nameEn = nameEn;
        this.count = count;
        this.imageName = imageName;
        this.marakaz = marakaz;
        this.marakazDetail = marakazDetail;
    }

    public Integer getCount() {
        return count;
    }

    public String getImageName() {
        return imageName;
    }

    public List<Marakaz> getMarakaz() {
        return marakaz;
    }

    public MarakazDetail__1 getMarakazDetail() {
        return marakazDetail;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getName_urdu() {
        return name_urdu;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMarakaz(List<Marakaz> marakaz) {
        this.marakaz = marakaz;
    }

    public void setMarakazDetail(MarakazDetail__1 marakazDetail) {
        this.marakazDetail = marakazDetail;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setName_urdu(String name_urdu) {
        this.name_urdu = name_urdu;
    }

}
