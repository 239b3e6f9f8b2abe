/*
 * One entry of the applicant list: a numeric "ID" and a "Title" string, set by Gson from those
 * exact keys or through the constructor.
 */
package com.renvovia.ekhidmat.retrofit.newModel.ApplicantType;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    /**
     * Integer rather than int, so a missing "ID" stays null.
     */
    @SerializedName("ID")
    public Integer iD;
    @SerializedName("Title")
    public String title;

    public ResponseDetail() {
    }

    public ResponseDetail(Integer iD, String title) {
        this.iD = iD;
        this.title = title;
    }

    public Integer getID() {
        return iD;
    }

    public String getTitle() {
        return title;
    }


    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
