/*
 * Holds a parsed reply whose JSON has a "response_header" object and a "response_detail" array.
 * Gson binds them through the @SerializedName keys, and each array entry becomes this package's
 * Documents.ResponseDetail. The public fields and the getters and setters read and write the same
 * state.
 */
package com.renvovia.ekhidmat.retrofit.newModel.Documents;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

import java.util.List;

public class DocumentListResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;
    /**
     * Stays null rather than becoming an empty list when the reply has no "response_detail" key,
     * so check it before iterating.
     */
    @SerializedName("response_detail")
    public List<ResponseDetail> responseDetail = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public DocumentListResponse() {
    }

    public DocumentListResponse(ResponseHeader responseHeader, List<ResponseDetail> responseDetail) {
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
