/*
 * Bundles a method URL, a post-data string and an isCollection number under the Gson keys
 * "methodUrl", "postData" and "isCollection". The class is Serializable.
 */
package com.renvovia.ekhidmat.models.feedback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmsBodyModel implements Serializable {
    /**
     * An int rather than a boolean, so it serializes as a number and is 0 when unset.
     */
    @SerializedName("isCollection")
    public int isCollection;
    @SerializedName("methodUrl")
    public String methodUrl;
    @SerializedName("postData")
    public String postData;

    public int getIsCollection() {
        return isCollection;
    }

    public String getMethodUrl() {
        return methodUrl;
    }

    public String getPostData() {
        return postData;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public void setMethodUrl(String methodUrl) {
        this.methodUrl = methodUrl;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }
}
