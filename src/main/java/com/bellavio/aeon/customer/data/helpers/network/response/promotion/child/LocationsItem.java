/*
 * Serializable Gson model for one entry in Acf's locations list, mapping snake_case JSON keys onto
 * camelCase fields with plain getters and setters. Most values, dates included, are kept as
 * strings, so no parsing or time-zone handling happens here; only menuOrder, postParent and the ID
 * are ints. Nothing is validated or defaulted, so absent string keys stay null and absent int keys
 * stay 0.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LocationsItem implements Serializable {

    /**
     * Held as a string even though it is a count; Gson's string adapter also accepts a bare JSON
     * number here and stores its digits as text.
     */
    @SerializedName("comment_count")
    private String commentCount;

    @SerializedName("post_title")
    private String postTitle;

    @SerializedName("post_author")
    private String postAuthor;

    /**
     * Gson's int adapter accepts a JSON number or a quoted numeric string; anything else fails the
     * parse with JsonSyntaxException.
     */
    @SerializedName("menu_order")
    private int menuOrder;

    @SerializedName("pinged")
    private String pinged;

    /**
     * The GMT and local variants of the modified and post dates are separate keys, both kept
     * verbatim, so any comparison between them is left to callers.
     */
    @SerializedName("post_modified_gmt")
    private String postModifiedGmt;

    @SerializedName("post_excerpt")
    private String postExcerpt;

    @SerializedName("comment_status")
    private String commentStatus;

    /**
     * Zero when the key is missing, so a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("post_parent")
    private int postParent;

    @SerializedName("filter")
    private String filter;

    @SerializedName("post_mime_type")
    private String postMimeType;

    /**
     * Holds the full content string; toString also writes it out, so printed output can be long.
     */
    @SerializedName("post_content")
    private String postContent;

    @SerializedName("ping_status")
    private String pingStatus;

    @SerializedName("post_name")
    private String postName;

    /**
     * Stored as received; no format is assumed or checked.
     */
    @SerializedName("post_date")
    private String postDate;

    @SerializedName("post_password")
    private String postPassword;

    /**
     * Kept as an opaque string; nothing here parses it.
     */
    @SerializedName("guid")
    private String guid;

    @SerializedName("to_ping")
    private String toPing;

    @SerializedName("post_modified")
    private String postModified;

    @SerializedName("post_type")
    private String postType;

    @SerializedName("ID")
    private int iD;

    /**
     * Free-form status text; no set of allowed values is enforced here.
     */
    @SerializedName("post_status")
    private String postStatus;

    @SerializedName("post_content_filtered")
    private String postContentFiltered;

    @SerializedName("post_date_gmt")
    private String postDateGmt;

    /**
     * Returns the raw text, which may be null; callers that need a number must convert it
     * themselves.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostAuthor() {
        return postAuthor;
    }

    public void setPostAuthor(String postAuthor) {
        this.postAuthor = postAuthor;
    }

    public int getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(int menuOrder) {
        this.menuOrder = menuOrder;
    }

    public String getPinged() {
        return pinged;
    }

    public void setPinged(String pinged) {
        this.pinged = pinged;
    }

    public String getPostModifiedGmt() {
        return postModifiedGmt;
    }

    public void setPostModifiedGmt(String postModifiedGmt) {
        this.postModifiedGmt = postModifiedGmt;
    }

    public String getPostExcerpt() {
        return postExcerpt;
    }

    public void setPostExcerpt(String postExcerpt) {
        this.postExcerpt = postExcerpt;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getPostParent() {
        return postParent;
    }

    public void setPostParent(int postParent) {
        this.postParent = postParent;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getPostMimeType() {
        return postMimeType;
    }

    public void setPostMimeType(String postMimeType) {
        this.postMimeType = postMimeType;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPingStatus() {
        return pingStatus;
    }

    public void setPingStatus(String pingStatus) {
        this.pingStatus = pingStatus;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPostPassword() {
        return postPassword;
    }

    public void setPostPassword(String postPassword) {
        this.postPassword = postPassword;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getToPing() {
        return toPing;
    }

    public void setToPing(String toPing) {
        this.toPing = toPing;
    }

    public String getPostModified() {
        return postModified;
    }

    public void setPostModified(String postModified) {
        this.postModified = postModified;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    /**
     * The accessor names use the capitalised form getID and setID rather than following the field
     * name.
     */
    public int getID() {
        return iD;
    }

    /**
     * Only assigns the field; nothing checks the value for range or uniqueness.
     */
    public void setID(int iD) {
        this.iD = iD;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public String getPostContentFiltered() {
        return postContentFiltered;
    }

    public void setPostContentFiltered(String postContentFiltered) {
        this.postContentFiltered = postContentFiltered;
    }

    /**
     * Returns the GMT date string exactly as the JSON held it, or null.
     */
    public String getPostDateGmt() {
        return postDateGmt;
    }

    public void setPostDateGmt(String postDateGmt) {
        this.postDateGmt = postDateGmt;
    }

    /**
     * Every field is printed in declaration order, each wrapped in single quotes, with null shown
     * as the text null and ints as digits. The label for the ID reads "iD", not the JSON key "ID".
     */
    @Override
    public String toString() {
        return
                "LocationsItem{" +
                        "comment_count = '" + commentCount + '\'' +
                        ",post_title = '" + postTitle + '\'' +
                        ",post_author = '" + postAuthor + '\'' +
                        ",menu_order = '" + menuOrder + '\'' +
                        ",pinged = '" + pinged + '\'' +
                        ",post_modified_gmt = '" + postModifiedGmt + '\'' +
                        ",post_excerpt = '" + postExcerpt + '\'' +
                        ",comment_status = '" + commentStatus + '\'' +
                        ",post_parent = '" + postParent + '\'' +
                        ",filter = '" + filter + '\'' +
                        ",post_mime_type = '" + postMimeType + '\'' +
                        ",post_content = '" + postContent + '\'' +
                        ",ping_status = '" + pingStatus + '\'' +
                        ",post_name = '" + postName + '\'' +
                        ",post_date = '" + postDate + '\'' +
                        ",post_password = '" + postPassword + '\'' +
                        ",guid = '" + guid + '\'' +
                        ",to_ping = '" + toPing + '\'' +
                        ",post_modified = '" + postModified + '\'' +
                        ",post_type = '" + postType + '\'' +
                        ",iD = '" + iD + '\'' +
                        ",post_status = '" + postStatus + '\'' +
                        ",post_content_filtered = '" + postContentFiltered + '\'' +
                        ",post_date_gmt = '" + postDateGmt + '\'' +
                        "}";
    }
}
