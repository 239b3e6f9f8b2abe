/*
 * Models a service entry that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. It nests itself twice, through innerServices and inner_menu, so one object can
 * carry a whole subtree. writeToParcel and the Parcel constructor form a pair: six strings and
 * then two lists are read back in exactly the order they were written. CREATOR is the hook Android
 * calls to run that constructor.
 */
package com.renvovia.ekhidmat.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InnerService implements Parcelable {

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
    public String file_html;
    @SerializedName("icon_name")
    public Bitmap icon_name = null;
    @SerializedName("inner_menu")
    public ArrayList<InnerService> inner_menu = null;
    @SerializedName("inner_services")
    public ArrayList<InnerService> innerServices = null;
    @SerializedName("linkURL")
    public String linkURL;

    public InnerService() {
    }

    /**
     * file_html, linkURL and icon_name are not set here and stay null until their setters run.
     */
    public InnerService(String nameEn, String count, String nameUrdu, String imageName, String type, ArrayList<InnerService> innerServices, ArrayList<InnerService> inner_menu) {
        this.nameEn = nameEn;
        this.count = count;
        this.nameUrdu = nameUrdu;
        this.imageName = imageName;
        this.type = type;
        this.innerServices = innerServices;
        this.inner_menu = inner_menu;
    }

    /**
     * Leaves both nested lists null, so code walking the children must check for null, not only
     * for an empty list.
     */
    public InnerService(String nameEn, String count, String nameUrdu, String imageName, String type) {
        this.nameEn = nameEn;
        this.count = count;
        this.nameUrdu = nameUrdu;
        this.imageName = imageName;
        this.type = type;
    }

    /**
     * Every field read here is a plain string, so a reordered read would fill the wrong fields
     * without error; swapping the first two reads, for example, would put the image name into
     * nameEn. The class loader lets readArrayList rebuild nested InnerService items through
     * CREATOR, and a list that was written as null comes back null.
     */
    public InnerService(Parcel in) {
        nameEn = in.readString();
        imageName = in.readString();
        nameUrdu = in.readString();
        type = in.readString();
        count = in.readString();
        file_html = in.readString();
        innerServices = in.readArrayList(InnerService.class.getClassLoader());
        inner_menu = in.readArrayList(InnerService.class.getClassLoader());
    }

    /**
     * Parcel finds this field by name when unmarshalling, so it must stay public static final and
     * keep the name CREATOR.
     */
    public static final Creator<InnerService> CREATOR = new Creator<InnerService>() {
        @Override
        public InnerService createFromParcel(Parcel in) {
            return new InnerService(in);
        }

        @Override
        public InnerService[] newArray(int size) {
            return new InnerService[size];
        }
    };

    public String getCount() {
        return count;
    }

    public String getFile_html() {
        return file_html;
    }

    public Bitmap getIcon_name() {
        return icon_name;
    }

    public String getImageName() {
        return imageName;
    }

    public ArrayList<InnerService> getInnerServices() {
        return innerServices;
    }

    public ArrayList<InnerService> getInner_menu() {
        return inner_menu;
    }

    public String getLinkURL() {
        return linkURL;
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

    public void setIcon_name(Bitmap icon_name) {
        this.icon_name = icon_name;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setInnerServices(ArrayList<InnerService> innerServices) {
        this.innerServices = innerServices;
    }

    public void setInner_menu(ArrayList<InnerService> inner_menu) {
        this.inner_menu = inner_menu;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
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

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written contents.
        return 0;
    }

    // Written in the same order the Parcel constructor reads them
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameEn);
        dest.writeString(imageName);
        dest.writeString(nameUrdu);
        dest.writeString(type);
        dest.writeString(count);
        dest.writeString(file_html);
        // writeList writes each element as a value, so every nested InnerService goes through
        // writeToParcel in turn, to any depth.
        dest.writeList(innerServices);
        dest.writeList(inner_menu);
    }
}
