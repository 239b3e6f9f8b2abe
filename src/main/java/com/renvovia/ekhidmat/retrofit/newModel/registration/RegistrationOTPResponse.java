package com.renvovia.ekhidmat.retrofit.newModel.registration;

import c.c.c.a0.b_2;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

/**
 * responseDetail is typed as Object, so its shape is not fixed here. Callers must check its
 * runtime type before casting.
 */
public class RegistrationOTPResponse {

    @b_2("response_header")
    public ResponseHeader responseHeader;

    @b_2("response_detail")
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
