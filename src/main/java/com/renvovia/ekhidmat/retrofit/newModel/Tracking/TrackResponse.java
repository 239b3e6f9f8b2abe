/*
 * Holds a parsed tracking reply with a "response_header" object and a "response_detail" array,
 * which Gson binds through @SerializedName. Each array entry becomes a Tracking.ResponseDetail.
 * The fields and accessors share the same state.
 */
package com.renvovia.ekhidmat.retrofit.newModel.Tracking;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

import java.util.List;

public class TrackResponse {

    @SerializedName("response_header")
    public ResponseHeader responseHeader;
    /**
     * Remains null rather than an empty list when the reply carries no "response_detail" key, so
     * check it before reading the first record.
     */
    @SerializedName("response_detail")
    public List<ResponseDetail> responseDetail = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public TrackResponse() {
    }

    public TrackResponse(ResponseHeader responseHeader, List<ResponseDetail> responseDetail) {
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
