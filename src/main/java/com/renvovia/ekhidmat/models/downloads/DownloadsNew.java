/*
 * Root of a Gson-mapped downloads response: the "mainArray" key fills a list of MainArray
 * sections, each holding its own JsonArray entries. The list is null when the key is missing.
 */
package com.renvovia.ekhidmat.models.downloads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadsNew {

    @SerializedName("mainArray")
    public List<MainArray> mainArray = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public DownloadsNew() {
    }

    public DownloadsNew(List<MainArray> mainArray) {
        this.mainArray = mainArray;
    }

    public List<MainArray> getMainArray() {
        return mainArray;
    }

    public void setMainArray(List<MainArray> mainArray) {
        this.mainArray = mainArray;
    }

}
