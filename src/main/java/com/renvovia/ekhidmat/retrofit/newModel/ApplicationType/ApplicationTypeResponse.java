/*
 * Models a reply whose "response_detail" array Gson reads into a list of this package's
 * ResponseDetail entries, beside the shared "response_header" object. The getters and setters
 * expose both references directly.
 */
package com.renvovia.ekhidmat.retrofit.newModel.ApplicationType;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

import java.util.List;

public class ApplicationTypeResponse {

    /**
     * Explicitly null until set, and left null if the key is missing, whereas an empty JSON array
     * gives an empty list.
     */
    @SerializedName("response_detail")
    public List<ResponseDetail> responseDetail = null;

    @SerializedName("response_header")
    public ResponseHeader responseHeader;

    public ApplicationTypeResponse() {
    }

    public ApplicationTypeResponse(ResponseHeader responseHeader, List<ResponseDetail> responseDetail) {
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
