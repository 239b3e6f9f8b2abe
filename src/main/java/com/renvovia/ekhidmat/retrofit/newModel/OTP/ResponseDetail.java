package com.renvovia.ekhidmat.retrofit.newModel.OTP;

/**
 * Declares no fields, so every instance holds no data.
 */
public class ResponseDetail {
    /**
     * No args constructor for use in serialization
     *
     */
    public ResponseDetail() {
    }

}
