/*
 * A plain holder filled field by field through its setters, with no logic of its own; each getter
 * returns exactly what was last set.
 */
package com.bellavio.aeon.customer.ui.home.bus.model;

/**
 * One row of a review's detail: the customer's review or the staff's answer (vote -1).
 */
public class Comment {
    /**
     * Only the implicit no-argument constructor exists, so every string field stays null and vote
     * stays 0 until its setter runs; code showing a row should expect null for any field never
     * set.
     */
    private String avatar;
    private String userName;
    private int vote;
    private String dateTime;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
