/*
 * Screen where a teacher picks a certificate type, number, teaching grade and subject, attaches a
 * photo of the certificate and submits it. The screen then shows the stored record, either
 * editable or locked, depending on a status string. `initialize` reads the status from the launch
 * bundle and asks the presenter for the record, and `getNewImageInfo` lays out every view from
 * that record. The photo and the number come from other activities, which report back through
 * EventBus events handled on the main thread. This is why the activity registers in `initialize`
 * and unregisters in `onDestroy`. Pull-to-refresh reloads the status through `getTeachInfo` and
 * then fetches the record again.
 */
package com.lorrebex.app.teacher.activity.user;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.activity.teacher.TranslucentActivity;
import com.lorrebex.app.teacher.activity.user.info.CompleteActivity;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.home.TeachBean;
import com.lorrebex.app.teacher.bean.user.NewTeaQuaCard;
import com.lorrebex.app.teacher.eventbus.teacher.CompleteEvent;
import com.lorrebex.app.teacher.eventbus.teacher.UserCenterEvent;
import com.lorrebex.app.teacher.mvp.contract.user.MineCertificationContract;
import com.lorrebex.app.teacher.mvp.presenter.user.MineCertificationPresenter;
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
 * Acts as the MVP view for `MineCertificationPresenter` and as the refresh listener of its own
 * swipe layout.
 */
public class MineCertificationActivity extends BaseMvpActivity<MineCertificationPresenter> implements MineCertificationContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sd_take_photo_idcard)
    SimpleDraweeView mSdTakePhotoIdcard;
    @BindView(R.id.sd_take_photo_idcard_bg)
    ImageView mTakePhotoBg;
    @BindView(R.id.tv_upload_pic_student_card)
    RoundLoadingView mTvUploadPicStudentCard;
    @BindView(R.id.rl_take_photo_idcard)
    RelativeLayout mRlTakePhotoIdcard;
    @BindView(R.id.tv_upload_idcard_discribe)
    TextView mTvUploadIdcardDiscribe;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_icon_camera_id_card)
    ImageView mIvIconCameraIdCard;
    @BindView(R.id.type)
    FdjBasicInfoTextView mType;
    @BindView(R.id.type_num)
    FdjBasicInfoTextView mTypeNum;
    @BindView(R.id.grade)
    FdjBasicInfoTextView mGrade;
    @BindView(R.id.subject)
    FdjBasicInfoTextView mSubject;
    @BindView(R.id.srl_mine_certification)
    SwipeRefreshLayoutEx mSrlReviewActivity;
    @BindView(R.id.tv_mine_certification_tip)
    TextView mTvMineCertificationTip;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.grade_line)
    FdjLine mGradeLine;
    @BindView(R.id.subject_line)
    FdjLine mSubjectLine;
    /**
     * Review status as a string. `canEdit` treats "0" and "3" as editable, and "4" gets its own
     * resubmission branch. It is replaced from the launch bundle and from each `getTeachInfoSuc`
     * result.
     */
    private String mState = "0";
    private CardTypeDialog mTypeDialog;
    private CardTypeDialog mSubjectDialog;
    private CardTypeDialog mGradeDialog;
    /**
     * The selected type, grade, subject and number are kept as display strings; an empty string
     * means nothing has been chosen yet.
     */
    private String mCardType = "";
    private String mCardGrade = "";
    private String mSubjectStr = "";
    private String mTypeNumStr = "";
    /**
     * In status "4", holds the object key cut out of the stored certificate URL.
     */
    private String HeadStr;
    /**
     * Either a local file path delivered by the photo picker event, or, in status "4", the server
     * object key taken from `HeadStr`.
     */
    private String mIDCardPath;//证件图片路径

    @Override
    public void initialize() {
        // Registration must happen before the picker and number screens can post results. It is
        // balanced by the unregister in `onDestroy`.
        EventBus.getDefault().register(this);
        // `getString` gives null when the key is absent. A null status fails every equality check
        // below, so the screen takes the non-editable layout unless the record has no image URL.
        mState = getBundle().getString("CERTIFICATION_STATUS");
        mPresenter.getNewImgeInfo();
    }

    @Override
    public void initTitleBar() {
        initTopbarWithBackBtn("我的资格证");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_certification;
    }

    @Override
    public void bindEvent() {
        mSrlReviewActivity.setOnRefreshListener(this);
        // Pull-to-refresh stays off until `trunOnSwipeRefreshLayoutRefresh` turns it on for a
        // locked record.
        mSrlReviewActivity.setEnabled(false);
    }

    /**
     * The submit button needs an image path, a type and a number; grade and subject are optional
     * for enabling it.
     */
    public void setCanCommit() {
        if (LibUtils.isNullOrEmpty(mIDCardPath) || LibUtils.isNullOrEmpty(mCardType) || LibUtils.isNullOrEmpty(mTypeNumStr)) {
            mTvUploadPicStudentCard.setEnabled(false);
        } else {
            mTvUploadPicStudentCard.setEnabled(true);
        }
    }

    @Override
    protected void onClickEmptyViewBtn() {
        super.onClickEmptyViewBtn();
        mPresenter.getNewImgeInfo();
    }

    @OnClick({R.id.type, R.id.grade, R.id.rl_take_photo_idcard, R.id.subject, R.id.tv_upload_pic_student_card, R.id.type_num})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.type:
                final List<String> mTypeList = new ArrayList<>();
                mTypeList.add("教师资格证");
                mTypeList.add("合格证");

                mTypeDialog = new CardTypeDialog(mContext, mTypeList);
                mTypeDialog.show();
                mTypeDialog.setItemClickListener(new CardTypeDialog.OnItemClickListener() {
                    @Override
                    public void positive(int position) {
                        // Picking the same type keeps the entered number. Picking a different one
                        // clears it, because each type uses its own number screen. For example,
                        // switching from "教师资格证" to "合格证" blanks the number field, and
                        // `setCanCommit` then disables submit.
                        if (mCardType.equals(mTypeList.get(position))) {
                            mCardType = mTypeList.get(position);
                        } else {
                            mCardType = mTypeList.get(position);
                            mTypeNumStr = "";
                            mTypeNum.setTextCenter(mTypeNumStr);
                        }
                        mType.setTextCenter(mCardType);
                        setCanCommit();
                        // Re-enables the number field, which the `type_num` branch disables when
                        // it is tapped before any type is chosen.
                        mTypeNum.setEnabled(true);
                    }

                    @Override
                    public void passive() {

                    }
                });
                break;
            case R.id.type_num:
                if (!LibUtils.isNullOrEmpty(mCardType)) {
                    Bundle mTypeNumBundle = new Bundle();
                    if (mCardType.equals("教师资格证")) {
                        // The `COMPLETE_TYPE` sent here comes back as `CompleteEvent.type`, which
                        // `onMessageEvent2` checks before accepting the value.
                        mTypeNumBundle.putString("COMPLETE_TYPE", "COMPLETE_TEACHER_TYPE_NUM");
                    } else {
                        mTypeNumBundle.putString("COMPLETE_TYPE", "COMPLETE_HEGE_TYPE_NUM");
                    }
                    // The current number is passed along so the entry screen can start from it.
                    mTypeNumBundle.putString("COMPLETE_VALUE", mTypeNumStr);
                    goToActivity(CompleteActivity.class, mTypeNumBundle);
                } else {
                    mTypeNum.setEnabled(false);
                }
                break;
            case R.id.subject:
                // Subjects are stored by display name and converted to an id by
                // `CourseUtils.getSubjectId` only at submit time.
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
                        mSubjectStr = mSubjectList.get(position);
                        mSubject.setTextCenter(mSubjectStr);
                    }

                    @Override
                    public void passive() {

                    }
                });
                break;
            case R.id.grade:
                final List<String> mGradeList = new ArrayList<>();
                mGradeList.add("小学");
                mGradeList.add("初中");
                mGradeList.add("高中");
                mGradeList.add("大学");
                mGradeList.add("职校");

                mGradeDialog = new CardTypeDialog(mContext, mGradeList);
                mGradeDialog.show();
                mGradeDialog.setItemClickListener(new CardTypeDialog.OnItemClickListener() {
                    @Override
                    public void positive(int position) {
                        mCardGrade = mGradeList.get(position);
                        mGrade.setTextCenter(mCardGrade);
                    }

                    @Override
                    public void passive() {

                    }
                });
                break;
            case R.id.rl_take_photo_idcard:
                Bundle b = new Bundle();
                // The key includes the user account, so `onMessageEvent` accepts only a photo
                // tagged for this account. The same string is also the `SPUtils` key.
                b.putString("UPLOAD_IMG_TYPE", "UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount());
                b.putBoolean("IS_NOT_OPEN_CLIP", true);
                goToActivity(TranslucentActivity.class, b);
                overridePendingTransition(R.anim.empty, R.anim.empty);
                break;
            case R.id.tv_upload_pic_student_card:
                // This guard is reached only if the button was enabled without a photo path.
                if (LibUtils.isNullOrEmpty(mIDCardPath)) {
                    showToast("未获取到图片");
                } else {
                    // In status "4", `mIDCardPath` already holds the server object key taken from
                    // the record, so the presenter gets it directly and nothing is uploaded.
                    if ("4".equalsIgnoreCase(mState)) {
                        mPresenter.uploadNewImgInform(CourseUtils.getSubjectId(mSubjectStr),
                                mCardGrade, mIDCardPath,
                                CourseUtils.getMineCertificationID(mCardType), mTypeNumStr);
                    } else {
                        // The button's loading state ends in `uploadNewImgInforSuc`, or through
                        // the `HIDE_COMMIT_LOADING` event on upload failure.
                        showCommitLoadingView();
                        // On success, the returned file key replaces the local path in the
                        // presenter call made by `saveHeadImage`.
                        AliyunUploadUtils.uploadToAliyun("studentIdCard", mIDCardPath,
                                1200, new AliyunUploadUtils.OnUploadToAliyunListener() {
                            @Override
                            public void onSuccess(String fileKey) {
                                saveHeadImage(fileKey);
                            }

                            @Override
                            public void onFailed(String msg) {
                                // The failure is posted as an event rather than touching views
                                // here. `onMessageEvent` runs on the main thread, where it shows
                                // the message and stops the loading state.
                                EventBus.getDefault().post(new UserCenterEvent("HIDE_COMMIT_LOADING", msg));
                            }
                        });
                    }
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserCenterEvent event) {
        // A picked photo shows a local preview, hides the camera placeholder, and re-checks
        // whether submit can be enabled.
        if (("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount()).equals(event.key)) {
            Uri mUri = LibUtils.getFrescoUriForLocalPicture(getContext(), event.value);
            mSdTakePhotoIdcard.setImageURI(mUri);
            mIDCardPath = event.value;
            mIvIconCameraIdCard.setVisibility(View.GONE);
            mTakePhotoBg.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            setCanCommit();
            // Saves the chosen path under the account key; `uploadNewImgInforSuc` resets it to an
            // empty string.
            SPUtils.setString("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount(), event.value);
        } else if ("HIDE_COMMIT_LOADING".equals(event.key)) {
            showToast(event.value);
            hideCommitLoadingView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent2(CompleteEvent event) {
        // Both number screens report through the same handler, so either type's result fills the
        // single number field.
        if ("COMPLETE_TEACHER_TYPE_NUM".equals(event.type) || "COMPLETE_HEGE_TYPE_NUM".equals(event.type)) {
            mTypeNumStr = event.value;
            mTypeNum.setTextCenter(mTypeNumStr);
            setCanCommit();
        }
    }

    @Override
    public void initView() {
        String idCardIntroStr = "注明：<br>1、证件需为本人持有，具有本人真实信息；<br>2、审核如发现信息与本人不符或显示不清楚，则不能通过。";
        // `Html.fromHtml` is needed so the `<br>` tags in the notice become line breaks.
        mTvUploadIdcardDiscribe.setText(Html.fromHtml(idCardIntroStr));
        mState = "0";
    }

    private boolean canEdit() {
        return "0".equals(mState) || "3".equals(mState);
    }

    /**
     * Called with the key returned by the upload; the other fields are read from the current
     * selections at that moment.
     */
    private void saveHeadImage(final String fileServerPath) {
        mPresenter.uploadNewImgInform(CourseUtils.getSubjectId(mSubjectStr),
                mCardGrade, fileServerPath,
                CourseUtils.getMineCertificationID(mCardType), mTypeNumStr);
    }

    @Override
    public void uploadNewImgInforSuc() {
        // After a successful submission every field is locked and the submit button, tips and
        // photo hint are hidden. Refresh is enabled so the new status can be pulled.
        hideCommitLoadingView();
        showToast("上传" + mCardType + "成功");
        trunOnSwipeRefreshLayoutRefresh();
        SPUtils.setString("UPLOAD_IMG_ID_CARD" + DataUtils.getUserAccount(), "");
        mTvUploadPicStudentCard.setVisibility(View.GONE);
        mGrade.setRightIconShow(false);
        mGrade.setEnabled(false);
        mType.setRightIconShow(false);
        mType.setEnabled(false);
        mTypeNum.setRightIconShow(false);
        mTypeNum.setEnabled(false);
        mSubject.setRightIconShow(false);
        mSubject.setEnabled(false);
        mTvMineCertificationTip.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        mTvTip.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        LibUtils.myLog("上传" + mCardType + "失败");
        showToast("上传" + mCardType + "失败");
    }

    @Override
    public void getNewImageInfo(NewTeaQuaCard bean) {
        hideLoadingProgress();
        // Only statuses "0" and "3" let the photo area be tapped and show the submit button.
        if (!canEdit()) {//状态不是 0 或 3 时不能编辑
            mRlTakePhotoIdcard.setClickable(false);
            mTvUploadPicStudentCard.setVisibility(View.GONE);
        } else {
            mRlTakePhotoIdcard.setClickable(true);
            mTvUploadPicStudentCard.setVisibility(View.VISIBLE);
        }
        // Rewrites the stored image address to its public host before it is shown or tested for
        // null.
        String mImgUrl = getWebUrl(bean.getTeaQuaCard());
        // The editable layout is used for status "0" or "3", or whenever the record has no image
        // URL, whatever the status.
        if ("0".equalsIgnoreCase(mState) || mImgUrl == null || "3".equals(mState)) {
            mGrade.setRightIconShow(true);
            mGrade.setEnabled(true);
            mTvTip.setVisibility(View.VISIBLE);
            mTvMineCertificationTip.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);

            // Status "3" prefills every field from the returned record in a translucent grey, so
            // the user can correct and resubmit it.
            if ("3".equals(mState)) {
                mCardGrade = bean.getTeaQuaGrade();
                mSubjectStr = CourseUtils.getSubjectName(bean.getTeaSubject());
                mCardType = CourseUtils.getMineCertificationName(bean.getCategory());
                mTypeNumStr = bean.getTeacherNum();
                mGrade.setTextCenter(mCardGrade);
                mSubject.setTextCenter(mSubjectStr);
                mType.setTextCenter(mCardType);
                mTypeNum.setTextCenter(mTypeNumStr);
                mType.setTextCenterColor(R.color.default_color_9_translucent);
                mTypeNum.setTextCenterColor(R.color.default_color_9_translucent);
                mGrade.setTextCenterColor(R.color.default_color_9_translucent);
                mSubject.setTextCenterColor(R.color.default_color_9_translucent);
            } else if ("0".equalsIgnoreCase(mState)) {
                mCardGrade = "";
                mSubjectStr = "";
                mTypeNumStr = "请输入证件号码";
                mGrade.setTextCenter(mCardGrade);
                mSubject.setTextCenter(mSubjectStr);
                mTypeNum.setTextCenter(mTypeNumStr);
            }


            // A non-empty remark from the record replaces the default hint and is shown in red.
            if (LibUtils.notNullNorEmpty(bean.getRemark())) {
                mTvMineCertificationTip.setText(bean.getRemark());
                mTvMineCertificationTip.setTextColor(getResources().getColor(R.color.mainRed));
            } else {
                mTvMineCertificationTip.setText("*上传教师资格证，认证你的教学能力");
                mTvMineCertificationTip.setTextColor(getResources().getColor(R.color.default_color_9));
            }

            // Clears the photo preview so only the camera placeholder shows until a new photo is
            // picked.
            mSdTakePhotoIdcard.setImageURI("");
            mIvIconCameraIdCard.setVisibility(View.VISIBLE);
            mTakePhotoBg.setVisibility(View.VISIBLE);
        } else {
            // The locked layout enables pull-to-refresh so a later status change can be loaded.
            trunOnSwipeRefreshLayoutRefresh();
            if ("4".equalsIgnoreCase(mState)) {
                // In status "4" with no teacher number on the record, the stored type, subject,
                // grade and image are reused. Only type and number become editable, and submit is
                // offered again.
                if (LibUtils.isNullOrEmpty(bean.getTeacherNum())) {
                    mCardType = CourseUtils.getMineCertificationName(bean.getCategory());
                    mSubjectStr = CourseUtils.getSubjectName(bean.getTeaSubject());
                    mCardGrade = bean.getTeaQuaGrade();
                    HeadStr = bean.getTeaQuaCard();
                    HeadStr = HeadStr.substring(HeadStr.indexOf("tea"), HeadStr.indexOf("?"));
                    mIDCardPath = HeadStr;
                    mType.setEnabled(true);
                    mType.setRightIconShow(true);
                    mTypeNum.setEnabled(true);
                    mTypeNum.setRightIconShow(true);
                    mTvUploadPicStudentCard.setVisibility(View.VISIBLE);
                    mTvUploadPicStudentCard.setEnabled(true);
                } else {
                    mType.setEnabled(false);
                    mType.setRightIconShow(false);
                    mTypeNum.setEnabled(false);
                    mTypeNum.setRightIconShow(false);
                }
            } else {
                mType.setEnabled(false);
                mType.setRightIconShow(false);
                mTypeNum.setEnabled(false);
                mTypeNum.setRightIconShow(false);
            }
            mGrade.setRightIconShow(false);
            mGrade.setEnabled(false);
            mSubject.setRightIconShow(false);
            mSubject.setEnabled(false);
            mSubject.setTextCenter(CourseUtils.getSubjectName(bean.getTeaSubject()));
            mType.setTextCenter(CourseUtils.getMineCertificationName(bean.getCategory()));
            mTypeNum.setTextCenter(bean.getTeacherNum());
            // A record without a grade is displayed as "小学".
            if (LibUtils.isNullOrEmpty(bean.getTeaQuaGrade())) {
                mGrade.setTextCenter("小学");
            } else {
                mGrade.setTextCenter(bean.getTeaQuaGrade());
            }
            // The photo is loaded from the rewritten URL rather than from `mIDCardPath`.
            mSdTakePhotoIdcard.setImageURI(mImgUrl);
            mIvIconCameraIdCard.setVisibility(View.GONE);
            mTakePhotoBg.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            setCanCommit();
            mTvMineCertificationTip.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);

            mTypeNum.setTextCenterColor(R.color.default_color_9);
            mType.setTextCenterColor(R.color.default_color_9);
            mGrade.setTextCenterColor(R.color.default_color_9);
            mSubject.setTextCenterColor(R.color.default_color_9);
        }
    }

    private String getWebUrl(String mImgUrl) {
        //oss-cn-hangzhou-internal 替换成 oss-cn-hangzhou
        if (mImgUrl != null && mImgUrl.contains("oss-cn-hangzhou-internal")) {
            mImgUrl = mImgUrl.replace("oss-cn-hangzhou-internal", "oss-cn-hangzhou");
        }
        return mImgUrl;
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
        // Also ends the spinner of a pull-to-refresh that triggered this load.
        if (mSrlReviewActivity != null) {
            mSrlReviewActivity.setRefreshing(false);
        }
    }

    @Override
    protected MineCertificationPresenter initPresenter() {
        return new MineCertificationPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Refresh happens in two steps: the status comes back in `getTeachInfoSuc`, which then
        // requests the record.
        mPresenter.getTeachInfo();
    }

    private void trunOnSwipeRefreshLayoutRefresh() {
        // Enabling is queued with `post`, so it runs on the view's message queue after the current
        // work finishes.
        mSrlReviewActivity.post(new Runnable() {
            @Override
            public void run() {
                mSrlReviewActivity.setEnabled(true);
            }
        });
    }

    @Override
    public void getTeachInfoSuc(TeachBean bean) {
        // The new status must be stored before the record is fetched, because `getNewImageInfo`
        // chooses its layout from `mState`.
        mState = bean.getTeacherCard();
        mPresenter.getNewImgeInfo();
    }

    @Override
    public void showCommitLoadingView() {
        // Submit progress is shown on the button itself rather than in a separate dialog.
        mTvUploadPicStudentCard.setLoading(true);
    }

    @Override
    public void hideCommitLoadingView() {
        mTvUploadPicStudentCard.setLoading(false);
    }
}
