/*
 * Gson writes deviceToken under the JSON key "DeviceToken"; a null value is left out unless Gson
 * serializes nulls.
 */
package com.renvovia.ekhidmat.retrofit.newModel.AccessToken;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of GetToken.
 */
public class Token {

    @SerializedName("DeviceToken")
    public String deviceToken;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
