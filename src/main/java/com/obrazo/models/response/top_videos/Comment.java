/*
 * Plain data holder for one comment on a video entry, filled by Gson from the server's JSON and
 * also returned as a list when a comment is posted. Each field maps one capitalized JSON key, and
 * the getters and setters only read and write the fields, with no checks or conversion.
 */
package com.obrazo.models.response.top_videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

    @SerializedName("CommentId")
    @Expose
    private Integer commentId;
    @SerializedName("NetworkId")
    @Expose
    private Integer networkId;
    @SerializedName("MemberId")
    @Expose
    private Integer memberId;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Both date fields are kept as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("CommentedDate")
    @Expose
    private String commentedDate;
    @SerializedName("CommentedDatestring")
    @Expose
    private String commentedDatestring;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getNetworkId() {
        return networkId;
    }

    public void setNetworkId(Integer networkId) {
        this.networkId = networkId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommentedDate() {
        return commentedDate;
    }

    public void setCommentedDate(String commentedDate) {
        this.commentedDate = commentedDate;
    }

    public String getCommentedDatestring() {
        return commentedDatestring;
    }

    public void setCommentedDatestring(String commentedDatestring) {
        this.commentedDatestring = commentedDatestring;
    }



}
