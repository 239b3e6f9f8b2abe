/*
 * Envelope for the final registration reply, pairing the shared ResponseHeader with a
 * response_detail that is bound to the registration package's ResponseDetail model.
 */
package com.renvovia.ekhidmat.retrofit.newModel.registration;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class RegistrationResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    /**
     * Neither ResponseDetail is imported here, so this resolves to the registration package's
     * class, not the mobileandlocation one with the location and prefix lists.
     */
    @SerializedName("response_detail")
    public ResponseDetail responseDetail;

    public RegistrationResponse() {
    }

    public RegistrationResponse(ResponseHeader responseHeader, ResponseDetail responseDetail) {
        super();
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
