package com.renvovia.ekhidmat.models;

import c.c.c.a0.b_2;

/**
 * Leaf of the InnerService__2 tree: InnerService__2.innerMenu holds these, and this class has no
 * child list of its own. Every field, count included, is a String, and an absent value stays null.
 */
public class InnerMenu {

    @b_2("name_en")
    public String nameEn;
    @b_2("count")
    public String count;
    @b_2("name_urdu")
    public String nameUrdu;
    @b_2("image_name")
    public String imageName;
    @b_2("file_html")
    public String fileHtml;
    @b_2("type")
    public String type;

    /**
     * All six fields stay null until they are set.
     */
    public InnerMenu() {
    }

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
