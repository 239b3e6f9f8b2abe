/*
 * Envelope for the OTP request reply: a typed ResponseHeader, plus a response_detail left as
 * Object, because its shape is not bound to any model here.
 */
package com.renvovia.ekhidmat.retrofit.newModel.registration;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class RegistrationOTPResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    /**
     * Declared as Object, so Gson fills it with its generic types: a LinkedTreeMap for a JSON
     * object, an ArrayList for an array, a Double for a number, a String or Boolean for those, or
     * null. Cast only after checking with instanceof.
     */
    @SerializedName("response_detail")
    public Object responseDetail;

    public RegistrationOTPResponse() {
    }


    public RegistrationOTPResponse(ResponseHeader responseHeader, Object responseDetail) {
        super();
        this.responseHeader = responseHeader;
        this.responseDetail = responseDetail;
    }

    public Object getResponseDetail() {
        return responseDetail;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public void setResponseDetail(Object responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
