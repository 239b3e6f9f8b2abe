/*
 * Models a reply carrying one person record under "response_detail" and the shared
 * "response_header". Gson fills both public fields, and the getters and setters only read and
 * replace those references.
 */
package com.renvovia.ekhidmat.retrofit.newModel.AppointmentPerson;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class AppointmentPersonResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    @SerializedName("response_detail")
    public ResponseDetail responseDetail;

    /**
     * No-argument form for Gson; the two-argument form stores both references as given, without
     * copying.
     */
    public AppointmentPersonResponse() {
    }

    public AppointmentPersonResponse(ResponseHeader responseHeader, ResponseDetail responseDetail) {
        this.responseHeader = responseHeader;
        this.responseDetail = responseDetail;
    }

    public ResponseDetail getResponseDetail() {
        return responseDetail;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }


    public void setResponseDetail(ResponseDetail responseDetail) {
        this.responseDetail = responseDetail;
    }


    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
