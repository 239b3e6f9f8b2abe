/*
 * Holds one leaf entry of the service menu as Gson reads it from JSON: names in two languages, an
 * image name, an HTML file name and a type, all kept as strings, count included. Instances sit in
 * the innerMenu list of InnerService__2 and carry no nested list, so the typed chain ends here.
 */
package com.renvovia.ekhidmat.models;

import com.google.gson.annotations.SerializedName;

public class InnerMenu {

    @SerializedName("name_en")
    public String nameEn;
    @SerializedName("count")
    public String count;
    @SerializedName("name_urdu")
    public String nameUrdu;
    @SerializedName("image_name")
    public String imageName;
    @SerializedName("file_html")
    public String fileHtml;
    @SerializedName("type")
    public String type;

    /**
     * Gson can use this no-argument constructor, so any key missing from the JSON leaves its field
     * null.
     */
    public InnerMenu() {
    }

    /**
     * Arguments come in a different order from the fields: type follows fileHtml here, which is
     * not the order the InnerService__2 constructor uses.
     */
    public InnerMenu(String nameEn, String count, String nameUrdu, String imageName, String fileHtml, String type) {
        this.nameEn = nameEn;
        this.count = count;
        this.nameUrdu = nameUrdu;
        this.imageName = imageName;
        this.fileHtml = fileHtml;
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public String getFileHtml() {
        return fileHtml;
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setFileHtml(String fileHtml) {
        this.fileHtml = fileHtml;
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
