/*
 * Describes a middle menu level read by Gson: a named entry with strings for names, count, image
 * name and type, plus a list of InnerService__2 children. Together with InnerService__2 and
 * InnerMenu it forms a fixed three-level typed tree, unlike InnerService, which nests into itself.
 * It has no HTML file field and is not Parcelable.
 */
package com.renvovia.ekhidmat.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InnerService__1 {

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
    public ArrayList<InnerService__2> innerServices = null;

    public InnerService__1() {
    }

    /**
     * Stores the given list itself, so later changes to that list show through getInnerServices.
     */
    public InnerService__1(String nameEn, String count, String nameUrdu, String imageName, String type, ArrayList<InnerService__2> innerServices) {
        this.nameEn = nameEn;
        this.count = count;
        this.nameUrdu = nameUrdu;
        this.imageName = imageName;
        this.type = type;
        this.innerServices = innerServices;
    }

    public String getCount() {
        return count;
    }

    public String getImageName() {
        return imageName;
    }

    public ArrayList<InnerService__2> getInnerServices() {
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

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setInnerServices(ArrayList<InnerService__2> innerServices) {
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
