/*
 * Carries the detail of a token reply: the token string, its lifetime in minutes and its creation
 * time as text, each filled by Gson from the capitalised JSON keys.
 */
package com.renvovia.ekhidmat.retrofit.newModel.AccessToken;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    @SerializedName("AccessToken")
    public String accessToken;
    /**
     * Boxed Integer, so an absent "ExpiryMinutes" key reads back as null rather than 0, and
     * unboxing it into an int without a check would throw.
     */
    @SerializedName("ExpiryMinutes")
    public Integer expiryMinutes;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a date.
     */
    @SerializedName("CreationDateTime")
    public String creationDateTime;

    public ResponseDetail() {
    }

    public ResponseDetail(String accessToken, Integer expiryMinutes, String creationDateTime) {
        this.accessToken = accessToken;
        this.expiryMinutes = expiryMinutes;
        this.creationDateTime = creationDateTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public Integer getExpiryMinutes() {
        return expiryMinutes;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCreationDateTime(String creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public void setExpiryMinutes(Integer expiryMinutes) {
        this.expiryMinutes = expiryMinutes;
    }


}
