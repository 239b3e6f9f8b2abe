/*
 * Gson reads the response's "DeviceToken" value into deviceToken, which is exposed read-only
 * through its getter.
 */
package com.renvovia.ekhidmat.retrofit.newModel.registration;

import com.google.gson.annotations.SerializedName;

public class ResponseDetail {

    @SerializedName("DeviceToken")
    public String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }
}
