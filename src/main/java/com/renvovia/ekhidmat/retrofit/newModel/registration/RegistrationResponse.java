package com.renvovia.ekhidmat.retrofit.newModel.registration;

import c.c.c.a0.b_2;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

/**
 * No import names ResponseDetail, so Java resolves it to the registration package's own class. It
 * is not the mobileandlocation one.
 */
public class RegistrationResponse {

    @b_2("response_header")
    public ResponseHeader responseHeader;

    @b_2("response_detail")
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
