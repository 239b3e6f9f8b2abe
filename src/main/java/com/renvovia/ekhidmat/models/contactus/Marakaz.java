/*
 * Describes one Marakaz item nested in a ContactU list, with names, a count, an image name and its
 * own MarakazDetail__1 holding the detail data. Gson fills the fields by their JSON keys, and the
 * accessors wrap those fields directly.
 */
package com.renvovia.ekhidmat.models.contactus;

import com.google.gson.annotations.SerializedName;

public class Marakaz {

    @SerializedName("marakazDetail")
    public MarakazDetail__1 marakazDetail;
    @SerializedName("name_en")
    public String nameEn;
    @SerializedName("count")
    public Integer count;
    @SerializedName("image_name")
    public String imageName;

    /**
     * The Java name differs from the JSON key: "name_urdu" lands here and is read through
     * getNameUr.
     */
    @SerializedName("name_urdu")
    public String nameUr;

    /**
     * No args constructor for use in serialization
     *
     */
    public Marakaz() {
    }

    /**
     * Does not take the Urdu name, so nameUr stays null until setNameUr or Gson sets it.
     */
    public Marakaz(String nameEn, Integer count, String imageName, MarakazDetail__1 marakazDetail) {
        this.nameEn = nameEn;
        this.count = count;
        this.imageName = imageName;
        this.marakazDetail = marakazDetail;
    }

    public Integer getCount() {
        return count;
    }

    public String getImageName() {
        return imageName;
    }

    public MarakazDetail__1 getMarakazDetail() {
        return marakazDetail;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameUr() {
        return nameUr;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMarakazDetail(MarakazDetail__1 marakazDetail) {
        this.marakazDetail = marakazDetail;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameUr(String nameUr) {
        this.nameUr = nameUr;
    }

}
