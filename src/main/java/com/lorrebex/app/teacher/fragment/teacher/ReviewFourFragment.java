/*
 * A fragment that lets the user pick a profile photo, upload it and report the resulting address
 * to the presenter. A state string from the arguments or from setState drives showHeadImage. In
 * states "0" and "3" the fragment shows a locally picked picture, whose path is kept in SPUtils
 * under a per-account key, and the submit button can be used. In other states the presenter loads
 * the server image, which arrives in getImageInfo. Picker results and upload failures come back as
 * UserCenterEvent messages through EventBus, so the fragment registers in onCreate and unregisters
 * in onDestroy.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.teacher.TranslucentActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewEvent;
import com.lorrebex.app.teacher.eventbus.teacher.UserCenterEvent;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewFourContract;
import com.lorrebex.app.teacher.mvp.presenter.teacher.ReviewFourPresenter;
import com.lorrebex.app.teacher.utils.AliyunUploadUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.imagePicker.ImagePicker;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：头像图片选择
 */
public class ReviewFourFragment extends BaseMvpFragment<ReviewFourPresenter> implements ReviewFourContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sd_upload_user_profile)
    SimpleDraweeView mSdUploadUserProfile;
    @BindView(R.id.tv_fail_info_review_four)
    TextView mTvFailInfo;
    @BindView(R.id.srl_review_activity_four)
    SwipeRefreshLayoutEx mSrlReviewActivity;
    @BindView(R.id.tv_upload_user_profile_describe)
    TextView mTvUploadUserProfileDescribe;
    @BindView(R.id.rl_upload_user_profile)
    RelativeLayout mRlUploadUserProfile;
    @BindView(R.id.rl_icon_camera_profile)
    RelativeLayout mRlIconCameraProfile;
    @BindView(R.id.rv_submit_info)
    RoundLoadingView mRvSubmitInfo;
    /**
     * Holds the last failure details; showHeadImage keeps them only while mState is "3", and a
     * successful upload clears them.
     */
    FailInfo mFailInfo;

    /**
     * The local path of the picked picture; it is restored from SPUtils or set by the picker
     * event, and the submit click uploads it.
     */
    private String mProfileImgPath;
    /**
     * Defaults to "0", so a fragment created without arguments starts editable and reads the saved
     * local path.
     */
    private String mState = "0";

    /**
     * The state is stored under "TRANSMIT", which initView reads back into mState.
     */
    public static ReviewFourFragment getInstance(String state) {
        ReviewFourFragment reviewFourFragment = new ReviewFourFragment();
        Bundle transmit = new Bundle();
        transmit.putString("TRANSMIT", state);
        reviewFourFragment.setArguments(transmit);
        return reviewFourFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onMessageEvent receives events for the whole
        // life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_review_four;
    }

    @Override
    protected boolean needInitOutView() {
        return false;
    }

    @Override
    protected ReviewFourPresenter initPresenter() {
        return new ReviewFourPresenter(this);
    }

    @Override
    public void initView() {
        // Html.fromHtml turns the <br> tags into line breaks in the note text.
        mTvUploadUserProfileDescribe.setText(Html.fromHtml("注意：<br> 1.请上传真实正面半身照，露出头部到肩膀位置，个人电子版一寸照最佳 <br> 2.无一寸照请上传背景为白墙的自拍（背景无杂物），光线适当，不能过度P图和添加贴图，拒绝宿舍家里等环境下的自拍"));

        //读取传入的审核状态
        Bundle transmit = getArguments();
        // If the key is missing, mState keeps its default of "0".
        if (transmit != null && transmit.containsKey("TRANSMIT")) {
            mState = transmit.getString("TRANSMIT");
        }
    }

    @Override
    public void initialize() {
        showHeadImage();
    }

    @Override
    public void bindEvent() {
        mSrlReviewActivity.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled; trunOnSwipeRefreshLayoutRefresh enables it only after a
        // server load or a successful upload.
        mSrlReviewActivity.setEnabled(false);
    }

    private void showHeadImage() {
        // The failure text shows only in state "3"; in any other state the stored failure is
        // dropped so it can't reappear later.
        if (!"3".equals(mState)) {
            mTvFailInfo.setVisibility(View.GONE);
            mFailInfo = null;
        } else {
            // setFailInfo may run before the views are bound and then only stores the value, so it
            // is applied again here.
            if (mFailInfo != null) {
                setFailInfo(mFailInfo);
            }
        }

        // canEdit uses the same "0"/"3" test as the branch below: non-editable states hide the
        // submit button and make the photo area ignore clicks.
        if (!canEdit()) {
            mRvSubmitInfo.setVisibility(View.GONE);
            mRlUploadUserProfile.setClickable(false);
        } else {
            mRvSubmitInfo.setVisibility(View.VISIBLE);
            // Submit starts disabled and is enabled below only when a saved local path exists.
            mRvSubmitInfo.setEnabled(false);
            mRlUploadUserProfile.setClickable(true);
        }
        if ("0".equals(mState) || "3".equals(mState)) {
            // The key includes the account, so a pending picture saved for one account is not
            // shown for another.
            mProfileImgPath = SPUtils.getString("UPLOAD_IMG_PROFILE_" + DataUtils.getUserAccount(), "");
            //SP中存在从本地上传的图片
            if (!TextUtils.isEmpty(mProfileImgPath)) {
                Uri uri = LibUtils.getFrescoUriForLocalPicture(getContext(), mProfileImgPath);
                mSdUploadUserProfile.setImageURI(uri);
                mRlIconCameraProfile.setVisibility(View.GONE);
                mRvSubmitInfo.setEnabled(true);
            } else {
                mSdUploadUserProfile.setImageURI("");
                mRlIconCameraProfile.setVisibility(View.VISIBLE);
                mRvSubmitInfo.setEnabled(false);
            }
        } else {
            // The result arrives in getImageInfo, which also stops the refresh indicator.
            mPresenter.getImgeInfo();
            trunOnSwipeRefreshLayoutRefresh();
        }
    }

    @Override
    protected void onClickEmptyViewBtn() {
        super.onClickEmptyViewBtn();
        showToast("点击空白页面");
    }

    @OnClick({R.id.rv_submit_info, R.id.rl_upload_user_profile})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rv_submit_info:
                // An upload starts only when a picked path exists; otherwise the user only sees a
                // toast.
                if (!LibUtils.isNullOrEmpty(mProfileImgPath)) {
                    showCommitLoadingView();
                    // On success the returned name goes to saveHeadImage, then to the presenter,
                    // and finally to uploadImgInforSuc. A failure is posted as a
                    // HIDE_COMMIT_LOADING event, which onMessageEvent handles on the main thread
                    // because it subscribes with ThreadMode.MAIN.
                    AliyunUploadUtils.uploadToAliyun("headimage", mProfileImgPath, 1200, new AliyunUploadUtils.OnUploadToAliyunListener() {
                        @Override
                        public void onFailed(String msg) {
                            EventBus.getDefault().post(new UserCenterEvent("HIDE_COMMIT_LOADING", msg));
                        }

                        @Override
                        public void onSuccess(String url) {
                            saveHeadImage(url);
                        }
                    });
                } else {
                    showToast("保存图片失败");
                }
                break;
            case R.id.rl_upload_user_profile:
                ImagePicker imagePicker = ImagePicker.getInstance();
                // Converting 200dp to pixels for both sides gives the picker a square focus area.
                int heigth = (int) LibCalcUtil.dp2px(mContext,200);
                int width = (int) LibCalcUtil.dp2px(mContext,200);
                imagePicker.setFocusWidth(width);//focusWidth格式需为整形
                imagePicker.setFocusHeight(heigth);//focusHeight格式需为整形
                Bundle bundle = new Bundle();
                // onMessageEvent compares incoming event keys with this same per-account string to
                // recognise the picked image.
                bundle.putString("UPLOAD_IMG_TYPE","UPLOAD_IMG_PROFILE_"+DataUtils.getUserAccount());
                mActivity.goToActivity(TranslucentActivity.class,bundle);
                // Empty animations keep the switch to the picker activity visually instant.
                mActivity.overridePendingTransition(R.anim.empty,R.anim.empty);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserCenterEvent messageEvent) {
        // For a picked image, it is shown, submit is enabled, and the path is saved so that a
        // later showHeadImage restores it.
        if (("UPLOAD_IMG_PROFILE_" + DataUtils.getUserAccount()).equals(messageEvent.key)) {
            Uri uri = LibUtils.getFrescoUriForLocalPicture(getContext(), messageEvent.value);
            mSdUploadUserProfile.setImageURI(uri);
            mProfileImgPath = messageEvent.value;
            mRlIconCameraProfile.setVisibility(View.GONE);
            mRvSubmitInfo.setEnabled(true);
            SPUtils.setString("UPLOAD_IMG_PROFILE_" + DataUtils.getUserAccount(), messageEvent.value);
        } else if ("HIDE_COMMIT_LOADING".equals(messageEvent.key)) {
            showToast(messageEvent.value);
            hideCommitLoadingView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This re-runs showHeadImage, which touches the views without null checks, so it must only be
     * called while the views are bound.
     */
    public void setState(String state) {
        mState = state;
        showHeadImage();
    }

    private void saveHeadImage(String url) {
        // A fixed host prefix turns the uploaded object name into a full address before the
        // presenter records it.
        String destUrl = "http://img.example/" + url;
        mPresenter.uploadImgInform(destUrl);
    }

    /**
     * After success the submit button and failure text are hidden. The saved local path is cleared
     * so that showHeadImage won't reuse it. Pull-to-refresh is enabled, and ReviewEvent(1) then
     * ReviewEvent(0) are posted to other subscribers.
     */
    @Override
    public void uploadImgInforSuc() {
        showToast("上传头像成功");
        hideCommitLoadingView();
        mRvSubmitInfo.setVisibility(View.GONE);
        mTvFailInfo.setVisibility(View.GONE);
        mFailInfo = null;
        SPUtils.setString("UPLOAD_IMG_PROFILE_" + DataUtils.getUserAccount(), "");

        trunOnSwipeRefreshLayoutRefresh();

        EventBus.getDefault().post(new ReviewEvent(1));
        EventBus.getDefault().post(new ReviewEvent(0));
    }

    @Override
    public void onError() {
        showToast("上传头像失败");
    }

    @Override
    public void getImageInfo(String url) {
        // In state "3" any server image is ignored and the camera placeholder is shown, the same
        // as when no address is returned.
        if (url == null || "3".equals(mState)) {
            mSdUploadUserProfile.setImageURI("");
            mRlIconCameraProfile.setVisibility(View.VISIBLE);
        } else {
            mSdUploadUserProfile.setImageURI(url);
            mRlIconCameraProfile.setVisibility(View.GONE);
        }
        hideLoadingProgress();
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (mSrlReviewActivity != null) {
            mSrlReviewActivity.setRefreshing(false);
        }
    }

    /**
     * When the view is bound, failInfo must be non-null, because getRemark is called on it.
     */
    public void setFailInfo(FailInfo failInfo) {
        mFailInfo = failInfo;
        if (mTvFailInfo != null) {
            mTvFailInfo.setVisibility(View.VISIBLE);
            mTvFailInfo.setText("失败原因：" + failInfo.getRemark());
        }
    }

    private boolean canEdit() {
        return "0".equals(mState) || "3".equals(mState);
    }

    /**
     * This only posts ReviewEvent(1); the fragment does not reload anything itself.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ReviewEvent(1));
    }

    private void trunOnSwipeRefreshLayoutRefresh() {
        // Posting puts the enabling step on the view's message queue instead of running it
        // immediately.
        mSrlReviewActivity.post(new Runnable() {
            @Override
            public void run() {
                mSrlReviewActivity.setEnabled(true);
            }
        });
    }

    @Override
    public void showCommitLoadingView() {
        // The loading state on the submit view lasts until hideCommitLoadingView runs from
        // uploadImgInforSuc or from the failure event.
        mRvSubmitInfo.setLoading(true);
    }

    @Override
    public void hideCommitLoadingView() {
        mRvSubmitInfo.setLoading(false);
    }
}
