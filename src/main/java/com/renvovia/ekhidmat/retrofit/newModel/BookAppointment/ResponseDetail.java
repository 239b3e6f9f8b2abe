/*
 * Holds no fields, so Gson reads any detail object as empty.
 */
package com.renvovia.ekhidmat.retrofit.newModel.BookAppointment;

public class ResponseDetail {

    public ResponseDetail() {
    }
}
