/*
 * Top-level Gson envelope for the locations-and-mobile-prefix reply: response_header maps to the
 * shared ResponseHeader, and response_detail maps to this package's ResponseDetail, which carries
 * the two payload lists. Callers reach the data through getResponseDetail() and then its getters.
 */
package com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation;

import com.google.gson.annotations.SerializedName;

import com.renvovia.ekhidmat.retrofit.newModel.ResponseHeader;

public class LocationsAndMobolePrefixResponse {

        @SerializedName("response_header")
        public ResponseHeader responseHeader;

        /**
         * No import is needed here, so this is the mobileandlocation ResponseDetail; a missing
         * response_detail key leaves it null, so check before dereferencing.
         */
        @SerializedName("response_detail")
        public ResponseDetail responseDetail;

        public LocationsAndMobolePrefixResponse() {
        }

        public LocationsAndMobolePrefixResponse(ResponseHeader responseHeader, ResponseDetail responseDetail) {
                super();
                this.responseHeader = responseHeader;
                this.responseDetail = responseDetail;
        }

        public ResponseDetail getResponseDetail() {
                return responseDetail;
        }

        public ResponseHeader getResponseHeader() {
                return responseHeader;
        }

        public void setResponseDetail(ResponseDetail responseDetail) {
                this.responseDetail = responseDetail;
        }

        public void setResponseHeader(ResponseHeader responseHeader) {
                this.responseHeader = responseHeader;
        }

}
