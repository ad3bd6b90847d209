/*
 * Status part of a server answer and the base of ResponseSignUp and ResponseUpdateProfile;
 * VideoDetailsActivity treats a StatusCode above zero as success.
 */
package com.obrazo.models.response.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("StatusMessage")
    @Expose
    private String statusMessage;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
