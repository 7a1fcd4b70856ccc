/*
 * Stores six strings for one banner: what to show (title, image), where it leads (link) and what
 * to share (shareTitle, shareDesc, shareUrl), each behind a plain getter and setter.
 */
package com.lorrebex.app.teacher.bean.home;

/**
 * One banner or advert; link "leaderboard" opens the rankings.
 */
public class BannerData {

    private String title;
    private String image;
    /**
     * Kept with no format check, so any string, null included, passes through unchanged.
     */
    private String link;
    /**
     * The three share fields are independent of title and image, so the shared text can differ
     * from what is shown.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
