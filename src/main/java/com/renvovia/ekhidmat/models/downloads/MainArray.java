/*
 * Describes one section of the downloads response inside DownloadsNew: English and Urdu names, a
 * count, a type string, an image name, and the list of JsonArray entries under "jsonArray". Gson
 * fills the public fields by key, and the accessors pass values straight through.
 */
package com.renvovia.ekhidmat.models.downloads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainArray {

    @SerializedName("name_en")
    public String nameEn;
    @SerializedName("name_urdu")
    public String nameUrdu;
    /**
     * Boxed, so it is null when "count" is missing. Nothing here ties it to the size of jsonArray,
     * so the two can differ.
     */
    @SerializedName("count")
    public Integer count;
    @SerializedName("type")
    public String type;
    @SerializedName("image_name")
    public String imageName;
    /**
     * Null rather than empty when the key is absent, so iterate only after a null check.
     */
    @SerializedName("jsonArray")
    public List<JsonArray> jsonArray = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public MainArray() {
    }

    public MainArray(String nameEn, String nameUrdu, Integer count, String type, String imageName, List<JsonArray> jsonArray) {
        this.nameEn = nameEn;
        this.nameUrdu = nameUrdu;
        this.count = count;
        this.type = type;
        this.imageName = imageName;
        this.jsonArray = jsonArray;
    }

    public Integer getCount() {
        return count;
    }

    public String getImageName() {
        return imageName;
    }

    public List<JsonArray> getJsonArray() {
        return jsonArray;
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

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setJsonArray(List<JsonArray> jsonArray) {
        this.jsonArray = jsonArray;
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
