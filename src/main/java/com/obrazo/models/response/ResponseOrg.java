/*
 * One organisation as read from the server: id, name, logo path and country.
 */
package com.obrazo.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseOrg {

    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from an id of 0.
     */
    @SerializedName("OrganisationId")
    @Expose
    private int organisationId;

    @SerializedName("Organisation")
    @Expose
    private String organisation;

    @SerializedName("LogoPath")
    @Expose
    private String logoPath;

    @SerializedName("Country")
    @Expose
    private String country;

    public int getOrganisationId() {
        return organisationId;
    }

    public String getOrganisation() {
        return organisation;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getCountry() {
        return country;
    }
}
