/*
 * Represents the second typed menu level that Gson fills from JSON, and it sits in the
 * innerServices list of InnerService__1. Besides names, count, image name and type, it carries an
 * HTML file name and a list of InnerMenu leaves, where the chain ends. Every scalar is a string,
 * count included, so any numeric use needs parsing by the caller.
 */
package com.renvovia.ekhidmat.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InnerService__2 {

    @SerializedName("name_en")
    public String nameEn;
    @SerializedName("count")
    public String count;
    @SerializedName("name_urdu")
    public String nameUrdu;
    @SerializedName("image_name")
    public String imageName;
    @SerializedName("type")
    public String type;
    @SerializedName("file_html")
    public String fileHtml;
    @SerializedName("inner_menu")
    public ArrayList<InnerMenu> innerMenu = null;

    public InnerService__2() {
    }

    /**
     * Keeps references to the values passed in, including the list; nothing is copied.
     */
    public InnerService__2(String nameEn, String count, String nameUrdu, String imageName, String type, String fileHtml, ArrayList<InnerMenu> innerMenu) {
        this.nameEn = nameEn;
        this.count = count;
        this.nameUrdu = nameUrdu;
        this.imageName = imageName;
        this.type = type;
        this.fileHtml = fileHtml;
        this.innerMenu = innerMenu;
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

    /**
     * Returns the live list, so edits made by a caller change this object.
     */
    public ArrayList<InnerMenu> getInnerMenu() {
        return innerMenu;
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

    public void setInnerMenu(ArrayList<InnerMenu> innerMenu) {
        this.innerMenu = innerMenu;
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
