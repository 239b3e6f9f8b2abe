/*
 * Models a reply body holding a "response_header" object and a single "response_detail" object.
 * Gson fills the public fields by their serialized keys, and callers read the token data through
 * getResponseDetail.
 */
package com.renvovia.ekhidmat.retrofit.newModel.AccessToken;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class AccessTokenResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    @SerializedName("response_detail")
    public ResponseDetail responseDetail;

    /**
     * Gson can build instances through this no-argument constructor before it sets the fields from
     * JSON; a key missing from the body leaves its field null.
     */
    public AccessTokenResponse() {
    }

    public AccessTokenResponse(ResponseHeader responseHeader, ResponseDetail responseDetail) {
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
