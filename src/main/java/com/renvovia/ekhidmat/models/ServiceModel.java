/*
 * Root object that Gson builds from the response: one list under the key jsonArray, whose
 * JsonArray entries start the service tree.
 */
package com.renvovia.ekhidmat.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceModel {

    @SerializedName("jsonArray")
    public ArrayList<JsonArray> jsonArray = null;

    public ServiceModel() {
    }

    public ServiceModel(ArrayList<JsonArray> jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Returns the stored list itself, typed as List.
     */
    public List<JsonArray> getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(ArrayList<JsonArray> jsonArray) {
        this.jsonArray = jsonArray;
    }
}
