/*
 * Registration request body that Gson writes with the keys given in the annotations.
 */
package com.obrazo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestRegisterModel {

    /**
     * As an int it is always written as a JSON number, 0 included; in RequestUpdateProfileDetails
     * the same key is a string.
     */
    @SerializedName("MemberId")
    @Expose
    private int memberId;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("Pin")
    @Expose
    private String pin;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("CountryId")
    @Expose
    private int countryId;

    @SerializedName("PostCode")
    @Expose
    private String postCode;

    /**
     * Null String arguments are left out of the JSON under Gson's defaults, while both ints are
     * always sent.
     */
    public RequestRegisterModel(int memberId, String firstName, String lastName, String mobile, String pin, String email, int countryId, String postCode) {
        this.memberId = memberId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.pin = pin;
        this.email = email;
        this.countryId = countryId;
        this.postCode = postCode;
    }
}
