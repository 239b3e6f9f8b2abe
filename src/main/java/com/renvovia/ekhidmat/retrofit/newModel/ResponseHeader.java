package com.renvovia.ekhidmat.retrofit.newModel;

import com.google.gson.annotations.SerializedName;

/**
 * The response_header of every "New" response. Code 100 means success; callers branch on others.
 */
public class ResponseHeader {

    @SerializedName("code")
    public Integer code;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public String status;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
