/*
 * Models a reply whose "response_detail" key holds an array, which Gson reads into a list of
 * ID-and-Title entries, next to the shared "response_header" object.
 */
package com.renvovia.ekhidmat.retrofit.newModel.ApplicantType;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

import java.util.List;

public class ApplicantResponse {

    /**
     * Starts as null and stays null when the key is absent, so callers must check before
     * iterating; an empty JSON array yields an empty list instead.
     */
    @SerializedName("response_detail")
    public List<ResponseDetail> responseDetail = null;

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    public ApplicantResponse() {
    }

    public ApplicantResponse(ResponseHeader responseHeader, List<ResponseDetail> responseDetail) {
        this.responseHeader = responseHeader;
        this.responseDetail = responseDetail;
    }

    public List<ResponseDetail> getResponseDetail() {
        return responseDetail;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }


    public void setResponseDetail(List<ResponseDetail> responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
