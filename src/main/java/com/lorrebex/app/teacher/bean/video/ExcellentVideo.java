/*
 * Describes one video of a tag by id, title, cover image address, playback address and length, all
 * plain properties filled by setters.
 */
package com.lorrebex.app.teacher.bean.video;

/**
 * One video of a tag.
 */
public class ExcellentVideo {

    private int id;
    private String title;
    private String imgUrl;
    private String videoUrl;
    /**
     * timeLength is text, not a number, so it can't be summed or compared without parsing first.
     */
    private String timeLength;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }
}
