/*
 * Profile update request body, written by Gson under the annotated keys, with every value, ids
 * included, sent as a JSON string.
 */
package com.obrazo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUpdateProfileDetails {

    /**
     * A member id of "42" goes out as "MemberId":"42", not as the number 42.
     */
    @SerializedName("MemberId")
    @Expose
    private String memberId;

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
    private String countryId;

    @SerializedName("PostCode")
    @Expose
    private String postCode;

    @SerializedName("CityId")
    @Expose
    private String cityId;

    @SerializedName("ImagePath")
    @Expose
    private String imagePath;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("AppType")
    @Expose
    private String appType;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    /**
     * All thirteen parameters are Strings, so arguments passed in the wrong order still compile;
     * the call site must follow this order exactly. A null argument drops its key from the JSON
     * under Gson's defaults.
     */
    public RequestUpdateProfileDetails(String memberId, String firstName, String lastName, String mobile, String pin, String email, String countryId, String postCode, String cityId, String imagePath, String address, String appType, String deviceId) {
        this.memberId = memberId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.pin = pin;
        this.email = email;
        this.countryId = countryId;
        this.postCode = postCode;
        this.cityId = cityId;
        this.imagePath = imagePath;
        this.address = address;
        this.appType = appType;
        this.deviceId = deviceId;
    }
}
