/*
 * Plays one video from the URL in the launching bundle using IjkVideoView, with a custom action
 * bar and a media controller. initView reads the URL, title and an optional bean id. A bean id
 * switches on teacher-test mode: the presenter supplies a VideoBean, playback seeks to the bean's
 * stored position on each resume, the current position is recorded on stop, and completion is
 * reported to the presenter. initialize then sets up the toolbar, controller, native player
 * libraries and video path, and finishes the screen when no path is set. onStop fully releases the
 * player only after a back action and otherwise just pauses it.
 */
package com.lorrebex.app.teacher.activity.video;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.mvp.contract.video.VideoContract;
import com.lorrebex.app.teacher.mvp.presenter.video.VideoPresenter;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.VedioUrlUils;
import com.lorrebex.app.teacher.widget.video.AndroidMediaController;
import com.lorrebex.app.teacher.widget.video.IProgressChangeListener;
import com.lorrebex.app.teacher.widget.video.IjkVideoView;
import com.lorrebex.app.teacher.widget.video.RecentMediaStorage;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放
 */
public class VideoActivity extends BaseMvpActivity<VideoContract.Presenter> implements VideoContract.View {

    public static final String PV_PLAYER__AndroidMediaPlayer = "1";
    public static final String PV_PLAYER__IjkMediaPlayer = "2";
    public static final String PV_PLAYER__IjkExoMediaPlayer = "3";

    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private AndroidMediaController mMediaController;
    @BindView(R.id.hud_view)
    TableLayout mHudView;
    private String mVideoPath;
    /**
     * Set only from "VEDIO_BEAN_ID"; mVideoBean is the presenter's bean for this id and may be
     * null.
     */
    private long mVedioId;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;

    private String mVideoTitle;
    private boolean mIsTeacherTest;
    private VideoBean mVideoBean;
    /**
     * Position taken from the bean's duration and passed to seekTo on resume; it stays 0 outside
     * teacher-test mode, and 0 means no seek.
     */
    private int mVedioDuration;
    /**
     * Set only by a back press or the toolbar back icon. onStop reads it to choose full release or plain pause.
     */
    private boolean mBackPressed;

    @Override
    public void initView() {
        showLoading();
        Bundle bundle = getBundle();
        // A present but empty URL ends the screen here. A missing key leaves mVideoPath null,
        // which initialize handles by finishing.
        if (bundle != null && bundle.containsKey("VEDIO_URL")) {
            mVideoPath = bundle.getString("VEDIO_URL");
            if (LibUtils.isNullOrEmpty(mVideoPath)) {
                showToast("啊哦，视频不存在~");
                finish();
                return;
            }
        }
        if (bundle != null && bundle.containsKey("VEDIO_TITLE")) {
            mVideoTitle = bundle.getString("VEDIO_TITLE");
            if (LibUtils.isNullOrEmpty(mVideoTitle)) {
                // An empty title falls back to the app's default text; a missing key leaves the
                // title null.
                mVideoTitle = "辅导君老师版";
            }
        }
        if (bundle != null && bundle.containsKey("VEDIO_BEAN_ID")) {
            // The presence of a bean id is what marks teacher-test mode; the three dependent
            // callbacks all check this flag.
            mIsTeacherTest = true;
            mVedioId = bundle.getLong("VEDIO_BEAN_ID");
            mVideoBean = mPresenter.getVedioBeanById(mVedioId);
        }
        if (mIsTeacherTest || VedioUrlUils.isContainsLegalUrl(mVideoPath)) {
            SPUtils.setString(getResources().getString(R.string.pref_key_player), PV_PLAYER__AndroidMediaPlayer);
        } else {
            SPUtils.setString(getResources().getString(R.string.pref_key_player), PV_PLAYER__AndroidMediaPlayer);
        }
    }

    @Override
    public void bindEvent() {
        if (mVideoView != null) {
            mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Hides the loading overlay that showLoading and the layout show until the
                    // player is ready.
                    mRlLoading.setVisibility(View.GONE);
                }
            });
            mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    showToast("啊哦，视频加载错误！");
                    // Returning true reports the error as handled by this listener.
                    return true;
                }
            });
            mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // Completion is reported only in teacher-test mode, passing the bean looked up
                    // in initView.
                    if (mIsTeacherTest) {
                        mPresenter.setVedioStatusComplete(mVideoBean);
                    }
                }
            });
        }
    }

    @Override
    public void initialize() {
        if (!TextUtils.isEmpty(mVideoPath)) {
            // Saves the URL to recent media in the background before any view setup.
            new RecentMediaStorage(mContext).saveUrlAsync(mVideoPath);
        }

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        ActionBar actionBar2 = initActionBar(mVideoTitle);
        // Without a support action bar, setup stops here, so no controller or video path is set.
        if (actionBar2 == null) {
            return;
        }
        mMediaController = new AndroidMediaController(mContext, true);
        mMediaController.setSupportActionBar(actionBar2);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);

        // Loads the ijkplayer native libraries at most once per process. profileBegin here is
        // matched by native_profileEnd in onStop.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mVideoView.setMediaController(mMediaController);
        mVideoView.setHudView(mHudView);
        // The path is set only after the controller and HUD, so the player starts with both
        // attached.
        if (mVideoPath != null) {
            mVideoView.setVideoPath(mVideoPath);
            final long[] oldPersion = {0};
            mMediaController.setProgressLIstener(new IProgressChangeListener() {
                @Override
                public void onStartTrackingTouch() {

                }

                @Override
                public void onProgressChanged(String name, long percent) {
                    if (oldPersion[0] > percent) {
                        oldPersion[0] = percent;
                    } else {
                        oldPersion[0] = percent;
                    }
                }

                @Override
                public void onStopTrackingTouch() {

                }
            });
        } else {
            LibUtils.myLog("Null Data Source\n");
            finish();
        }
    }

    @Nullable
    private ActionBar initActionBar(String vedioTitle) {
        // The custom bar view fills the width, is 45dp tall and is centered.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, (int) LibCalcUtil.dp2px(this, 45), Gravity.CENTER);
        View view = LayoutInflater.from(this).inflate(R.layout.view_actionbar_vedio_head, null);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar == null) {
            return null;
        }
        actionbar.setCustomView(view, params);
        // Only the custom view is shown; the home, up and title display options are all off, so
        // the inflated layout supplies the back control and title.
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);

        ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
        TextView tittle = (TextView) actionbar.getCustomView().findViewById(R.id.tv_actionbar_title);
        tittle.setText(vedioTitle);

        view.findViewById(R.id.rl_nav_ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the exit as a back action before finish, so onStop releases the player
                // instead of pausing it.
                mBackPressed = true;
                finish();
            }
        });
        return actionbar;
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // Each resume in teacher-test mode seeks to the bean's stored position again, read
            // fresh from the bean.
            if (mIsTeacherTest) {
                if (mVideoBean != null) {
                    mVedioDuration = mVideoBean.getDuration();
                }
                // resume from the recorded position
                if (mVedioDuration > 0) {
                    mVideoView.seekTo(mVedioDuration);
                }
            }
            mVideoView.start();
        }
    }

    @Override
    protected boolean setOrientationToPortrait() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Set before the super call, because super finishes the activity and onStop reads the flag
        // afterwards.
        mBackPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mIsTeacherTest) {
            // The position is recorded before any stop or release, while the player still holds
            // it.
            mPresenter.recordVedioDuration(mVideoBean, mVideoView.getCurrentPosition());
        }
        // Leaving by back tears the player down; any other stop, such as going to the background,
        // only pauses it so onResume can start it again.
        if (mBackPressed) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
        } else {
            mVideoView.pause();
        }
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_vedio;
    }
}
