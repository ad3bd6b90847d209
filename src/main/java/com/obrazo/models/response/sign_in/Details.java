/*
 * Member fields of the sign-in answer, filled by Gson from the keys shown.
 */
package com.obrazo.models.response.sign_in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details {

    /**
     * Boxed, so a missing key stays null, and unboxing that into an int would throw.
     */
    @SerializedName("MemberId")
    @Expose
    private Integer memberId;

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("Email")
    @Expose
    private String email;

    public Integer getMemberId() {
        return memberId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
