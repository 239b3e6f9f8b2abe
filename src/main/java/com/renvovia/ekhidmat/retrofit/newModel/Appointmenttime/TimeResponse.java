/*
 * Models a reply whose "response_detail" key is an array of plain strings rather than objects,
 * which Gson reads into a list next to the "response_header" object.
 */
package com.renvovia.ekhidmat.retrofit.newModel.Appointmenttime;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

import java.util.List;

public class TimeResponse {

    /**
     * Null when the key is missing; each string is kept as sent, with no time parsing done here.
     */
    @SerializedName("response_detail")
    public List<String> responseDetail = null;


    @SerializedName("response_header")
    public ResponseHeader responseHeader;


    public TimeResponse() {
    }

    public TimeResponse(ResponseHeader responseHeader, List<String> responseDetail) {
        this.responseHeader = responseHeader;
        this.responseDetail = responseDetail;
    }

    public List<String> getResponseDetail() {
        return responseDetail;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public void setResponseDetail(List<String> responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
