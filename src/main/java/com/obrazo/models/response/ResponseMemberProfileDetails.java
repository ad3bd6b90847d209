/*
 * Profile details read from the server by Gson, which fills the private fields directly, since
 * there are no setters.
 */
package com.obrazo.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be put whole into an Intent or Bundle.
 */
public class ResponseMemberProfileDetails implements Serializable {

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("Pin")
    @Expose
    private String pin;

    @SerializedName("PostCode")
    @Expose
    private String postCode;

    @SerializedName("Address")
    @Expose
    private String address;

    /**
     * Each getter returns null when the server left its key out, so callers filling text fields
     * must allow for that.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPin() {
        return pin;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAddress() {
        return address;
    }
}
