/*
 * Bundles data for a map marker: an image given either as an Integer or as an asset string, a
 * title, a subtitle, the marker coordinates, and separately the user's coordinates. It is
 * Serializable, and every field is a String or boxed type, so the whole object can go through Java
 * serialization.
 */
package com.renvovia.ekhidmat.models;

import java.io.Serializable;

public class Map implements Serializable {
    public Integer ImageName;
    public String Title;
    public String Subtitle;
    /**
     * Boxed Double rather than double, so null can mean there is no coordinate; the second
     * constructor leaves lat and lng null.
     */
    public Double lng;
    public Double lat;
    /**
     * No constructor sets the user coordinates, so they stay null until setUserlat and setUserlng
     * run.
     */
    public Double userlng;
    public Double userlat;
    public String assetImage;

    /**
     * Takes subtitle before title, the reverse of the field order. Swapping the two arguments
     * would show the subtitle as the title with no error.
     */
    public Map(Integer imageName, String subtitle, String title, Double lat, Double lng) {
        this.ImageName = imageName;
        this.Title = title;
        this.Subtitle = subtitle;
        this.lat = lat;
        this.lng = lng;
    }

    public Map(Integer imageName, String subtitle, String title) {
        this.ImageName = imageName;
        this.Title = title;
        this.Subtitle = subtitle;
    }

    /**
     * Leaves ImageName null: each constructor sets only one of ImageName and assetImage.
     */
    public Map(String assetImage, String subtitle, String title, Double lat, Double lng) {
        this.assetImage = assetImage;
        this.Title = title;
        this.Subtitle = subtitle;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAssetImage() {
        return assetImage;
    }

    public Integer getImageName() {
        return ImageName;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTitle() {
        return Title;
    }

    public Double getUserlat() {
        return userlat;
    }

    public Double getUserlng() {
        return userlng;
    }

    public void setAssetImage(String assetImage) {
        this.assetImage = assetImage;
    }

    public void setImageName(Integer imageName) {
        ImageName = imageName;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserlat(Double userlat) {
        this.userlat = userlat;
    }

    public void setUserlng(Double userlng) {
        this.userlng = userlng;
    }
}
