/*
 * Holds the detail data that ContactU and Marakaz point to: a title, a subtitle, an image name, a
 * free-form locations string, a latitude/longitude pair and a list of ContactDetail__1 entries.
 * Gson fills the public fields from the matching JSON keys. The getters and setters only pass
 * values through.
 */
package com.renvovia.ekhidmat.models.contactus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarakazDetail__1 {

    @SerializedName("ContactDetail")
    public List<ContactDetail__1> contactDetail = null;
    @SerializedName("title")
    public String title;
    /**
     * Both coordinates are primitive doubles, so a missing "latitude" or "longitude" key leaves
     * 0.0 rather than null. A point at 0.0, 0.0 cannot be told apart from absent coordinates.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    @SerializedName("locations")
    public String locations;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("image_name")
    public String imageName;

    /**
     * No args constructor for use in serialization
     */
    public MarakazDetail__1() {
    }

    /**
     * Takes latitude and longitude as the second and third arguments, and locations before the
     * list. Swapping the two doubles still compiles, since both have the same type.
     */
    public MarakazDetail__1(String title, double latitude, double longitude, String subtitle, String imageName, String locations, List<ContactDetail__1> contactDetail) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageName = imageName;
        this.contactDetail = contactDetail;
        this.longitude = longitude;
        this.latitude = latitude;
        this.locations = locations;
    }

    public List<ContactDetail__1> getContactDetail() {
        return contactDetail;
    }

    public String getImageName() {
        return imageName;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocations() {
        return locations;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContactDetail(List<ContactDetail__1> contactDetail) {
        this.contactDetail = contactDetail;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
