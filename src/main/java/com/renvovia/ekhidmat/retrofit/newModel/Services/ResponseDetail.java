/*
 * Describes one service entry, with Gson mapping "Title", "ServiceID" and "Code" onto the fields.
 * A missing key leaves its field null.
 */
package com.renvovia.ekhidmat.retrofit.newModel.Services;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    @SerializedName("Title")
    public String title;
    /**
     * Boxed Integer: comparing two IDs with == tests identity and can fail outside the small
     * cached range, so use equals.
     */
    @SerializedName("ServiceID")
    public Integer serviceID;
    @SerializedName("Code")
    public String code;

    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseDetail() {
    }

    /**
     * Takes serviceID, code, title, the reverse of the declaration order.
     */
    public ResponseDetail(Integer serviceID, String code, String title) {
        this.serviceID = serviceID;
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
