package com.lorrebex.app.teacher.widget.banner.listener;

/**
 * Told which page of the banner was clicked (0 for the first image).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
