/*
 * A video view over the ijk player. setVideoPath opens a new player that prepares asynchronously.
 * The internal listeners update mCurrentState and then pass each event to the caller's listener.
 * Calls made before the player is prepared are recorded in mTargetState and mSeekWhenPrepared, and
 * onPrepared carries them out. The surface, the media controller and the optional info table are
 * attached to whichever player is current.
 */
package com.lorrebex.app.teacher.widget.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.io.IOException;

/**
 * Video view over the ijk player: opens the path it is given, keeps the player's state and the
 * state the caller asked for (so start before prepared plays once prepared), drives the media
 * controller and hands prepared / completion / error to the caller's listeners.
 */
public class IjkVideoView extends FrameLayout implements MyMediaController.MediaPlayerControl {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * What the player is doing now.
     */
    private int mCurrentState = STATE_IDLE;
    /**
     * What the caller last asked for. It lets a start() made while preparing take effect in
     * onPrepared.
     */
    private int mTargetState = STATE_IDLE;
    private Uri mUri;
    private IMediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private IMediaController mMediaController;
    private TableLayout mHudView;
    /**
     * A position to seek to once prepared. 0 means none.
     */
    private int mSeekWhenPrepared;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface can appear after the player is created, so the display is set here
                // as well as in openVideo.
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the player from drawing into a surface that is gone.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        mUri = Uri.parse(path);
        // A new path starts from the beginning.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) return;
        // The caller's target state is kept: a start() before the path still plays once prepared.
        release(false);
        // A new player for each open. The internal listeners are set on it, not the caller's ones.
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        try {
            // A path with no scheme is treated as a file path. Otherwise the Uri is opened with
            // the context and no headers.
            if (mUri.getScheme() == null) {
                mMediaPlayer.setDataSource(mUri.getPath());
            } else {
                mMediaPlayer.setDataSource(getContext(), mUri, null);
            }
        } catch (IOException e) {
            // A failed open goes through the same path as a player error: the state becomes ERROR
            // and the caller's listener is told.
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        if (mSurfaceHolder != null) mMediaPlayer.setDisplay(mSurfaceHolder);
        mMediaPlayer.prepareAsync();
        // Until onPrepared, isInPlaybackState is false, so start and seekTo only record what is
        // asked.
        mCurrentState = STATE_PREPARING;
        attachMediaController();
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Set first, because the seek and the start below both need isInPlaybackState to be
            // true.
            mCurrentState = STATE_PREPARED;
            fillHud(mp);
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(mp);
            if (mMediaController != null) mMediaController.setEnabled(true);
            if (mSeekWhenPrepared != 0) seekTo(mSeekWhenPrepared);
            // Starts only if start() was asked for before preparing finished.
            if (mTargetState == STATE_PLAYING) {
                start();
                if (mMediaController != null) mMediaController.show();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // Clearing the target as well means an old start() request does not replay.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) mMediaController.hide();
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaController != null) mMediaController.hide();
            // Returns true only if the caller's listener handled the error.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setMediaController(IMediaController controller) {
        // The old controller is hidden before it is replaced.
        if (mMediaController != null) mMediaController.hide();
        mMediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            mMediaController.setAnchorView(this);
            // Enabled only once the player can play, and re-enabled in onPrepared.
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * The drawer table that lists what the player knows of the video once it is prepared.
     */
    public void setHudView(TableLayout tableLayout) {
        mHudView = tableLayout;
    }

    private void fillHud(IMediaPlayer mp) {
        if (mHudView == null) return;
        mHudView.removeAllViews();
        addHudRow("播放器", mp.getClass().getSimpleName());
        addHudRow("分辨率", mp.getVideoWidth() + " x " + mp.getVideoHeight());
        // The duration in milliseconds, in the controller's time format.
        addHudRow("时长", MyMediaController.stringForTime((int) mp.getDuration()));
        addHudRow("地址", String.valueOf(mUri));
    }

    private void addHudRow(String name, String value) {
        TableRow row = new TableRow(getContext());
        row.addView(hudText(name));
        row.addView(hudText(value));
        mHudView.addView(row);
    }

    private TextView hudText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setPadding(12, 6, 12, 6);
        return tv;
    }

    /**
     * Stops and lets go of the player; the view is idle afterwards.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * @param clearTargetState also forget a start() asked for
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // mTargetState is kept unless clearTargetState is set. This lets openVideo keep a
            // pending start().
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) mTargetState = STATE_IDLE;
        }
    }

    /**
     * Nothing plays in the background here: the player lives and dies with this view.
     */
    public void stopBackgroundPlay() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A tap shows or hides the controller, but only in a playback state. Every touch is
        // consumed by returning true.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    @Override
    public void start() {
        // Before preparing finishes, only the target is recorded, and onPrepared calls start
        // again.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // The player is paused only if it is playing. The target becomes PAUSED either way, so a
        // pending start is cancelled.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // -1 means the duration is not known yet.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Before the player is prepared the position is kept and applied once it is.
     */
    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // The pending seek is cleared, so onPrepared does not repeat it.
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // 100 for any existing player and 0 otherwise. The player is not asked.
        return mMediaPlayer != null ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /**
     * True when a player exists and is prepared, playing, paused or completed.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }
}
