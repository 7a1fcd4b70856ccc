/*
 * Builds a bottom playback bar in code and uses it to drive a MediaPlayerControl. setAnchorView
 * must run before show() can make the bar visible, and setMediaPlayer supplies the player that
 * every control reads. Two runnables posted on this view share the mShowing and mDragging flags:
 * mShowProgress refreshes the seek bar and times about once a second while the bar is playing and
 * visible, and mFadeOut calls hide() after the timeout. A seek-bar drag pauses those refreshes and
 * seeks the player on each change, and its start, change and stop are forwarded to the
 * IProgressChangeListener.
 */
package com.lorrebex.app.teacher.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Playback bar laid over the bottom of its anchor: play/pause, elapsed time, a seek bar and the
 * total time. It hides itself after a timeout and reports seek-bar drags to an
 * IProgressChangeListener.
 */
public class MyMediaController extends FrameLayout {

    /**
     * Milliseconds the bar stays up after a show(), a button press or the end of a drag.
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * What the controller drives; positions are in milliseconds.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }

    private MediaPlayerControl mPlayer;
    private ViewGroup mAnchor;
    private boolean mShowing;
    /**
     * True between the start and end of a seek-bar drag; while it is set, setProgress and
     * mShowProgress leave the bar alone so the thumb isn't pulled back under the finger.
     */
    private boolean mDragging;
    private IProgressChangeListener mProgressListener;
    private final TextView mPauseButton;
    private final TextView mCurrentTime;
    private final TextView mEndTime;
    private final SeekBar mProgress;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (!mDragging && mShowing && mPlayer != null && mPlayer.isPlaying()) {
                // Aims the next tick at the next whole second of playback: at pos 4300 it waits
                // 700 ms, so the elapsed label changes near 5000. The chain stops by itself once
                // playback is paused, the bar is hidden or a drag is under way, and show() or the
                // end of a drag starts it again.
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    public MyMediaController(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xCC000000);
        mPauseButton = newText(context, "暂停");
        mCurrentTime = newText(context, "00:00");
        mEndTime = newText(context, "00:00");
        mProgress = new SeekBar(context);
        bar.addView(mPauseButton);
        bar.addView(mCurrentTime);
        // Width 0 with weight 1 lets the seek bar take whatever width the button and the two time
        // labels leave.
        bar.addView(mProgress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mEndTime);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                // Relabels the button after the toggle and restarts the fade timer, so the bar
                // stays up after the press.
                updatePausePlay();
                show(DEFAULT_TIMEOUT);
            }
        });
        // Progress is kept in thousandths of the duration, whatever the media length.
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stays up while dragging; the progress updates stop until the drag ends.
                show(3600000);
                mDragging = true;
                removeCallbacks(mShowProgress);
                if (mProgressListener != null) mProgressListener.onStartTrackingTouch();
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Ignores changes made by setProgress, so only user drags seek the player.
                if (!fromUser || mPlayer == null) return;
                // Casts to long before multiplying, because a duration above about 2147483 ms
                // times a progress of 1000 would overflow int. For a 200000 ms duration and
                // progress 250, this seeks to 50000 ms, shown as 00:50.
                long newPosition = (long) mPlayer.getDuration() * progress / 1000L;
                mPlayer.seekTo((int) newPosition);
                mCurrentTime.setText(stringForTime((int) newPosition));
                if (mProgressListener != null) {
                    mProgressListener.onProgressChanged(stringForTime((int) newPosition), newPosition);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Cleared before setProgress, which returns early while dragging, so the bar
                // resyncs to the player's real position.
                mDragging = false;
                setProgress();
                updatePausePlay();
                show(DEFAULT_TIMEOUT);
                // Restarts the tick chain that was removed when the drag began.
                post(mShowProgress);
                if (mProgressListener != null) mProgressListener.onStopTrackingTouch();
            }
        });
        // Starts hidden, matching mShowing being false.
        setVisibility(GONE);
    }

    private static TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setPadding(16, 16, 16, 16);
        return tv;
    }

    public void setProgressLIstener(IProgressChangeListener listener) {
        mProgressListener = listener;
    }

    /**
     * The bar is added to the anchor (a view group) and laid over its bottom edge.
     */
    public void setAnchorView(View view) {
        // A view can have only one parent, so the bar leaves any earlier anchor before it is added
        // to the new one. A view that isn't a ViewGroup fails the cast below.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mAnchor = (ViewGroup) view;
        mAnchor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the bar; a timeout of 0 keeps it until hide().
     */
    public void show(int timeout) {
        // Without an anchor the bar isn't made visible, though the tick and fade callbacks are
        // still posted.
        if (!mShowing && mAnchor != null) {
            setProgress();
            setVisibility(VISIBLE);
            mShowing = true;
        }
        updatePausePlay();
        post(mShowProgress);
        // Drops any pending fade first so only the latest timeout counts; each repeated call
        // pushes the hide back.
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void hide() {
        if (mShowing) {
            // Stops the tick chain. A pending mFadeOut may still run later, but hide() then does
            // nothing because mShowing is false.
            removeCallbacks(mShowProgress);
            setVisibility(GONE);
            mShowing = false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        mPauseButton.setEnabled(enabled);
        // The seek bar is enabled only when a player is set and reports that it can seek forward.
        mProgress.setEnabled(enabled && mPlayer != null && mPlayer.canSeekForward());
        super.setEnabled(enabled);
    }

    private int setProgress() {
        // Returns 0 when there is no player or a drag is under way, which also keeps mShowProgress
        // from rescheduling.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (duration > 0) {
            // Position 30000 with duration 120000 gives 250; a duration of 0 or less leaves the
            // bar where it is.
            mProgress.setProgress((int) (1000L * position / duration));
        }
        // The buffer percentage is scaled to the 0..1000 range, so 40 becomes 400.
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        mEndTime.setText(stringForTime(duration));
        mCurrentTime.setText(stringForTime(position));
        return position;
    }

    private void updatePausePlay() {
        mPauseButton.setText(mPlayer != null && mPlayer.isPlaying() ? "暂停" : "播放");
    }

    /**
     * e.g. 65000 gives "01:05", 3725000 gives "1:02:05".
     */
    static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped, so 90000000 ms shows as 25:00:00.
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
