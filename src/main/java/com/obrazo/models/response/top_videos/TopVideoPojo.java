/*
 * One video with its like and comment data, filled by Gson from the server or built with the
 * constructor. It is Serializable so that VideoDetailsActivity can receive it whole as the
 * "videoObject" extra. All fields are boxed, so any key the server omits reads back as null, and
 * there are no setters.
 */
package com.obrazo.models.response.top_videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TopVideoPojo implements Serializable {

    @SerializedName("NetworkId")
    @Expose
    private Integer networkId;

    @SerializedName("OrganisationId")
    @Expose
    private Integer organisationId;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("VideoLink")
    @Expose
    private String videoLink;

    @SerializedName("ThumbNail")
    @Expose
    private String thumbNail;

    @SerializedName("Language")
    @Expose
    private String language;

    @SerializedName("Country")
    @Expose
    private String country;

    /**
     * VideoDetailsActivity treats null here as not liked.
     */
    @SerializedName("IsLiked")
    @Expose
    private Boolean isLiked;

    @SerializedName("IsComment")
    @Expose
    private Boolean isComment;

    /**
     * Null when absent; VideoDetailsActivity shows that as 0.
     */
    @SerializedName("LikesCount")
    @Expose
    private Integer likesCount;

    @SerializedName("CreatedDatestring")
    @Expose
    private String createdDatestring;

    /**
     * Serializing the video also serializes this list, so Comment must be Serializable for the
     * extra to carry a non-empty list.
     */
    @SerializedName("Comments")
    @Expose
    private ArrayList<Comment> comments;

    /**
     * Arguments follow the field order; Gson does not need this constructor to read a reply.
     */
    public TopVideoPojo(Integer networkId, Integer organisationId, String title, String videoLink, String thumbNail, String language, String country, Boolean isLiked, Boolean isComment, Integer likesCount, String createdDatestring, ArrayList<Comment> comments) {
        this.networkId = networkId;
        this.organisationId = organisationId;
        this.title = title;
        this.videoLink = videoLink;
        this.thumbNail = thumbNail;
        this.language = language;
        this.country = country;
        this.isLiked = isLiked;
        this.isComment = isComment;
        this.likesCount = likesCount;
        this.createdDatestring = createdDatestring;
        this.comments = comments;
    }

    public Integer getNetworkId() {
        return networkId;
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public Boolean getIsComment() {
        return isComment;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public String getCreatedDatestring() {
        return createdDatestring;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it show up in this object.
     */
    public ArrayList<Comment> getComments() {
        return comments;
    }
}
