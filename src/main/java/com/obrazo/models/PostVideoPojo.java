/*
 * Request body for posting a video, written by Gson under the capitalised key names.
 */
package com.obrazo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostVideoPojo {

    @SerializedName("MemberId")
    @Expose
    private String memberId;

    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("NetworkId")
    @Expose
    private String networkId;

    @SerializedName("VideoLink")
    @Expose
    private String videoLink;

    /**
     * With no getters, the values are read only by serialization; a null field is left out of the
     * JSON under Gson's default settings.
     */
    public PostVideoPojo(String memberId, String createdDate, String title, String networkId, String videoLink) {
        this.memberId = memberId;
        this.createdDate = createdDate;
        this.title = title;
        this.networkId = networkId;
        this.videoLink = videoLink;
    }
}
