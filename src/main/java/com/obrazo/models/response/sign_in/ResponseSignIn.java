/*
 * Sign-in answer holding the member details and the status result; either getter returns null when
 * its key is absent.
 */
package com.obrazo.models.response.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSignIn {

    @SerializedName("Details")
    @Expose
    private Details details;

    @SerializedName("Result")
    @Expose
    private Result result;

    public Details getDetails() {
        return details;
    }

    public Result getResult() {
        return result;
    }
}
