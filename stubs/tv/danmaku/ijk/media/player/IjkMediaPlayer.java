// Stand-in for ijkplayer's IjkMediaPlayer. It decodes and draws nothing and has no native
// libraries: it reads the source's duration and video size from its metadata, then keeps the
// player's state (prepared, playing, paused, position) on the clock and reports completion when
// the position reaches the duration. A source whose metadata cannot be read is reported as an error.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mPosition = mDuration;
            mPlaying = false;
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
        }
    };
    private Context mContext;
    private String mPath;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private int mGeneration;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;
    private long mStartedAt;
    private long mDuration;
    private int mVideoWidth;
    private int mVideoHeight;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;

    /** Nothing native to load here. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Empty here, while in ijkplayer these two are native profiling calls.
     */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mPath = path;
        mUri = null;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mContext = context.getApplicationContext();
        mUri = uri;
        mHeaders = headers;
        mPath = null;
    }

    /** No frames are drawn, so the display is not kept. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * The surface is dropped too, where ijkplayer hands it to its native renderer.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    /** Reads the metadata off the main thread, then reports prepared (or an error) on it. */
    @Override
    public void prepareAsync() {
        final int generation = ++mGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only container metadata is read, so a source prepares whenever its duration and
                // size can be extracted, unlike ijkplayer, which opens and decodes the stream.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                long duration = 0;
                int width = 0, height = 0;
                boolean ok = true;
                try {
                    if (mUri != null) {
                        if ("http".equals(mUri.getScheme()) || "https".equals(mUri.getScheme())) {
                            retriever.setDataSource(mUri.toString(), mHeaders != null ? mHeaders : new HashMap<String, String>());
                        } else {
                            retriever.setDataSource(mContext, mUri);
                        }
                    } else if (mPath != null && mPath.contains("://")) {
                        retriever.setDataSource(mPath, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(mPath);
                    }
                    duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } catch (RuntimeException e) {
                    // Any failure to open or read is reported alike, as MEDIA_ERROR_UNKNOWN with
                    // extra 0.
                    ok = false;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                        // nothing left to free
                    }
                }
                final boolean prepared = ok;
                final long d = duration;
                final int w = width, h = height;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != mGeneration) return;  // reset or released meanwhile
                        if (!prepared) {
                            if (mOnErrorListener != null) mOnErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                            return;
                        }
                        mDuration = d;
                        mVideoWidth = w;
                        mVideoHeight = h;
                        mPrepared = true;
                        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                    }
                });
            }
        }).start();
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() {
        if (!mPrepared || mPlaying) return;
        if (mDuration > 0 && mPosition >= mDuration) mPosition = 0;
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    /** With an unknown duration (0) playback runs on and never completes. */
    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        if (mPlaying && mDuration > 0) {
            // Completion comes from a timer, not from the end of decoding: with duration 60000 and
            // position 15000 it fires after 45000 ms, and pause or reset cancels it.
            mHandler.postDelayed(mCompletion, mDuration - mPosition);
        }
    }

    @Override
    public void pause() {
        if (!mPlaying) return;
        mPosition = getCurrentPosition();
        mPlaying = false;
        mHandler.removeCallbacks(mCompletion);
    }

    /** Stopped: prepareAsync is needed before playing again. */
    @Override
    public void stop() {
        pause();
        mPrepared = false;
        mPosition = 0;
    }

    @Override
    public void seekTo(long msec) {
        if (!mPrepared) return;
        // The seek takes effect at once, with no seek-complete event; seeking to 90000 in a 60000
        // ms source lands at 60000 and, while playing, completes right away.
        mPosition = Math.max(0, mDuration > 0 ? Math.min(msec, mDuration) : msec);
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        if (!mPlaying) return mPosition;
        long position = mPosition + SystemClock.uptimeMillis() - mStartedAt;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void reset() {
        mGeneration++;
        mHandler.removeCallbacks(mCompletion);
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
        mDuration = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mPath = null;
        mUri = null;
        mHeaders = null;
    }

    @Override
    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }
}
