/*
 * Wraps a reply with a "response_header" object and a single "response_detail" object, not a list
 * as in the sibling packages. OTP.ResponseDetail declares no fields, so Gson skips any keys inside
 * the detail object and only the header carries data.
 */
package com.renvovia.ekhidmat.retrofit.newModel.OTP;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class OtpResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;
    /**
     * Null when the reply omits the key, otherwise an instance with no data.
     */
    @SerializedName("response_detail")
    public ResponseDetail responseDetail;

    /**
     * No args constructor for use in serialization
     *
     */
    public OtpResponse() {
    }

    public OtpResponse(ResponseHeader responseHeader, ResponseDetail responseDetail) {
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
