/*
 * Models one top-level entry of the service list, which Gson parses under the jsonArray key of
 * ServiceModel. The class name matches that key, but each instance holds one object's fields, not
 * an array. Its children are InnerService objects, so from here down the tree nests into itself
 * and can be parcelled, though this class itself is not Parcelable.
 */
package com.renvovia.ekhidmat.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsonArray {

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
    @SerializedName("inner_services")
    public ArrayList<InnerService> innerServices = null;
    @SerializedName("file_html")
    public String file_html;

    public JsonArray() {
    }

    public JsonArray(String nameEn, String count, String nameUrdu, String imageName, String type, ArrayList<InnerService> innerServices) {
        this.nameEn = nameEn;
        this.count = count;
        this.nameUrdu = nameUrdu;
        this.imageName = imageName;
        this.type = type;
        // The list is stored by reference, so the caller and this entry share it.
        this.innerServices = innerServices;
    }

    public String getCount() {
        return count;
    }

    public String getFile_html() {
        return file_html;
    }

    public String getImageName() {
        return imageName;
    }

    public ArrayList<InnerService> getInnerServices() {
        return innerServices;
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

    public void setFile_html(String file_html) {
        this.file_html = file_html;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setInnerServices(ArrayList<InnerService> innerServices) {
        this.innerServices = innerServices;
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
