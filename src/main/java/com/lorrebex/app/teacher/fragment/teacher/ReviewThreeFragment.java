/*
 * Drives the credential-photo step of a review flow: the user chooses a card type (with grade and
 * subject for the teacher certificate), photographs the card, and submits it. A string state from
 * the "TRANSMIT" argument or setState decides the mode: "0" and "3" allow editing and restore a
 * locally saved photo path, while other states lock the form and ask the presenter for the record
 * already on the server. Photo results and upload failures come back as UserCenterEvent messages
 * on EventBus. A successful submit goes through the Aliyun upload and then the presenter, and ends
 * by posting ReviewEvent messages.
 */
package com.lorrebex.app.teacher.fragment.teacher;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.teacher.TranslucentActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpFragment;
import com.lorrebex.app.teacher.bean.teacher.FailInfo;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.eventbus.teacher.ReviewEvent;
import com.lorrebex.app.teacher.eventbus.teacher.UserCenterEvent;
import com.lorrebex.app.teacher.mvp.contract.teacher.ReviewThreeContract;
import com.lorrebex.app.teacher.mvp.presenter.teacher.ReviewThreePresenter;
import com.lorrebex.app.teacher.utils.AliyunUploadUtils;
import com.lorrebex.app.teacher.utils.CourseUtils;
import com.lorrebex.app.teacher.utils.DataUtils;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.widget.FdjBasicInfoTextView;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.app.teacher.widget.dialog.CardTypeDialog;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.FdjLine;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that acts as the MVP view for ReviewThreePresenter and as the pull-to-refresh listener;
 * its refresh only posts an event and leaves the reload to whoever handles it.
 */
public class ReviewThreeFragment extends BaseMvpFragment<ReviewThreePresenter> implements ReviewThreeContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sd_take_photo_idcard)
    SimpleDraweeView mSdTakePhotoIdcard;
    @BindView(R.id.rl_take_photo_idcard)
    RelativeLayout mRlTakePhotoIdcard;
    @BindView(R.id.tv_upload_pic_student_card)
    RoundLoadingView mTvUploadPicStudentCard;
    @BindView(R.id.srl_review_activity_three)
    SwipeRefreshLayoutEx mSrlReviewActivity;
    @BindView(R.id.sd_take_photo_idcard_bg)
    ImageView mTakePhotoBg;
    @BindView(R.id.type)
    FdjBasicInfoTextView mType;
    @BindView(R.id.grade)
    FdjBasicInfoTextView mGrade;
    @BindView(R.id.subject)
    FdjBasicInfoTextView mSubject;
    @BindView(R.id.grade_line)
    FdjLine mGradeLine;
    @BindView(R.id.subject_line)
    FdjLine mSubjectLine;
    @BindView(R.id.tv_fail_info_review_three)
    TextView mTvFailInfo;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_icon_camera_id_card)
    ImageView mIvIconCameraIdCard;
    @BindView(R.id.tv_upload_idcard_discribe)
    TextView mTvUploadIdcardDiscribe;
    /**
     * 状态
     */
    private String mState="0";
    /**
     * A fresh dialog is built on every tap of the matching row, so these fields only keep the most
     * recent instance.
     */
    private CardTypeDialog mTypeDialog;
    private CardTypeDialog mSubjectDialog;
    private CardTypeDialog mGradeDialog;
    /**
     * Holds the selected list text itself, not an index; setCanCommit compares it with the
     * teacher-certificate text and saveHeadImage turns it into the type code sent to the server.
     */
    private String mCardType;
    /**
     * Grade and subject start empty and are cleared again when the student card is picked, so
     * setCanCommit treats them as missing.
     */
    private String mCardGrade = "";
    private String mSubjectStr = "";
    /**
     * Local file path of the chosen photo; it is uploaded on submit and also persisted in SPUtils
     * under a per-account key.
     */
    private String mIDCardPath;

    /**
     * The state travels in the arguments under "TRANSMIT", and initView copies it into mState.
     */
    public static ReviewThreeFragment getInstance(String state) {
        ReviewThreeFragment tea = new ReviewThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TRANSMIT", state);
        tea.setArguments(bundle);
        return tea;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_review_three;
    }

    @Override
    protected boolean needInitOutView() {
        return false;
    }

    @Override
    public void initialize() {
        // Registration lets onMessageEvent receive photo results and upload failures; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        showStudentIdCardImg();
    }

    @Override
    public void bindEvent() {
        mSrlReviewActivity.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled and is only switched on by
        // trunOnSwipeRefreshLayoutRefresh, after a successful submit or a server lookup.
        mSrlReviewActivity.setEnabled(false);
    }
    /**
     * Changing the state re-runs the whole view setup, which touches bound views, so the views
     * must already be bound.
     */
    public void setState(String state) {
        mState=state;
        showStudentIdCardImg();
    }
    FailInfo mFailInfo;
    /**
     * The remark is stored even when the view is not yet bound, so showStudentIdCardImg can show
     * it later for state "3".
     */
    public void setFailInfo(FailInfo failInfo) {
        this.mFailInfo = failInfo;
        if (mTvFailInfo!=null) {
            mTvFailInfo.setVisibility(View.VISIBLE);
            mTvFailInfo.setText("失败原因："+failInfo.getRemark());
        }
    }

    private void showStudentIdCardImg() {
        // Outside state "3" any earlier failure reason is hidden and dropped; in "3" a stored
        // reason is shown again.
        if (!"3".equals(mState)) {
            mTvFailInfo.setVisibility(View.GONE);
            mFailInfo=null;
        } else {
            if (mFailInfo != null) {
               setFailInfo(mFailInfo);
            }
        }
        if (!canEdit()) {
            mRlTakePhotoIdcard.setClickable(false);
            mTvUploadPicStudentCard.setVisibility(View.GONE);
        } else {//可编辑
            mRlTakePhotoIdcard.setClickable(true);
            mTvUploadPicStudentCard.setVisibility(View.VISIBLE);
        }


        //初始的.审核没通过
        if ( "0".equals(mState) || "3".equals(mState)) {
            // The key adds the account to a fixed prefix, so each account keeps its own unsent
            // photo path.
            mIDCardPath = SPUtils.getString("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount(), "");
            // In state "3" the saved path is read but not shown: for example with a stored path
            // and state "3" the else branch runs, the preview is blank and submit is disabled,
            // though mIDCardPath still holds the path.
            if (!TextUtils.isEmpty(mIDCardPath) && !"3".equals(mState)) {
                //显示本地信息
                Uri uriForLocalPicture = LibUtils.getFrescoUriForLocalPicture(getContext(), mIDCardPath);
                mSdTakePhotoIdcard.setImageURI(uriForLocalPicture);
                mIvIconCameraIdCard.setVisibility(View.GONE);
                mTvTip.setVisibility(View.GONE);
                mTakePhotoBg.setVisibility(View.GONE);
                setCanCommit();

            } else {
                mSdTakePhotoIdcard.setImageURI("");
                mIvIconCameraIdCard.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.VISIBLE);
                mTakePhotoBg.setVisibility(View.VISIBLE);
                mTvUploadPicStudentCard.setEnabled(false);

            }
        } else {
            // Non-editable states show the server copy instead; getNewImageInfo fills the views
            // and hideLoadingProgress stops the spinner.
            mPresenter.getNewImgeInfo();
            trunOnSwipeRefreshLayoutRefresh();
        }

    }

    /**
     * Submit is enabled only with a photo path and a card type; for the teacher certificate, grade
     * and subject are also needed. Example: path set, type teacher certificate, grade set, subject
     * "" gives disabled; the student card with a path gives enabled.
     */
    public void setCanCommit() {

        if (!LibUtils.isNullOrEmpty(mIDCardPath)&&!LibUtils.isNullOrEmpty(mCardType)) {
            if ("教师资格证".equals(mCardType)) {
                if (!LibUtils.isNullOrEmpty(mCardGrade) && !LibUtils.isNullOrEmpty(mSubjectStr)) {
                    mTvUploadPicStudentCard.setEnabled(true);
                }else {
                    mTvUploadPicStudentCard.setEnabled(false);
                }
            }else {
                mTvUploadPicStudentCard.setEnabled(true);
            }

        } else {
            mTvUploadPicStudentCard.setEnabled(false);
        }
    }

    @Override
    protected void onClickEmptyViewBtn() {
        super.onClickEmptyViewBtn();
        showToast("点击空白页面");
    }

    @Override
    protected ReviewThreePresenter initPresenter() {
        return new ReviewThreePresenter(this);
    }

    @OnClick({R.id.rl_take_photo_idcard, R.id.tv_upload_pic_student_card,R.id.type,R.id.grade,R.id.subject})
    public void OnClick(View view) {
        switch (view.getId()) {
            //拍照
            case R.id.rl_take_photo_idcard:
                Bundle bundle = new Bundle();
                // The camera screen gets the same per-account key that onMessageEvent matches,
                // which is how the chosen image comes back here.
                bundle.putString("UPLOAD_IMG_TYPE", "UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount());
                bundle.putBoolean("IS_NOT_OPEN_CLIP", true);
                mActivity.goToActivity(TranslucentActivity.class, bundle);
                mActivity.overridePendingTransition(R.anim.empty, R.anim.empty);
                break;
            case R.id.tv_upload_pic_student_card:
                if (LibUtils.isNullOrEmpty(mIDCardPath)) {
                    showToast("未获取到图片");
                    return;

                } else {
                    showCommitLoadingView();//显示上传的加载的中
                    // The photo goes to Aliyun first, and only the returned file URL is sent to
                    // the server through saveHeadImage; the loading state started above ends in
                    // uploadNewImgInforSuc or in the failure event.
                    AliyunUploadUtils.uploadToAliyun("studentIdCard", mIDCardPath, 1200, new AliyunUploadUtils.OnUploadToAliyunListener() {
                        @Override
                        public void onFailed(String error) {
                            //显示上传的失败
                            EventBus.getDefault().post(new UserCenterEvent("HIDE_COMMIT_LOADING",error));
                        }

                        @Override
                        public void onSuccess(String fileUrl) {
                            //显示上传成功
                            saveHeadImage(fileUrl);
                        }

                    });
                }
                break;
            case R.id.type:
                // List order matters: position 0 is the student card and every other position is
                // the teacher certificate in the branch below.
                final List<String> mlist = new ArrayList<>();
                mlist.add("学生证");
                mlist.add("教师资格证");
                mTypeDialog = new CardTypeDialog(mContext,mlist);
                mTypeDialog.show();
                mTypeDialog.setItemClickListener(new CardTypeDialog.OnItemClickListener() {
                    @Override
                    public void positive(int position) {
                        // Choosing the student card hides grade and subject and clears their
                        // values; choosing the teacher certificate shows them again with whatever
                        // was picked before.
                        if (position==0) { //学生证
                            mGrade.setVisibility(View.GONE);
                            mGradeLine.setVisibility(View.GONE);
                            mCardGrade="";
                            mSubject.setVisibility(View.GONE);
                            mSubjectLine.setVisibility(View.GONE);
                            mSubjectStr="";
                        }else { //教师资格证
                            mGrade.setTextCenter(mCardGrade);
                            mGrade.setVisibility(View.VISIBLE);
                            mGradeLine.setVisibility(View.VISIBLE);
                            mSubject.setTextCenter(mSubjectStr);
                            mSubject.setVisibility(View.VISIBLE);
                            mSubjectLine.setVisibility(View.VISIBLE);

                        }
                        // The type text is stored after the branch, and then submit availability
                        // is rechecked.
                        mCardType=mlist.get(position);
                        mType.setTextCenter(mCardType);
                        setCanCommit();
                    }


                    @Override
                    public void passive() {

                    }
                });
                break;
            case R.id.subject:
                final List<String> mSubjectList = new ArrayList<>();
                mSubjectList.add("语文");
                mSubjectList.add("数学");
                mSubjectList.add("英语");
                mSubjectList.add("物理");
                mSubjectList.add("化学");
                mSubjectList.add("地理");
                mSubjectList.add("生物");
                mSubjectList.add("历史");
                mSubjectList.add("政治");
                mSubjectList.add("科学");
                mSubjectList.add("技术");
                mSubjectList.add("其他");
                mSubjectDialog = new CardTypeDialog(mContext, mSubjectList);
                mSubjectDialog.show();
                mSubjectDialog.setItemClickListener(new CardTypeDialog.OnItemClickListener() {
                    @Override
                    public void positive(int position) {
                        // The subject is stored as display text; saveHeadImage maps it to an id
                        // through CourseUtils.
                        mSubjectStr=mSubjectList.get(position);
                        mSubject.setTextCenter(mSubjectStr);
                        setCanCommit();
                    }
                    @Override
                    public void passive() {
                    }
                });

                break;
            case R.id.grade:
                final List<String> list = new ArrayList<>();
                list.add("小学");
                list.add("初中");
                list.add("高中");
                list.add("大学");
                list.add("职校");
                mGradeDialog = new CardTypeDialog(mContext,list);
                mGradeDialog.show();
                mGradeDialog.setItemClickListener(new CardTypeDialog.OnItemClickListener() {
                    @Override
                    public void positive(int position) {
                        // The grade is sent to the server as this display text, unchanged.
                        mCardGrade=list.get(position);
                        mGrade.setTextCenter(mCardGrade);
                        setCanCommit();
                    }
                    @Override
                    public void passive() {

                    }
                });
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserCenterEvent event) {
        // The key is rebuilt with the current account, so a result meant for another account's key
        // is ignored.
        if (("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount()).equals(event.key)) {
            Uri uriForLocalPicture = LibUtils.getFrescoUriForLocalPicture(getContext(), event.value);
            mSdTakePhotoIdcard.setImageURI(uriForLocalPicture);
            mIDCardPath=event.value;
            mIvIconCameraIdCard.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            mTakePhotoBg.setVisibility(View.GONE);
            setCanCommit();
            // Persisting the path lets showStudentIdCardImg restore this photo in state "0" after
            // the fragment is recreated.
            SPUtils.setString("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount(), event.value);
        }else if ("HIDE_COMMIT_LOADING".equals(event.key)){
            showToast(event.value);
            hideCommitLoadingView();
        }

    }

    @Override
    public void initView() {
        super.initView();
        mTvUploadIdcardDiscribe.setText(Html.fromHtml("注明：<br>1、证件类型：学生证、教师资格证；<br>2、证件需为本人真实信息；<br>3、审核如发现信息与本人不符或显示不清楚，则不能通过。"));
        Bundle arguments = getArguments();
        if (arguments!=null) {
            if (arguments.containsKey("TRANSMIT")) {
                mState = arguments.getString("TRANSMIT");
            }
        }
        //初始esate,改成教师
        if ("0".equals(mState)&&SPUtils.getInt("0",0)==1) {
            mType.setTextCenter("教师资格证");
            mCardType="教师资格证";
            mGrade.setTextCenter("请选择资格种类");
            mGrade.setTextCenterColor(R.color.default_color_d);
            mGrade.setVisibility(View.VISIBLE);
            mGradeLine.setVisibility(View.VISIBLE);
            mSubject.setTextCenter("请选择科目种类");
            mSubject.setTextCenterColor(R.color.default_color_d);
            mSubject.setVisibility(View.VISIBLE);
            mSubjectLine.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same two states that allow restoring a local photo; every other state makes the photo area
     * unclickable and hides submit.
     */
    private boolean canEdit() {
        return "0".equals(mState)||"3".equals(mState);
    }

    private void saveHeadImage(String fileUrl) {
        // Any type other than the student-card text, null included, is sent as "2"; the student
        // card is sent as "1".
        String type = "学生证".equals(mCardType)?"1":"2";
        mPresenter.uploadNewImgInform(CourseUtils.getSubjectId(mSubjectStr), mCardGrade,type ,fileUrl);
    }

    @Override
    public void uploadNewImgInforSuc() {
        showToast("上传"+mCardType+"成功");
        hideCommitLoadingView();//提交成功
        // After a submit the saved local path is cleared, submit is hidden and refresh is enabled.
        // ReviewEvent 0 and 1 are posted for other subscribers.
        trunOnSwipeRefreshLayoutRefresh();
        mTvFailInfo.setVisibility(View.GONE);
        mFailInfo = null;
        SPUtils.setString("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount(), "");
        mTvUploadPicStudentCard.setVisibility(View.GONE);
        EventBus.getDefault().post(new ReviewEvent(0));
        EventBus.getDefault().post(new ReviewEvent(1));

    }

    @Override
    public void onError() {
        LibUtils.myLog("上传"+mCardType+"失败");
        showToast("上传"+mCardType+"失败");

    }

    @Override
    public void getNewImageInfo(NewTeaQuaCard newTeaQuaCard) {
        // The server URL is rewritten by getWebUrl before any null check, and a null URL falls to
        // the empty-photo branch.
        String url = getWebUrl(newTeaQuaCard.getTeaQuaCard());
        // A server image in any state but "3" locks the three rows and shows that image; state "3"
        // always gets the empty photo prompt instead.
        if (url!=null&&!"3".equals(mState)) {
            mType.setEnabled(false);
            mGrade.setEnabled(false);
            mSubject.setEnabled(false);
            mTvTip.setVisibility(View.GONE);
            mSdTakePhotoIdcard.setImageURI(url);
            mIvIconCameraIdCard.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            mTakePhotoBg.setVisibility(View.GONE);
            // The type is inferred from the server grade: empty means student card, otherwise
            // teacher certificate with its grade and subject name.
            if (LibUtils.isNullOrEmpty(newTeaQuaCard.getTeaQuaGrade())) {
                mType.setTextCenter("学生证");
                mGrade.setVisibility(View.GONE);
                mGradeLine.setVisibility(View.GONE);
            }else { //教师资格证
                mType.setTextCenter("教师资格证");
                mGrade.setVisibility(View.VISIBLE);
                mGradeLine.setVisibility(View.VISIBLE);
                mGrade.setTextCenter(newTeaQuaCard.getTeaQuaGrade());
                mSubject.setVisibility(View.VISIBLE);
                mSubjectLine.setVisibility(View.VISIBLE);
                mSubject.setTextCenter(CourseUtils.getSubjectName(newTeaQuaCard.getTeaSubject()));

            }
        } else {
            mTvTip.setVisibility(View.VISIBLE);
            mSdTakePhotoIdcard.setImageURI("");
            mIvIconCameraIdCard.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mTakePhotoBg.setVisibility(View.VISIBLE);
        }
        hideLoadingProgress();

    }


    private String getWebUrl(String url) {
        // Only URLs containing that host segment change; for example a host ending
        // "oss-cn-hangzhou-internal" loses the "-internal" part, and all other URLs, including
        // null, come back unchanged.
        if (url != null && url.contains("oss-cn-hangzhou-internal")) {
            return url.replace("oss-cn-hangzhou-internal","oss-cn-hangzhou");
        }
        return url;

    }


    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        // The refresh layout may be unbound when this runs, so it is checked before the spinner is
        // stopped.
        if (mSrlReviewActivity != null) {
            mSrlReviewActivity.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // A pull only posts ReviewEvent(1); another subscriber must reload, and the spinner keeps
        // spinning until hideLoadingProgress runs.
        EventBus.getDefault().post(new ReviewEvent(1));
    }
    private void trunOnSwipeRefreshLayoutRefresh() {
        // Enabling is posted to the layout's message queue, so it runs after the current pass on
        // the main thread instead of at once.
        mSrlReviewActivity.post(new Runnable() {
            @Override
            public void run() {
                mSrlReviewActivity.setEnabled(true);
            }
        });
    }


    @Override
    public void showCommitLoadingView() {
        mTvUploadPicStudentCard.setLoading(true);
    }

    @Override
    public void hideCommitLoadingView() {
        mTvUploadPicStudentCard.setLoading(false);
    }



}
