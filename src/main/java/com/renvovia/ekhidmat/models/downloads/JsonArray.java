/*
 * Describes one entry in a MainArray section of the downloads response: a count, a type string, a
 * height, an image name, English and Urdu names, and a "file_html" string. Gson fills the fields
 * from their JSON keys, and the accessors read and write those same fields.
 */
package com.renvovia.ekhidmat.models.downloads;

import com.google.gson.annotations.SerializedName;

/**
 * This is a plain model in this package, not Gson's com.google.gson.JsonArray, so a file that
 * needs both must qualify one of the names.
 */
public class JsonArray {

    @SerializedName("count")
    public Integer count;
    @SerializedName("type")
    public String type;
    /**
     * Boxed Integer like count, so either one is null when its key is absent. Unboxing it into an
     * int without a check throws NullPointerException.
     */
    @SerializedName("height")
    public Integer height;
    @SerializedName("image_name")
    public String imageName;
    @SerializedName("name_en")
    public String nameEn;
    @SerializedName("name_urdu")
    public String nameUrdu;
    @SerializedName("file_html")
    public String fileHtml;

    /**
     * No args constructor for use in serialization
     *
     */
    public JsonArray() {
    }

    public JsonArray(Integer count, String type, Integer height, String imageName, String nameEn, String nameUrdu, String fileHtml) {
        this.count = count;
        this.type = type;
        this.height = height;
        this.imageName = imageName;
        this.nameEn = nameEn;
        this.nameUrdu = nameUrdu;
        this.fileHtml = fileHtml;
    }

    public Integer getCount() {
        return count;
    }

    public String getFileHtml() {
        return fileHtml;
    }

    public Integer getHeight() {
        return height;
    }

    public String getImageName() {
        return imageName;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameUrdu() {
        return nameUrdu;
    }

    public String getType() {
        return type;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFileHtml(String fileHtml) {
        this.fileHtml = fileHtml;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameUrdu(String nameUrdu) {
        this.nameUrdu = nameUrdu;
    }

    public void setType(String type) {
        this.type = type;
    }

}
