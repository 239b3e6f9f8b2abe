/*
 * Models a booking reply with the shared "response_header" and a "response_detail" object. Its
 * ResponseDetail type has no fields, so only the header carries usable data once Gson has read it.
 */
package com.renvovia.ekhidmat.retrofit.newModel.BookAppointment;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class BookAppointmentResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    @SerializedName("response_detail")
    public ResponseDetail responseDetail;

    /**
     * No-argument form for Gson; a key absent from the body leaves its field null, so either
     * getter can return null.
     */
    public BookAppointmentResponse() {
    }

    public BookAppointmentResponse(ResponseHeader responseHeader, ResponseDetail responseDetail) {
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
