/*
 * Holds four strings that are fixed at construction and read through getters. No field can change
 * afterwards, and none is checked for null.
 */
package com.bellavio.aeon.customer.ui.other.model;

/**
 * One video of the channel list.
 */
public class YouTubeVideo {
    private String videoId;
    private String title;
    private String thumbnailUrl;
    private String liveContent;

    /**
     * Arguments are stored exactly as given, in field order.
     */
    public YouTubeVideo(String videoId, String title, String thumbnailUrl, String liveContent) {
        this.videoId = videoId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.liveContent = liveContent;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getLiveContent() {
        return liveContent;
    }
}
