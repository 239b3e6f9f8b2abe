/*
 * Gson fills id from "ID" and title from "Title". Because id is an Integer, it stays null when the
 * key is absent.
 */
package com.renvovia.ekhidmat.retrofit.newModel.ApplicationType;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    @SerializedName("ID")
    public Integer id;
    @SerializedName("Title")
    public String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
