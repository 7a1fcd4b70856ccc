package com.lorrebex.app.teacher.widget.video;

import android.view.View;

/**
 * Playback controller contract. The player it drives is supplied through setMediaPlayer as a
 * MyMediaController.MediaPlayerControl.
 */
public interface IMediaController {

    /**
     * Set the view that acts as the anchor for the control view.
     *
     * @param view The view to which to anchor the controller when it is visible.
     */
    void setAnchorView(View view);

    /**
     * Sets the MediaPlayerControl .
     *
     * @param player the player
     */
    void setMediaPlayer(MyMediaController.MediaPlayerControl player);

    /**
     * @param isEnableProgress true--enable progress drag
     */
    void setEnabled(boolean isEnableProgress);

    /**
     * Show the controller on screen.
     */
    void show();

    /**
     * Show the controller on screen.
     *
     * @param timeout The timeout in milliseconds.
     */
    void show(int timeout);

    void showOnce(View view);

    /**
     * @return true if the controller is currently showing.
     */
    boolean isShowing();

    /**
     * Hide the controller from the screen.
     */
    void hide();
}
